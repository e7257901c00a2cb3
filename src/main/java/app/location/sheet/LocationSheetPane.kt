@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.location.sheet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.material.SwipeableState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.ui.screens.NavigateToSearchScreen
import com.jalbenia.tech.location.LocationSinglePaneViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The pane's sheet as LocationSinglePane lays it out: it measures its content into
 * [sheetContentHeight] and hosts the search and update-address routes.
 */
@Composable
fun LocationSheetContent(
    toolbarPx: Float,
    overlayOffset: MutableIntState,
    sheetContentHeight: MutableFloatState,
    currentSheetPosition: MutableState<SheetPosition?>,
    sheetState: SwipeableState<Float>,
    sheetAnchors: MutableState<List<Float>>,
    sheetContentHeightDp: Dp,
    model: LocationSinglePaneViewModel,
    navController: NavController,
    scope: CoroutineScope,
    keyboardController: SoftwareKeyboardController?,
    onBack: ActivityBackLambda,
) {
    // The bottom bar is drawn over the sheet's lower edge, so the content keeps clear of it.
    Box(Modifier.fillMaxWidth().padding(bottom = 140.dp).onSizeChanged { sheetContentHeight.floatValue = it.height.toFloat() }) {
        // Opened to update a stored address: its form waits until that address is picked (the form loads its details then).
        val picked by model.pickedLocation.collectAsState()
        if (model.getLocationState() is UpdateAction && picked == null) return@Box
        NavigateToSearchScreen(
            navController as NavHostController,
            model.getLocationState(),
            onEvent = model::pick,
            onFormChanged = { model.addressFormState = it },
            onSheetStateChange = { handleSheetState(model, navController, currentSheetPosition, scope, sheetState, onBack) },
        )
    }
}

/** Opens the sheet fully. */
@Composable
fun ExpandSheetButton(onClick: () -> Unit) {
    TextButton(onClick = onClick) { Text("Show more") }
}

/**
 * Continue: adding an address goes on from the search to the update-address form; otherwise the
 * picked address is kept as the user's address and the pane closes with a result.
 */
fun onContinueClick(
    model: LocationSinglePaneViewModel,
    navController: NavController,
    currentSheetPosition: MutableState<SheetPosition?>,
    scope: CoroutineScope,
    sheetState: SwipeableState<Float>,
    continueState: MutableState<Any?>,
    onBack: ActivityBackLambda,
) {
    val route = navController.currentBackStackEntry?.destination?.route
    if (model.getLocationState() is EditLocationMode && route == "search_location_screen_route") {
        navController.navigate("update_address_screen_route")
        return
    }
    scope.launch { LocationSearchLoader(model, onBack) }
}

/** The same move for a sheet state held without its value type (its anchors are the positions' fractions). */
@Suppress("UNCHECKED_CAST")
suspend fun animateSheetTo(sheetState: SwipeableState<*>, target: SheetPosition) {
    (sheetState as SwipeableState<Float>).animateTo(target.anchor)
}
