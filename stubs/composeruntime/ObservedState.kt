// Thin adapter: composeruntime.ObservedState is Compose runtime's State (value read by composition).
package composeruntime

typealias ObservedState = androidx.compose.runtime.State<*>
