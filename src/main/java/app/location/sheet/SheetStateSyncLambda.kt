/*
 * Wraps a call to handleSheetState as a no-argument function so it can be passed as a callback. It
 * captures the view model, nav controller, sheet position state, coroutine scope, swipeable state
 * and back callbacks when it is built.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.location.sheet

import androidx.compose.material.SwipeableState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.jalbenia.tech.location.LocationSinglePaneViewModel
import kotlinx.coroutines.CoroutineScope

class SheetStateSyncLambda(
    private val viewModel: LocationSinglePaneViewModel,
    private val navigationState: NavHostController,
    private val expandedState: MutableState<SheetPosition?>,
    private val coroutineScope: CoroutineScope,
    private val sheetState: SwipeableState<Float>,
    private val callbacks: ActivityBackLambda,
    private val mode: Int
) : Function0<Unit> {
    override fun invoke() {
        when (mode) {
            // Both branches make the same call with the same captured arguments, so the mode value
            // does not change what happens.
            0 -> handleSheetState(viewModel, navigationState, expandedState, coroutineScope, sheetState, callbacks)
            else -> handleSheetState(viewModel, navigationState, expandedState, coroutineScope, sheetState, callbacks)
        }
    }
}
