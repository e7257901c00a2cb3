// Thin adapter: c1.b_2 is the obfuscated name of androidx.compose.ui.unit.Density.
package c1

typealias b_2 = androidx.compose.ui.unit.Density
