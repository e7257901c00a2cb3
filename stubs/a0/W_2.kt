// Thin adapter: a0.W_2 is the obfuscated name of androidx.compose.runtime.MutableState.
package a0

typealias W_2 = androidx.compose.runtime.MutableState<Any?>
