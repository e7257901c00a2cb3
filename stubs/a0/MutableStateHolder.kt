// Thin adapter: MutableStateHolder is Compose's MutableState under the name this package's code uses.
package a0

typealias MutableStateHolder<T> = androidx.compose.runtime.MutableState<T>
