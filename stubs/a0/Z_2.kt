// Thin adapter: a0.Z_2 is androidx.compose.runtime.MutableFloatState (k() floatValue, p(v) sets it).
package a0

import androidx.compose.runtime.MutableFloatState

typealias Z_2 = MutableFloatState

fun MutableFloatState.k(): Float = floatValue
fun MutableFloatState.p(value: Float) { floatValue = value }
