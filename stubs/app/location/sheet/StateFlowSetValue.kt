// Adapter: the sheet's decompiled callbacks write a state flow through its JVM setter
// (`flow.setValue(x)`), a form Kotlin can't call on a Kotlin property; this hands on to `value`.
package app.location.sheet

import kotlinx.coroutines.flow.MutableStateFlow

@Suppress("UNCHECKED_CAST")
fun <T> MutableStateFlow<T>.setValue(value: Any?) {
    this.value = value as T
}
