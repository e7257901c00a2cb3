/*
 * Moves a swipeable sheet between half-expanded and expanded according to two flags, unless the
 * view model's location state is the search action.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.location.sheet

import androidx.compose.material.SwipeableState
import androidx.compose.runtime.MutableState
import com.jalbenia.tech.location.LocationSinglePaneViewModel
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.sheetExpandSuspend(
    viewModel: LocationSinglePaneViewModel,
    sheetState: SwipeableState<*>,
    expandedState: MutableState<Boolean>,
    hiddenState: MutableState<Boolean>
) {
    if (viewModel.getLocationState() != SearchAction) {
        if (expandedState.value || hiddenState.value) {
            // When the expanded flag is set, the sheet moves to half-expanded; otherwise the
            // hidden flag alone moves it to fully expanded.
            if (expandedState.value) {
                animateSheetTo(sheetState, SheetPosition.HalfExpanded)
            } else {
                animateSheetTo(sheetState, SheetPosition.Expanded)
            }
        }
    }
    // This runs in every case, including search, so after any animation completes the expanded
    // flag copies the hidden flag.
    expandedState.value = hiddenState.value
}
