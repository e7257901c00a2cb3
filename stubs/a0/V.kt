// Thin adapter: a0.V is androidx.compose.runtime.FloatState, the read side of a0.Z_2.
package a0

typealias V = androidx.compose.runtime.FloatState
