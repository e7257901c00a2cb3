/*
 * A no-argument factory that the two public constructors set up for two different results. Each
 * constructor stores its inputs in the same five generic fields and fixes kind. invoke casts those
 * fields back according to kind: kind 0 builds a ModalBottomSheetState and sets its c field, and
 * kind 1 builds a Bg.n_2. The field names fit neither layout exactly, so a field's content depends
 * on which constructor ran.
 */
package app.ui.support

import a0.*

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.material.ModalBottomSheetState

/**
 * Zero-argument factory lambda. [kind] 0 builds a [ModalBottomSheetState] and sets its
 * density; any other kind builds a `Bg.n_2` from the captured values.
 */
class ModalSheetStateFactory private constructor(
    val kind: Int,
    val parentScope: Any,
    val sheetValue: Any,
    val animationSpec: Any,
    val confirmValueChange: Function<*>,
    val skipHalfExpanded: Boolean
) : () -> Any {

    /**
     * For kind 0 the slots shift: parentScope holds the SheetValue and sheetValue holds the c1.b_2
     * that invoke later assigns to the state.
     */
    constructor(
        sheetValue: SheetValue,
        densityScope: c1.b_2,
        animationSpec: AnimationSpec<Float>,
        confirmValueChange: (SheetValue) -> Boolean,
        skipHalfExpanded: Boolean
    ) : this(
        kind = 0,
        parentScope = sheetValue,
        sheetValue = densityScope,
        animationSpec = animationSpec,
        confirmValueChange = confirmValueChange,
        skipHalfExpanded = skipHalfExpanded
    )

    /**
     * For kind 1, sheetValue holds the ii.m0_2 and animationSpec holds the ii.F0_2 flow, matching
     * the casts in invoke.
     */
    constructor(
        parentScope: gg.x1_2,
        uiScope: ii.m0_2,
        flow: ii.F0_2,
        skipHalfExpanded: Boolean,
        confirmValueChange: Ag.o_2
    ) : this(
        kind = 1,
        parentScope = parentScope,
        sheetValue = uiScope,
        animationSpec = flow,
        confirmValueChange = confirmValueChange,
        skipHalfExpanded = skipHalfExpanded
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        // The result type is Any, so callers must cast it to the type their constructor implies.
        return when (kind) {
            0 -> {
                val state = ModalBottomSheetState(
                    parentScope as SheetValue,
                    animationSpec as AnimationSpec<Float>,
                    skipHalfExpanded,
                    confirmValueChange as (SheetValue) -> Boolean
                )
                // The state is built first and c is assigned afterwards, so c is set only after
                // the constructor has run.
                state.c = sheetValue as c1.b_2
                state
            }
            else -> {
                // Two values are read from the gg.x1_2 scope, n and j. Bg.n_2 receives them as its
                // first and fourth arguments, with the remaining captured values placed around
                // them.
                val m2Scope = parentScope as gg.x1_2
                val defAnim = m2Scope.n
                val uiScope = sheetValue as ii.m0_2
                val k = m2Scope.j
                val startTarget = animationSpec as ii.F0_2
                Bg.n_2(defAnim, uiScope, startTarget, k, skipHalfExpanded, confirmValueChange as Ag.o_2)
            }
        }
    }
}
