// Thin adapter: MutableStateHolder is Compose's MutableState under the name this package's code uses.
package app.auth.ui

typealias MutableStateHolder = androidx.compose.runtime.MutableState<Any?>
