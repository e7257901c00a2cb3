/*
 * Reads a swipeable sheet state for snapshotFlow producers: modes 0 and 1 both return the current
 * offset value, and any other mode returns the anchors.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.location.sheet

import androidx.compose.material.SwipeableState

class SheetOffsetLambda(private val sheetState: SwipeableState<*>, private val mode: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (mode) {
            0 -> sheetState.offset.value
            1 -> sheetState.offset.value
            else -> sheetState.anchors
        }
    }
}
