// Thin adapter: C.P0_2 is the obfuscated name of androidx.compose.foundation.ScrollState.
package C

typealias P0_2 = androidx.compose.foundation.ScrollState
