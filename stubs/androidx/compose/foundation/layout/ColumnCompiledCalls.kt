// Thin adapter: columnMeasurePolicy and Spacer in the compiled form that compiled-form Kotlin
// writes (composer and change flags last); each hands on to foundation's own call.
@file:JvmName("ColumnCompiledCalls")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.compose.foundation.layout

import Y.invokeComposable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

fun columnMeasurePolicy(verticalArrangement: Arrangement.Vertical, horizontalAlignment: Alignment.Horizontal, composer: Composer): MeasurePolicy {
    val policy: @Composable () -> MeasurePolicy = { columnMeasurePolicy(verticalArrangement, horizontalAlignment) }
    return (policy as (Composer, Int) -> MeasurePolicy)(composer, 0)
}

fun Spacer(modifier: Modifier, composer: Composer, changed: Int) = invokeComposable(composer) { Spacer(modifier) }
