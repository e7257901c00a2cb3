// Thin adapter: Y.T_2 is the obfuscated name of androidx.compose.material3.CardColors.
package Y

typealias T_2 = androidx.compose.material3.CardColors
