// Adapter: app.runtime.MutableStateHolder is the name the checkout's compiled lambdas give Compose's
// MutableState (the loading flag they set); setValue is its value setter as those lambdas call it.
package app.runtime

import androidx.compose.runtime.MutableState

typealias MutableStateHolder = MutableState<Any?>

fun MutableState<Any?>.setValue(value: Any?) {
    this.value = value
}
