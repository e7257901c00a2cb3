// Thin adapter: MutableStateHolder is Compose's MutableState under the name this package's code uses.
package state

typealias MutableStateHolder<T> = androidx.compose.runtime.MutableState<T>
