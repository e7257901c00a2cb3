// Thin adapter: U0.G_2 is androidx.compose.ui.text.font.Font.
package U0

typealias G_2 = androidx.compose.ui.text.font.Font
