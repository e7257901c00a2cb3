/*
 * Composes the sheet container inside a constraint-layout scope and wires the view model, keyboard
 * controller, animated offset and peek-height state into NavigateToSearchScreen. The container is
 * pushed down by the scroll int state, given a fixed height of f dp and painted with the surface
 * colour. Inside it, the current location state and the callback objects are built on each
 * composition and handed to the screen. The scope's b value is captured before composing and
 * checked afterwards, and function0 is invoked only when it differs.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.location.sheet

import S.Q2_2
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.ui.compose2.AppColors
import app.ui.screens.NavigateToSearchScreen
import app.ui.ScreenActionHandler
import com.jalbenia.tech.location.LocationSinglePaneViewModel
import app.ui.lambda3.p_2
import ki.e_2
import z3.D_2

@Composable
fun LocationSheetContent(
    constraintLayoutScope: p_2,
    function0: () -> Unit,
    f: Float,
    scrollState: MutableIntState,
    locationSinglePaneViewModel: LocationSinglePaneViewModel,
    locationState: D_2,
    mutableState: MutableState<PeekHeight>,
    onAction: e_2,
    softwareKeyboardController: SoftwareKeyboardController?,
    animatedOffsetState: Q2_2,
    activityBackLambda: ActivityBackLambda
) {
    // The helpers hash is compared after composing to report changed helpers
    val helpersHashCode = constraintLayoutScope.b
    constraintLayoutScope.e()
    val sheetReference = (constraintLayoutScope.d().x as p_2).c()
    // remember keeps a single ScrollOffsetFunction across recompositions. With kind 0 it yields
    // IntOffset(0, scrollState.intValue), so a state value of 120 moves the container 120 px down
    // with no horizontal shift.
    val offsetFunction = remember { ScrollOffsetFunction(scrollState, 0) }

    // The unchecked cast works because JVM function types are erased: at layout time the Density
    // receiver arrives as invoke's argument, which kind 0 ignores.
    @Suppress("UNCHECKED_CAST")
    val containerModifier = p_2.a(
        Modifier
            .offset(offsetFunction as Density.() -> IntOffset)
            .height(f.dp)
            .background(AppColors.surfaceColor(), RectangleShape),
        sheetReference,
        SheetLambdas.sheetConstraints
    )
    
    Box(modifier = containerModifier) {
        // Collect the location state from ViewModel for the UI
        val locationStateValue = locationSinglePaneViewModel.getLocationState()
        // Only PeekHeight.Expanded counts as expanded; every other PeekHeight value gives false.
        val isExpanded = mutableState.value == PeekHeight.Expanded
        val viewModelCallbackLambda = ViewModelCallbackLambda(locationSinglePaneViewModel, 1)
        val backLambda = ActivityBackLambda(locationSinglePaneViewModel, 1)
        val screenActionHandler = ScreenActionHandler(onAction, softwareKeyboardController, animatedOffsetState, 12)
        val sheetStateSyncLambda = SheetStateSyncLambda(locationSinglePaneViewModel, locationState, mutableState, onAction, animatedOffsetState, activityBackLambda, 1)

        NavigateToSearchScreen(
            null,
            authRequestData = locationState,
            state = locationStateValue,
            isExpanded = isExpanded,
            onEvent = viewModelCallbackLambda,
            onBack = backLambda,
            onAction = screenActionHandler,
            onSheetStateChange = sheetStateSyncLambda
        )
    }
    
    // The check runs after the Box has composed. When b is unchanged, nothing further happens.
    if (constraintLayoutScope.b != helpersHashCode) {
        function0()
    }
}
