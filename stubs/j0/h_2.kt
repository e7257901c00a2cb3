// Thin adapter: j0.h_2 is androidx.compose.runtime.saveable.SaveableStateHolder.
package j0

typealias h_2 = androidx.compose.runtime.saveable.SaveableStateHolder
