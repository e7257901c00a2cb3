// Thin adapter: rememberBoxMeasurePolicy in the compiled form that compiled-form Kotlin writes
// (composer, and optionally the change flags, last); hands on to G.u_2.c (BoxKt.rememberBoxMeasurePolicy).
@file:JvmName("BoxCompiledCalls")

package androidx.compose.foundation.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

fun rememberBoxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean, composer: Composer, changed: Int = 0): MeasurePolicy =
    G.u_2.c(alignment, propagateMinConstraints, composer)
