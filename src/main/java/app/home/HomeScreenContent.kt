/*
 * Builds the home screen in Jetpack Compose. HomeScreen collects the view model's paging flow and
 * screen state, and it sets up pull-to-refresh and a lifecycle-bound load. It then hands plain
 * values and callback objects to HomeScreenBody, which lays them out in one scrolling column. Data
 * flows one way, from the view model into the body. User actions flow back out through the lambda
 * objects built here, which hold the view model, the context or the onAction callback.
 */
package app.home

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.list.state.CurrentLocationState
import app.actions.ContextLambda
import app.compose.ScreenContentLambda
import app.lambdas.NoArgLambda
import app.lambdas.ScopedLaunchLambda
import app.lambdas.ViewModelLambda
import app.location.LocationActionHandler
import app.location.LocationStateSelector
import app.map.NearbyPlacesMap
import app.sync.AppUpdateAvailability
import app.sync.UpdateAvailable
import app.ui.components.AddressBar
import app.ui.components.VerticalSpacer
import app.ui.items.ItemsSection
import app.ui.items.SectionHeader
import app.ui.theme.accentColor
import app.ui.theme.backgroundColor
import app.update.UpdateCard
import app.update.UpdateCardActions
import com.jalbenia.tech.home.HomeScreenViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * The spacing value that HomeScreenBody passes to NearbyPlacesMap.
 */
val spacing = 20.dp

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun HomeScreen(
    modifier: Modifier = Modifier,
    model: HomeScreenViewModel = hiltViewModel(),
    content: ScreenContentLambda,
    locationHandler: LocationActionHandler
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val scope = rememberCoroutineScope()

    // Collected once here and passed down, so the pull-to-refresh callback and ItemsSection work
    // on the same LazyPagingItems instance.
    val lazyPagingItems = model.pagingItems.collectAsLazyPagingItems()

    // Collected with Dispatchers.IO as the collection context. Every field read below comes from
    // this single state snapshot.
    val state by model.screenState.collectAsState(Dispatchers.IO)

    // The spinner shows while the list state is LoadingState. PullRefreshIndicator uses the same
    // check, so the gesture state and the indicator agree.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = state.listItemsUiState is LoadingState,
        onRefresh = ScopedLaunchLambda(scope, model, lazyPagingItems, 4)
    )

    // Keyed on Unit, so the effect starts once when HomeScreen enters composition and is cancelled
    // when it leaves. LifecycleLoadLambda then reruns the load each time the lifecycle reaches
    // STARTED.
    LaunchedEffect(Unit, LifecycleLoadLambda(lifecycleOwner, model, null) as suspend CoroutineScope.() -> Unit)

    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        // pullRefresh wraps verticalScroll, so it receives the drag the scroll cannot use through
        // nested scrolling. That is how an overscroll at the top turns into a refresh.
        HomeScreenBody(
            modifier = modifier
                .fillMaxSize()
                .pullRefresh(pullRefreshState)
                .verticalScroll(rememberScrollState())
                .background(backgroundColor()),
            address = state.address,
            location = state.location,
            listItemsUiState = state.listItemsUiState,
            isAddressLoading = state.isAddressLoading,
            appUpdateAvailability = state.appUpdateAvailability,
            lazyPagingItems = lazyPagingItems,
            updateActions = UpdateCardActions(
                onDismiss = ViewModelLambda(model, 20),
                onUpdate = NoArgLambda(model, 19)
            ),
            onAddressClick = ContextLambda(context, 5),
            function = content,
            onAction = { enabled, locationState -> locationHandler.onLocationAction(enabled, locationState) }
        )
        // Placed after the body inside the Box, so it draws on top at the top center. The
        // transparent background leaves only the accent-colored spinner visible.
        PullRefreshIndicator(
            refreshing = state.listItemsUiState is LoadingState,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
            backgroundColor = Color.Transparent,
            contentColor = accentColor
        )
    }
}

/**
 * A stateless layout: every value arrives as a parameter, so it can be driven without a view
 * model. onAction feeds the map, the selector and the list, each through a wrapper kept in
 * remember(onAction), so a new wrapper is built only when onAction changes.
 */
@Composable
fun HomeScreenBody(

    modifier: Modifier,

    appUpdateAvailability: AppUpdateAvailability,
    address: String,
    isAddressLoading: Boolean,
    location: Pair<Double, Double>?,

    listItemsUiState: ItemsUiState,

    lazyPagingItems: LazyPagingItems<*>,

    updateActions: UpdateCardActions,
    onAddressClick: ContextLambda,

    function: Function3<*, *, *, *>,

    onAction: (Boolean, CurrentLocationState) -> Unit,


) {
    Column(modifier = modifier) {

        AddressBar(Modifier, address, onAddressClick, isAddressLoading)

        // The update card animates in only while availability is UpdateAvailable. Any other
        // AppUpdateAvailability hides it.
        AnimatedVisibility(visible = appUpdateAvailability is UpdateAvailable) {
            UpdateCard(updateActions)
        }

        VerticalSpacer(8)
        val horizontalPadding = 16.dp
        val mapModifier = Modifier.fillMaxSize().padding(horizontal = horizontalPadding).height(200.dp)
        // Markers come only from a LoadedState list. In any other state the map gets an empty list
        // rather than stale items.
        val places = if (listItemsUiState is LoadedState) listItemsUiState.items else emptyList()
        // Kind 0 turns the map's Boolean toggle into onAction(enabled, NearbyPlaces).
        NearbyPlacesMap(
            mapModifier,
            location,
            places,
            spacing,
            true,
            onLocationToggle = remember(onAction) { ItemCallbackFunction(onAction, 0) }
        )
        VerticalSpacer(8)
        SectionHeader(Modifier.padding(horizontal = horizontalPadding))
        VerticalSpacer(8)
        // Kind 1 forwards the chosen CurrentLocationState with false as the Boolean.
        LocationStateSelector(onSelected = remember(onAction) { ItemCallbackFunction(onAction, 1) })
        VerticalSpacer(8)
        ItemsSection(
            Modifier.height(300.dp),
            lazyPagingItems,
            function,
            remember(onAction) { NoArgLambda(onAction, 20) }
        )
    }

}
