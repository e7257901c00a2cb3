// Thin adapter: g1.v_2 is the obfuscated name of androidx.compose.ui.window.PopupProperties.
package g1

typealias v_2 = androidx.compose.ui.window.PopupProperties
