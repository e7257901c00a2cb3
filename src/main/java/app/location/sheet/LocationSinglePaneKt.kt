/*
 * Lays out the location picker: a map under a swipeable sheet, with a top bar, a bottom buttons
 * bar and an expand button. The sheet's swipe offset becomes a visible height and an overlay
 * offset. The visible height decides the current SheetPosition. When the sheet settles on the
 * collapsed anchor, the map gets the gestures and the model's loading flag is set. Back presses go
 * through handleSheetState, which reopens a collapsed sheet and otherwise leaves according to the
 * model's location mode. Showing the keyboard expands the sheet.
 */
package app.location.sheet

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import androidx.compose.material.rememberSwipeableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import app.location.bottombar.LocationBottomBar
import app.ui.components.LocationTopBar
import app.ui.keyboard.keyboardAsState
import app.ui.map.LocationMap
import app.ui.theme.ToolbarHeight
import app.ui.theme.sheetBackgroundColor
import com.jalbenia.tech.location.LocationSinglePaneViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * A sheet showing this height or less counts as collapsed; converted to pixels, it is also the
 * lower swipe anchor.
 */
val PeekHeight = 160.dp

/**
 * Location picker screen: a map behind a draggable sheet, with a top bar and a bottom buttons bar.
 *
 * @param navController used to leave the update-address route on back.
 * @param model [LocationSinglePaneViewModel] to be used.
 * @param onBack Handler for leaving the screen from the sheet.
 * @param onFinish Handler for the top bar navigation icon.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun LocationSinglePane(
    modifier: Modifier = Modifier,
    navController: NavController,
    model: LocationSinglePaneViewModel = hiltViewModel(),
    onBack: ActivityBackLambda,
    onFinish: () -> Unit,
) {
    // Screen UI state for titles, map centre, bottom bar and the continue flag, collected only
    // while the lifecycle is at least started.
    val bottomState by model.contentState.collectAsStateWithLifecycle()

    // Pixel height of the sheet content, starting at 0; nothing in this function changes it, it is
    // handed to LocationSheetContent and drives the anchors, positions and map shift.
    val sheetContentHeight = remember { mutableFloatStateOf(0f) }
    val density = LocalDensity.current
    val sheetContentHeightDp = with(density) { sheetContentHeight.floatValue.toDp() }
    val bottomBarOffset = remember { mutableFloatStateOf(0f) }
    // Swipe anchors in pixels as [peekPx, content height], rebuilt by an effect below.
    val sheetAnchors = remember { mutableStateOf(emptyList<Float>()) }
    // Holds anchor floats rather than SheetPosition values; starts at Expanded's anchor in search
    // mode and HalfExpanded's otherwise.
    val sheetState = rememberSwipeableState(
        (if (model.getLocationState() == SearchLocationMode) SheetPosition.Expanded else SheetPosition.HalfExpanded).anchor
    )
    val sheetVisibleHeight = remember { mutableFloatStateOf(0f) }
    val mapEnabled = remember { mutableStateOf(false) }
    val isKeyboardVisible = keyboardAsState()
    val wasKeyboardVisible = remember { mutableStateOf(false) }
    // Peek height in pixels, e.g. 160 dp at density 3 is 480 px.
    val peekPx = with(density) { PeekHeight.toPx() }
    val continueState = remember { mutableStateOf<Any?>(null) }
    // Null until the measurement effect below first runs; back handling treats null like an open
    // sheet.
    val currentSheetPosition = remember { mutableStateOf<SheetPosition?>(null) }

    // Derive the resting position of the sheet from its measured heights
    LaunchedEffect(sheetVisibleHeight.floatValue, peekPx, sheetContentHeight.floatValue) {
        // With peekPx 480 and content 1500: visible 400 gives Collapsed, 1500 or more gives
        // Expanded, 900 gives HalfExpanded. Before the first measure both heights are 0, so the
        // result is Collapsed.
        val visible = sheetVisibleHeight.floatValue
        currentSheetPosition.value = when {
            visible <= peekPx -> SheetPosition.Collapsed
            visible >= sheetContentHeight.floatValue -> SheetPosition.Expanded
            else -> SheetPosition.HalfExpanded
        }
    }

    val scope = rememberCoroutineScope()
    val keyboardController = LocalSoftwareKeyboardController.current

    // Every system back press on this screen goes through handleSheetState.
    BackHandler {
        handleSheetState(model, navController, currentSheetPosition, scope, sheetState, onBack)
    }

    // Reruns on each keyboard show or hide; showing it animates the sheet to Expanded, hiding it
    // leaves the sheet where it is.
    LaunchedEffect(isKeyboardVisible.value) {
        if (isKeyboardVisible.value) {
            wasKeyboardVisible.value = true
            animateSheetTo(sheetState, SheetPosition.Expanded)
        } else {
            wasKeyboardVisible.value = false
        }
    }

    LaunchedEffect(sheetContentHeight.floatValue) {
        // While the content height is still 0 this yields [peekPx, 0].
        sheetAnchors.value = listOf(peekPx, sheetContentHeight.floatValue)
    }

    val overlayOffset = remember { mutableIntStateOf(0) }
    val toolbarPx = with(density) { ToolbarHeight.toPx() }

    // Follow the drag offset of the sheet
    LaunchedEffect(sheetState, sheetContentHeight.floatValue, bottomBarOffset.floatValue) {
        // Runs on every frame of a drag or animation and restarts when the content height changes,
        // so the subtraction uses the latest height; e.g. content 1500 and offset 600 give visible
        // 900, and an offset of 600.4 rounds to 600 for the button.
        snapshotFlow { sheetState.offset.value }.collect { offset ->
            sheetVisibleHeight.floatValue = sheetContentHeight.floatValue - offset
            overlayOffset.intValue = offset.roundToInt()
        }
    }

    // Unlike offset, currentValue changes only when the sheet settles on an anchor, so the map is
    // not toggled mid-drag.
    LaunchedEffect(sheetState) {
        snapshotFlow { sheetState.currentValue }.collect { value ->
            mapEnabled.value = value == SheetPosition.Collapsed.anchor
            // The map picks the address under its centre while it has the gestures.
            model.loading.value = mapEnabled.value
        }
    }

    // --- UI ---
    Box(modifier = Modifier.statusBarsPadding().imePadding()) {
        // Lifted by half the content height. Bottom padding is the visible sheet height minus the
        // toolbar, clamped at 0: with a 56 dp toolbar, 300 dp visible gives 244 dp and 40 dp gives
        // 0. Camera moves go to model::onCameraMoved.
        LocationMap(
            Modifier.graphicsLayer { translationY = -sheetContentHeight.floatValue / 2 },
            mapEnabled.value,
            bottomState.mapCenterPosition,
            PaddingValues(
                top = ToolbarHeight,
                bottom = (with(density) { sheetVisibleHeight.floatValue.toDp() } - ToolbarHeight).coerceAtLeast(0.dp)
            ),
            0f,
            0f,
            model::onCameraMoved
        )

        ConstraintLayout(
            modifier = Modifier.fillMaxSize().padding(top = ToolbarHeight).navigationBarsPadding()
        ) {
            LocationSheetContent(
                toolbarPx,
                overlayOffset,
                sheetContentHeight,
                currentSheetPosition,
                sheetState,
                sheetAnchors,
                sheetContentHeightDp,
                model,
                navController,
                scope,
                keyboardController,
                onBack
            )
        }

        // Its navigation icon calls onFinish directly, bypassing handleSheetState.
        LocationTopBar(
            title = bottomState.topBarTitle,
            icon = 2131231056,
            onNavigationClick = onFinish
        )

        LocationBottomBar(
            Modifier
                .align(Alignment.BottomCenter)
                .background(sheetBackgroundColor(), RectangleShape)
                .navigationBarsPadding()
                .graphicsLayer { translationY = bottomBarOffset.floatValue },
            bottomState.bottomButtonsBarState,
            bottomState.canContinue
        ) {
            onContinueClick(model, navController, currentSheetPosition, scope, sheetState, continueState, onBack)
        }

        // Shown only while the visible height lies between the peek and full content heights, and
        // moved with the drag through overlayOffset.
        AnimatedVisibility(
            visible = currentSheetPosition.value == SheetPosition.HalfExpanded,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .offset { IntOffset(0, overlayOffset.intValue) },
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            ExpandSheetButton {
                scope.launch { animateSheetTo(sheetState, SheetPosition.Expanded) }
            }
        }
    }
}

/* ---------- state → sheet ---------- */

@OptIn(ExperimentalMaterialApi::class)
fun handleSheetState(
    model: LocationSinglePaneViewModel,
    navController: NavController?,
    currentSheetPosition: MutableState<SheetPosition?>,
    scope: CoroutineScope,
    sheetState: SwipeableState<Float>,
    onBack: ActivityBackLambda,
) {
    val state = model.getLocationState()
    val sheetValue = currentSheetPosition.value

    // Back is ignored while Settling, so a press mid-animation neither starts another animation
    // nor navigates.
    if (sheetValue == SheetPosition.Settling) return

    // A collapsed sheet consumes the back press and the screen stays.
    if (sheetValue == SheetPosition.Collapsed) {
        // reopen the sheet at the default position of the current mode
        val target = if (state == SearchLocationMode) SheetPosition.Expanded else SheetPosition.HalfExpanded
        scope.launch { animateSheetTo(sheetState, target) }
        return
    }

    // An open or unmeasured sheet leaves by mode: search and coordinates call onBack, edit mode
    // depends on the route, and any other mode does nothing.
    when(state) {
        is SearchLocationMode -> onBack()
        is EditLocationMode -> {
            val currentRoute = navController?.currentBackStackEntry?.destination?.route
            // Only these two routes react; any other route, or a null navController, makes back do
            // nothing.
            when(currentRoute) {
                "search_location_screen_route" -> {
                    onBack()
                }
                "update_address_screen_route" -> { navController?.popBackStack() }
            }
        }
        is CoordinatesLocationMode -> onBack()
        else -> {}
    }
}

/**
 * Suspends until the swipe animation reaches the target's anchor, and is cancelled together with
 * the calling scope.
 */
@OptIn(ExperimentalMaterialApi::class)
suspend fun animateSheetTo(sheetState: SwipeableState<Float>, target: SheetPosition) {
    sheetState.animateTo(target.anchor)
}
