/*
 * Keeps scroll and offset states in step with a swipeable sheet. It collects the sheet offset as a
 * flow and passes each value to sheetDragSuspend, along with a shared float holder for the
 * computed offset.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.location.sheet

import androidx.compose.material.SwipeableState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlin.jvm.internal.Ref

suspend fun CoroutineScope.sheetAutoScrollSuspend(
    currentOffset: MutableFloatState,
    sheetState: SwipeableState<*>,
    scrollState: MutableIntState,
    offsetValue: MutableFloatState,
    minOffset: MutableFloatState
) {
    // Nothing is collected while currentOffset is zero or negative; this check runs once, at the
    // start.
    if (currentOffset.floatValue > 0f) {

        val newOffsetRef = Ref.FloatRef()
        // collectLatest cancels the handling of an older offset when a newer one arrives.
        snapshotFlow(SheetOffsetLambda(sheetState, 0)).collectLatest {
            sheetDragSuspend((it as Number).toFloat(), newOffsetRef, scrollState, currentOffset, offsetValue, minOffset)
        }
    }
}
