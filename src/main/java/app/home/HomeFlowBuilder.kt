/*
 * Builds the flow a collector switches to for each upstream value, choosing the branch by kind.
 * Kind 0 turns a Triple of enabled flag, location and measurement system into paging data of
 * nearby places. Any other kind turns UserSettings into a combined flow of preference count,
 * stored active address, search results and filters, reduced by HomeStateLambda. The shape of the
 * second argument depends on kind, and a mismatch fails as a ClassCastException. Both branches
 * forward with emitAll, so invoke suspends until the chosen flow completes.
 */
package app.home

import androidx.paging.PagingData
import app.filters.BusinessFilters
import app.filters.FeatureType
import app.filters.SearchBusinessesParams
import app.model2.MeasurementSystem
import app.model2.Place
import app.model2.UserSettings
import app.sort.SortOrder
import com.jalbenia.tech.home.HomeScreenViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf

class HomeFlowBuilder(
    private val viewModel: HomeScreenViewModel,
    private val kind: Int
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(first: FlowCollector<Any?>, second: Any?) {
        if (kind == 0) {
            val (enabled, location, measurementSystem) =
                second as Triple<Boolean?, Pair<Double, Double>?, MeasurementSystem?>
            // A missing measurement system falls back to the default rather than skipping the
            // search.
            val filter = measurementSystem ?: MeasurementSystem.default()
            // Only nullness is checked, so an enabled value of false still runs the search.
            val placesFlow = if (location != null && enabled != null) {
                val filters = BusinessFilters(isMapView = true)
                val places = viewModel.placesRepository.search(
                    FeatureType.HomeNearby,
                    location,
                    SearchBusinessesParams(SortOrder.Distance, filters, 25, "", true),
                    "",
                    null,
                    false
                )
                MappedPlacesFlow(places, viewModel, location, filter, 0)
            } else {
                // Without a location, the branch emits a single empty page instead of leaving the
                // collector waiting.
                flowOf(PagingData.empty<Place>())
            }
            first.emitAll(placesFlow)
        } else {
            val settings = second as UserSettings
            val userId = settings.userId
            // Number of the user's selected preferences
            val preferenceSource = viewModel.preferencesStore.localDataSource.dao.countBy(userId).distinctUntilChanged()
            val activeAddress = settings.mellaLix
            // With no active address this flow never emits, and combine waits for every source, so
            // the combined flow then completes without emitting any state.
            val placesFlow = if (activeAddress == null) {
                emptyFlow()
            } else {
                viewModel.addressRepository.addressDao.findAddress(
                    userId,
                    activeAddress.first,
                    activeAddress.second
                )
            }
            // Emits whenever any source changes after all four have produced a value, passing the
            // latest of each to HomeStateLambda.
            val combined = combine(
                preferenceSource,
                placesFlow.distinctUntilChanged(),
                viewModel.userRepository.searchResults,
                viewModel.filterRepository.filters,
                HomeStateLambda(viewModel, settings, activeAddress)
            )
            first.emitAll(combined)
        }
    }
}
