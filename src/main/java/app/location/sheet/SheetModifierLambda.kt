/*
 * Holds the per-mode callbacks used to position, anchor and measure a bottom sheet, as one
 * function object chosen by a mode number and carrying a float factor and a target object. Mode 0
 * turns an int state into a vertical offset. Modes 1 and 2 rebuild anchored-drag anchors from a
 * measured size for the Material and Material3 sheets and pick a target value. Mode 3 scales a
 * measured Size into a state, and other modes drive a frame animator.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.location.sheet

import anchors.SheetAnchorsLambda
import animation.FrameAnimator
import androidx.compose.material.DraggableAnchorsConfig
import androidx.compose.material.MapDraggableAnchors
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import errors.IllegalArgumentHolder
import snapping.SnapToTargetLambda
import androidx.compose.material3.DraggableAnchorsConfig as Material3AnchorsConfig
import androidx.compose.material3.MapDraggableAnchors as Material3MapAnchors

class SheetModifierLambda : Function1<Any?, Any?> {
    private val mode: Int
    /**
     * Subtracted in mode 0, multiplied in mode 3, passed to the anchor builders in modes 1 and 2,
     * and passed to onFrame otherwise.
     */
    private val factor: Float
    /**
     * Cast according to mode to MutableIntState, ModalBottomSheetState, SheetState, MutableState
     * of Size or FrameAnimator; a mismatch throws ClassCastException.
     */
    private val target: Any?

    constructor(factor: Float, mode: Int, target: Any?) {
        this.mode = mode
        this.target = target
        this.factor = factor
    }

    /**
     * Sets the same fields as the first constructor, for callers that hold a MutableState target.
     */
    constructor(factor: Float, state: MutableState<*>, mode: Int) {
        this.mode = mode
        this.factor = factor
        this.target = state
    }

    override fun invoke(p1: Any?): Any? {
        return when (mode) {
            0 -> {
                p1 as Density
                // Centres vertically: with state 500 and factor 300, the offset is (500 - 300) / 2
                // = 100 pixels down. The Density argument is only type-checked.
                IntOffset(0, ((target as MutableIntState).intValue - factor.toInt()) / 2)
            }
            1 -> {
                val sheetSize = (p1 as IntSize).packedValue
                val sheetState = target as ModalBottomSheetState
                val config = DraggableAnchorsConfig<ModalBottomSheetValue>()
                // The builder fills config with anchors for this size, and the finished map is
                // read back after it returns.
                SheetAnchorsLambda(factor, sheetState, sheetSize).invoke(config)
                val anchorMap = config.anchors
                val newAnchors = MapDraggableAnchors(anchorMap)
                // Once anchors exist from an earlier layout, every later resize recomputes the
                // target from the current value. The target already in progress is kept only on a
                // first layout whose new anchors contain it.
                val hasAnchors = sheetState.anchoredDraggableState.anchors.size > 0
                val draggableState = sheetState.anchoredDraggableState
                var newTarget = draggableState.targetValue
                if (hasAnchors || !anchorMap.containsKey(newTarget)) {
                    // Ordinal 0 keeps Hidden. Ordinals 1 and 2 pick HalfExpanded if it is
                    // anchored, else Expanded if that is anchored, else Hidden. Any other ordinal
                    // throws.
                    val ordinal = draggableState.currentValue.ordinal
                    newTarget = ModalBottomSheetValue.Hidden
                    if (ordinal != 0) {
                        if (ordinal != 1 && ordinal != 2) {
                            throw IllegalArgumentHolder(0)
                        }
                        if (!anchorMap.containsKey(ModalBottomSheetValue.HalfExpanded)) {
                            if (anchorMap.containsKey(ModalBottomSheetValue.Expanded)) {
                                newTarget = ModalBottomSheetValue.Expanded
                            }
                        } else {
                            newTarget = ModalBottomSheetValue.HalfExpanded
                        }
                    }
                }
                // Hands the new anchors and the chosen target to the draggable state in one call.
                draggableState.updateAnchors(newAnchors, newTarget)
                Unit
            }
            2 -> {
                val sheetSize = (p1 as IntSize).packedValue
                val sheetState = target as SheetState
                val config = Material3AnchorsConfig<SheetValue>()
                SheetAnchorsLambda(factor, sheetSize, sheetState).invoke(config)
                val anchorMap = config.anchors
                val newAnchors = Material3MapAnchors(anchorMap)
                // Unlike mode 1, this path always starts from the target value, not the current
                // one, and has no first-layout shortcut.
                val ordinal = sheetState.anchoredDraggableState.targetValue.ordinal
                var newTarget = SheetValue.Hidden
                if (ordinal != 0) {
                    if (ordinal != 1 && ordinal != 2) {
                        throw IllegalArgumentHolder(0)
                    }
                    if (!anchorMap.containsKey(SheetValue.PartiallyExpanded)) {
                        if (anchorMap.containsKey(SheetValue.Expanded)) {
                            newTarget = SheetValue.Expanded
                        }
                    } else {
                        newTarget = SheetValue.PartiallyExpanded
                    }
                }
                val draggableState = sheetState.anchoredDraggableState
                // Anchors and snapping are only touched when the anchor set actually changed.
                if (draggableState.anchors != newAnchors) {
                    draggableState.anchorsState.value = newAnchors
                    val snapToTarget = SnapToTargetLambda(draggableState, 3, newTarget)
                    val mutex = draggableState.dragMutex.mutex
                    // Snap directly only when no drag currently holds the mutex.
                    val locked = mutex.tryLock(null)
                    // tryLock does not wait; when it succeeds the snap runs under the lock, and
                    // finally releases the lock even if the snap throws.
                    if (locked) {
                        try {
                            snapToTarget.invoke()
                        } finally {
                            mutex.unlock(null)
                        }
                    }
                    // While a drag holds the lock, the target is passed to trySnapTo instead of
                    // snapping under the lock.
                    if (!locked) {
                        draggableState.trySnapTo(newTarget)
                    }
                }
                Unit
            }
            3 -> {
                val size = p1 as Size

                // Both sides are scaled by factor: a 100 by 40 size with factor 2 stores 200 by
                // 80.
                val totalWidth = size.width * factor
                val totalHeight = size.height * factor

                @Suppress("UNCHECKED_CAST")
                val sizeState = target as MutableState<Size>
                // A new Size is stored only when a side differs from the current value.
                if (sizeState.value.width != totalWidth || sizeState.value.height != totalHeight) {
                    sizeState.value = Size(totalWidth, totalHeight)
                }
                Unit
            }
            else -> {
                // In animator mode, the argument is a frame time given as a Number and narrowed to
                // Long.
                val frameTime = (p1 as Number).toLong()
                val animator = target as FrameAnimator
                // Frames that arrive after the animator reports finished are ignored.
                if (!animator.isFinished()) {
                    animator.onFrame(factor, frameTime)
                }
                Unit
            }
        }
    }
}
