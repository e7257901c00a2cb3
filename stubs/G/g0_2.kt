// Thin adapter: G.g0_2 is the obfuscated name of androidx.compose.foundation.layout.PaddingValues.
package G

typealias g0_2 = androidx.compose.foundation.layout.PaddingValues
