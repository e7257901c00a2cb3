// Thin adapter: app.auth.ui.MutableStateHolder is Compose runtime's MutableState (value read and
// written by the compiled lambdas that hold it).
package app.auth.ui

typealias MutableStateHolder = androidx.compose.runtime.MutableState<Any?>
