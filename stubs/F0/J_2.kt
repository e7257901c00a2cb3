// Thin adapter: F0.J_2 is the obfuscated name of androidx.compose.ui.layout.MeasurePolicy.
package F0

typealias J_2 = androidx.compose.ui.layout.MeasurePolicy
