// Thin adapter: composeruntime.IntStateHolder is Compose runtime's IntState; currentValue() is its
// intValue.
package composeruntime

import androidx.compose.runtime.IntState

typealias IntStateHolder = IntState

fun IntStateHolder.currentValue(): Int = intValue
