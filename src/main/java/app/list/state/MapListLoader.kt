/*
 * Supplies the flows behind the map-and-list screen, each written into a caller's FlowCollector.
 * Nearby paging data reloads whenever the refresh trigger or the user's search params emit, and
 * category lists are attached to a page. The UI state is rebuilt for each params value from five
 * view-model streams through BuildBottomSheetState. Each method suspends in emitAll for as long as
 * its upstream flow runs.
 */
package app.list.state

import androidx.paging.PagingData
import app.mellalix.MellaLixState
import business.ui.BusinessUiEntity
import com.google.android.gms.maps.model.LatLng
import com.jalbenia.tech.mapnlist.MapAndListViewModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

@OptIn(ExperimentalCoroutinesApi::class)
class MapListLoader(
    private val viewModel: MapAndListViewModel
) {
    // Re-emits the page each time the category list changes, with the categories attached.
    suspend fun loadWithCategories(
        collector: FlowCollector<PagingData<BusinessUiItem>>,
        pagingData: PagingData<BusinessUiEntity>
    ) {
        // distinctUntilChanged stops an identical category list from re-emitting the same page.
        collector.emitAll(
            viewModel.categoryRepository.categoriesFlow()
                .map(::toCategoryUiItems)
                .distinctUntilChanged()
                .map { categories -> viewModel.withCategories(pagingData, categories) }
        )
    }

    // Without a known location there is nothing nearby to load, so an empty page is emitted.
    suspend fun loadNearby(
        collector: FlowCollector<PagingData<BusinessUiEntity>>,
        userState: MellaLixState
    ) {
        val flow: Flow<PagingData<BusinessUiEntity>> = if (userState.latLng == null) {
            flowOf(PagingData.empty())
        } else {
            // combine waits until both sources have emitted once. The trigger value is dropped, so
            // a refresh re-fetches with the latest params, and transformLatest cancels the
            // previous fetch.
            combine(
                viewModel.refreshTrigger,
                viewModel.filtersRepository
                    .searchParams(userState.userId, viewModel.currentServiceType())
                    .distinctUntilChanged()
            ) { _, params -> params }
                .transformLatest { params ->
                    emitAll(FetchNearbyBusinesses(viewModel, userState).fetch(params))
                }
        }
        collector.emitAll(flow)
    }

    suspend fun loadUiState(
        collector: FlowCollector<MapAndListUiState>,
        userState: MellaLixState
    ) {
        // Each new params value cancels the previous combined state stream and starts one built
        // for those params.
        collector.emitAll(
            viewModel.filtersRepository
                .searchParams(userState.userId, viewModel.currentServiceType())
                .transformLatest { params ->
                    val latLng = userState.latLng
                    // The stored location is a pair, with first and second becoming latitude and
                    // longitude; null stays null.
                    val userLatLng = latLng?.let { LatLng(it.first, it.second) }
                    val buildState = BuildBottomSheetState(viewModel, userState, userLatLng, params)
                    // No state is emitted until all five streams have produced a value.
                    emitAll(
                        combine(
                            viewModel.listLoadingFlow,
                            viewModel.bottomSheetUiState,
                            viewModel.screenStateFlow,
                            viewModel.placesFlow.map { places -> processPlaces(places, latLng) },
                            viewModel.clickFilters
                        ) { isListLoading, bottomSheetState, screenState, loadedPlaces, clickFilters ->
                            buildState(isListLoading, bottomSheetState, screenState, loadedPlaces, clickFilters)
                        }
                    )
                }
        )
    }
}
