// Thin adapter: a0.P0_2 is the obfuscated name of androidx.compose.runtime.State.
package a0

typealias P0_2 = androidx.compose.runtime.State<Any?>

/** The compiled form's State.getValue() (Kotlin reads it as `value`). */
fun <T> androidx.compose.runtime.State<T>.getValue(): T = value
