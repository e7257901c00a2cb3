// Thin adapter: Y.b0_2 is the obfuscated name of androidx.compose.material3.ColorScheme.
package Y

typealias b0_2 = androidx.compose.material3.ColorScheme
