/*
 * Shows a transient indicator after sheet movement settles. Offset changes from the swipeable
 * state feed a debounced flow, and each settled value runs the timed flag routine.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.location.sheet

import androidx.compose.material.SwipeableState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce

// Raises the flag briefly once the sheet offset has stopped changing for 300 ms.
@OptIn(FlowPreview::class)
suspend fun CoroutineScope.sheetDebounceSuspend(sheetState: SwipeableState<*>, visibleState: MutableState<Boolean>) {
    // A newly settled offset cancels a running flag cycle, which then restarts from true.
    snapshotFlow(SheetOffsetLambda(sheetState, 1)).debounce(300L).collectLatest {
        sheetDelayFlagSuspend(visibleState)
    }
}
