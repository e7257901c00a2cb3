package app.mapnlist.ui

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.list.state.LifecycleStateCollector
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.list.state.FetchError
import app.list.state.SortByUiChoice
import app.list.state.SortPicked
import app.list.state.FilterWidgetMode
import app.list.state.SheetClosed
import app.sort.ActiveSortOption
import app.sort.model.SortHeaderItem
import app.sort.model.saveSortConfig
import app.sort.model.setSortConfig
import app.sorting.SortDetails
import com.jalbenia.tech.sort.SortByViewModel
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material3.Checkbox
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import app.details.FilterDetails
import app.filters.FeatureType
import app.filters.FilterType
import com.jalbenia.tech.filter.FilterWidgetViewModel
import filter2.ApplyConfigSuspend
import filter2.ClearOrLoadAction
import filter2.FilterWidgetConfig
import filter2.loadFilters
import com.jalbenia.tech.mapnlist.MapAndListViewModel
import network.dto.BusinessResponse
import app.data.config.ResourceText
import app.list.state.FilterOption
import app.list.state.MapListEvents
import app.list.state.SelectionHandler
import app.list.state.SortOption
import app.list.state.ViewModelUpdater
import com.jalbenia.tech.places.R
import app.graph.businessDetailsActivity
import app.business.navigateToBusiness
import app.model.OrderType

/**
 * The map-and-list screen: its route "mapnlist_content_screen/{extra_mode}/{extra_initial_view}"
 * with the places around the user's address, a search field, the sort options and, on the map
 * view, the map's markers; a place opens its details (business_details_activity_route) as a home
 * card does.
 */
@Composable
fun MapListContent(modifier: Modifier?, mode: String, initialView: String, onClose: () -> Unit, navController: NavHostController) {
    // The view model comes from the activity's component (its factory), with the route's arguments.
    val factory = (LocalContext.current as ComponentActivity).defaultViewModelProviderFactory
    NavHost(navController, startDestination = "mapnlist_content_screen/{extra_mode}/{extra_initial_view}", modifier ?: Modifier) {
        composable(
            "mapnlist_content_screen/{extra_mode}/{extra_initial_view}",
            listOf(
                navArgument("extra_mode") { type = NavType.StringType; defaultValue = mode },
                navArgument("extra_initial_view") { type = NavType.StringType; defaultValue = initialView },
            ),
        ) {
            MapAndListScreen(viewModel(factory = factory), onClose) { place ->
                navigateToBusiness(navController, place.id, place.merchant.orEmpty(), place.sid?.toString() ?: "0", OrderType.EatIn)
            }
        }
        businessDetailsActivity()
    }
}

/**
 * The sort sheet (SortByViewModel): the orders the list can take, the one the user saved for this
 * screen ticked; Done saves the pick for the user and hands it back (null when none is ticked).
 */
@Composable
private fun SortSheet(details: SortDetails, onDone: (SortByUiChoice?) -> Unit) {
    val factory = (LocalContext.current as ComponentActivity).defaultViewModelProviderFactory
    val model: SortByViewModel = viewModel(factory = factory)
    val scope = rememberCoroutineScope()
    LaunchedEffect(details) { model.setSortConfig(model.sessionManager.sortConfig(details.featureType)) }
    val state by model.sortedItems.collectAsStateWithLifecycle()
    LazyColumn(Modifier.fillMaxWidth()) {
        item { SortHeaderItem() }
        items(state.items, key = { it.id }) { item ->
            val pick = {
                model.sortOption.value?.let { config ->
                    scope.launch { model.setSortConfig(config.copy(activeSortOption = ActiveSortOption(config.userId, item.id, config.featureType))) }
                }
                Unit
            }
            Row(Modifier.fillMaxWidth().clickable(onClick = pick)) {
                RadioButton(item.isSelected, onClick = pick)
                Text(item.uiText.resolveCompose(), Modifier.padding(vertical = 12.dp))
            }
        }
        item {
            TextButton(onClick = {
                scope.launch {
                    model.sortOption.value?.let { model.saveSortConfig(it) }
                    onDone(model.sortedItems.value.items.find { it.isSelected }?.let { SortByUiChoice.entries.getOrNull(it.id) })
                }
            }) { Text("Done") }
        }
    }
}

/**
 * The filter sheet (FilterWidgetViewModel) for [details]' filter type at the user's address: the
 * options the places there offer, searchable, the user's active ones ticked; the button saves the
 * ticks as the user's filters and closes, Close drops them.
 */
@Composable
private fun FilterSheet(details: FilterDetails, onDismiss: () -> Unit) {
    val factory = (LocalContext.current as ComponentActivity).defaultViewModelProviderFactory
    val model: FilterWidgetViewModel = viewModel(factory = factory)
    val config = remember(details) { FilterWidgetConfig(latLng = details.latLng, type = details.filter, featureType = FeatureType.Nearby) }
    LaunchedEffect(config) { ApplyConfigSuspend(model, config) }
    val state by model.uiState.collectAsStateWithLifecycle()
    var query by remember { mutableStateOf("") }
    Column(Modifier.fillMaxWidth()) {
        TextButton(onClick = { ClearOrLoadAction(model, onDismiss, 0).invoke() }) { Text("Close") }
        OutlinedTextField(query, {
            query = it
            model.searchJob?.cancel()
            model.searchJob = model.viewModelScope.launch { model.loadFilters(it) }
        }, label = { Text("Search filters") }, modifier = Modifier.fillMaxWidth())
        state.items.forEach { option ->
            Row(Modifier.fillMaxWidth().clickable { model.selectOption(option.id) }) {
                Checkbox(option.isActive, onCheckedChange = { model.selectOption(option.id) })
                Text(option.title, Modifier.padding(vertical = 12.dp))
            }
        }
        TextButton(onClick = { ClearOrLoadAction(model, onDismiss, 1).invoke() }) { Text(state.buttonText.resolveCompose()) }
    }
}

@Composable
private fun MapAndListScreen(vm: MapAndListViewModel, onClose: () -> Unit, openPlace: (BusinessResponse) -> Unit) {
    val state by vm.placesUiStateFlow.collectAsStateWithLifecycle()
    val query by vm.searchQueryReadonly.collectAsStateWithLifecycle()
    val owner = LocalLifecycleOwner.current
    // The places load again each time the screen is started (e.g. back from a place's page).
    LaunchedEffect(owner) { LifecycleStateCollector(owner, vm).collect() }
    // The first commit's events bundle: options tapped in the row and the typed query go through
    // its handlers (ViewModelUpdater) to the view model; retry reloads the places.
    val events = remember(vm) {
        MapListEvents({ _: Any?, _: Any?, _: Any? -> Unit }, ViewModelUpdater(vm, 0), ViewModelUpdater(vm, 1), onClose, onClose,
            { vm.viewModelScope.launch { vm.loadData() } }, ViewModelUpdater(vm, 2))
    }
    val onOption = remember(events) { SelectionHandler(events, 1) }
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Row {
            TextButton(onClick = onClose) { Text("Close") }
            Text(state.topBarTitle.resolveCompose())
        }
        OutlinedTextField(query.searchQuery, SelectionHandler(events, 0), label = { Text("Search places") },
            modifier = Modifier.fillMaxWidth())
        val sheet by vm.uiStateFlow.collectAsStateWithLifecycle()
        val sortDetails = sheet.sortDetails
        val filterDetails = sheet.filterDetails
        if (filterDetails != null) {
            FilterSheet(filterDetails) { vm.onEvent(SheetClosed) }
            return@Column
        }
        if (sortDetails == null) {
            Row {
                TextButton(onClick = { onOption(SortOption(ResourceText(R.string.sort_header), ResourceText(R.string.sort_header))) }) { Text("Sort") }
                TextButton(onClick = { onOption(FilterOption(FilterType.Prices.name, ResourceText(R.string.filter_title), 0, FilterType.Prices, FilterWidgetMode.Simple)) }) { Text("Filter by price") }
            }
        } else {
            SortSheet(sortDetails) { choice ->
                choice?.let { vm.onEvent(SortPicked(it)) }
                events.onSortClicked(true)
            }
            return@Column
        }
        (state.screenState as? FetchError)?.let { Text(it.message) }
        // The map is a stand-in (no maps renderer here): it says how many markers it holds.
        if (state.isMapView) Text("Map: ${state.mapItems.size} places")
        state.paramUiItems.filterIsInstance<BusinessResponse>().forEach { place ->
            Text(place.name.orEmpty(), Modifier.clickable { openPlace(place) }.padding(vertical = 6.dp))
        }
    }
}
