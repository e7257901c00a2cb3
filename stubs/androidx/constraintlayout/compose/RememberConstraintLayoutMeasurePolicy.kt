// Thin adapter: rememberConstraintLayoutMeasurePolicy(scope, remeasureRequesterState, measurer) of
// constraintlayout-compose 1.0.x in its compiled form (composer last), which the served 1.1.1 no
// longer has; hands on to bh.f0_2.f0, the same call under its short name.
@file:JvmName("RememberConstraintLayoutMeasurePolicy")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package androidx.constraintlayout.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.MeasurePolicy

fun rememberConstraintLayoutMeasurePolicy(
    scope: ConstraintLayoutScope, remeasureRequesterState: MutableState<Boolean>, measurer: Measurer, composer: Composer
): Pair<MeasurePolicy, () -> Unit> = bh.f0_2.f0(scope, remeasureRequesterState, measurer, composer)
