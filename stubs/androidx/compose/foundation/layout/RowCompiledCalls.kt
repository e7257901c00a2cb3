// Thin adapter: rowMeasurePolicy in the compiled form that compiled-form Kotlin writes (composer,
// and optionally the change flags, last); hands on to G.p0_2.a (RowKt.rowMeasurePolicy).
@file:JvmName("RowCompiledCalls")

package androidx.compose.foundation.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

fun rowMeasurePolicy(horizontalArrangement: Arrangement.Horizontal, verticalAlignment: Alignment.Vertical, composer: Composer, changed: Int = 0): MeasurePolicy =
    G.p0_2.a(horizontalArrangement, verticalAlignment, composer)
