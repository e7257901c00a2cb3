// Thin adapter: a0.a0_2 is androidx.compose.runtime.MutableIntState (k() = intValue).
package a0

import androidx.compose.runtime.MutableIntState

typealias a0_2 = MutableIntState

fun MutableIntState.k(): Int = intValue
