/*
 * Builds the map-and-list screen's state from a backend search around the user's location.
 * loadUiState sends one request (location, sort key, a first page of 20, the name query and the
 * applied filters grouped by type). It stores the places found for the filter sheet, then derives
 * the screen status, the map points and their bounds. activeFilters and savedSortChoice give the
 * filters and sort order a caller feeds back into loadUiState. Without the optional repository,
 * user id source or sort store, they give an empty list or null instead.
 */
package app.placewall

import app.data.config.DynamicString
import app.data.config.ResourceText
import app.list.state.FetchError
import app.list.state.Loaded
import app.list.state.MapAndListUiState
import app.list.state.SortByState
import app.list.state.SortByUiChoice
import app.mellalix.MellaLixState
import app.network.BusinessApi
import app.network.bodies.Filters
import app.network.bodies.Location2
import app.network.bodies.Page
import app.network.bodies.SearchBusinessBody
import com.google.android.gms.maps.model.LatLng
import com.jalbenia.tech.R
import com.google.android.gms.maps.model.LatLngBounds
import network.dto.BusinessResponse
import network.dto.PlacesPagedResponse
import network.dto.Success
import app.cache.entities.DbActiveFilterOptionEntity
import app.cache.places.BusinessRepository
import app.filters.FeatureType
import app.filters.FilterType
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import usecase.UserIdUseCase
import app.sort.SortOptionStore

/**
 * The places around the user for the map-and-list screen (the backend's `business/search`): nearest
 * first unless another order is chosen, narrowed to those whose name holds the typed query.
 */
class PlaceWallRepository(
    private val businessApi: BusinessApi,
    private val businessRepository: BusinessRepository? = null,
    private val userIdUseCase: UserIdUseCase? = null,
    private val sortOptions: SortOptionStore? = null,
) {

    /** The order the user last saved in this screen's sort sheet; null when none was saved. */
    suspend fun savedSortChoice(featureType: FeatureType): SortByUiChoice? =
        sortOptions?.activeSortOption(featureType)?.let { SortByUiChoice.entries.getOrNull(it.sortById) }

    /**
     * The filters the user applied on this screen (the filter sheet saves them), as they change;
     * empty without a user.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun activeFilters(): Flow<List<DbActiveFilterOptionEntity>> {
        // A missing repository or user id source gives one empty list and no further updates.
        val repository = businessRepository ?: return flowOf(emptyList())
        val users = userIdUseCase ?: return flowOf(emptyList())
        // flatMapLatest stops observing the old user's filters and starts on the new user's
        // whenever the user id changes.
        return users().flatMapLatest { repository.searchFilters.observeActiveFilters(it, FeatureType.Nearby) }
    }

    /**
     * Makes one search per call. With no coordinates no request is sent and the state reports an
     * error with no places.
     */
    suspend fun loadUiState(
        location: MellaLixState,
        isMapView: Boolean,
        sortBy: SortByUiChoice = SortByUiChoice.Distance,
        query: String = "",
        filters: List<DbActiveFilterOptionEntity> = emptyList(),
    ): MapAndListUiState {
        // The ids of one filter type, or null when none is applied, so an unused filter type goes
        // into the request as null, not as an empty list.
        fun ids(type: FilterType) = filters.filter { it.type == type }.map { it.id }.ifEmpty { null }
        val latLng = location.latLng
        // The state carries the chosen order's enum name as its label.
        val sortState = SortByState(DynamicString(sortBy.name), null)
        // Prices must be whole numbers: ids "1" and "3" are sent as 1 and 3, and an id that does
        // not parse is dropped.
        val reply = if (latLng == null) null else businessApi.searchBusinesses(
            SearchBusinessBody(
                location = Location2(latLng.first, latLng.second),
                sortBy = sortBy.key,
                page = Page(PAGE_SIZE),
                filters = Filters(
                    name = query.ifBlank { null },
                    prices = ids(FilterType.Prices)?.mapNotNull { it.toIntOrNull() },
                    serviceIds = ids(FilterType.Services),
                    categoryIds = ids(FilterType.Categories),
                ),
            )
        )
        // Places are read only from a Success reply holding a paged places response; any other
        // reply leaves places null.
        @Suppress("UNCHECKED_CAST")
        val places = ((reply as? Success<*>)?.data as? PlacesPagedResponse<BusinessResponse>)?.items
        // The places found are stored with the filter options they offer (prices, services,
        // categories) for the address, which the filter sheet lists.
        if (latLng != null && places != null) businessRepository?.saveBusinessDetails(FeatureType.Nearby, latLng, places, false)
        // The location is checked first, so a missing location is reported as such even though
        // places is then null as well.
        val screen = when {
            latLng == null -> FetchError("No address to search around")
            places == null -> FetchError("Places could not be loaded")
            else -> Loaded
        }
        // Coordinates are read as longitude first, then latitude: [13.4, 52.5] becomes
        // LatLng(52.5, 13.4). A place with no location or fewer than two values gets no map point.
        val points = places.orEmpty().mapNotNull { place ->
            val c = place.location?.coordinates ?: return@mapNotNull null
            val lng = c.getOrNull(0) ?: return@mapNotNull null
            val lat = c.getOrNull(1) ?: return@mapNotNull null
            LatLng(lat, lng)
        }
        // Bounds are built only when there is a point, since LatLngBounds.builder() throws on
        // build with no points included.
        return MapAndListUiState(
            ResourceText(R.string.places_near_you),
            if (points.isEmpty()) null else LatLngBounds.builder().apply { points.forEach(::include) }.build(),
            latLng?.let { LatLng(it.first, it.second) },
            places.orEmpty(),
            sortState,
            null,
            screen,
            isMapView,
            points,
            query,
        )
    }

    private companion object {
        /**
         * Each search asks for this many places, and only the first page is requested.
         */
        const val PAGE_SIZE = 20
    }
}
