package app.cache.places

import app.filters.FeatureType
import app.filters.SearchBusinessesParams
import app.flowcontrol.FetchConstants
import app.model.OrderType

class ForecastFetchContinuation(
    private val repository: BusinessRepository,
    private val source: FeatureType,
    private val timeRange: Pair<Double, Double>,
    private val settings: SearchBusinessesParams,
    private val stationCode: String,
    private val locale: OrderType,
) {
    /**
     * With no reference the default limit applies; a request narrowed to the reference categories
     * is capped at 25 results. The location is not applied either way.
     */
    suspend operator fun invoke(reference: List<String>?): Any? {
        return repository.searchBusinessesRemote(
            featureType = source,
            latLng = timeRange,
            sortOrder = settings.sortBy,
            f = settings.filters,
            selectedCategoryIds = reference,
            maxDistance = settings.maxDistance,
            limit = if (reference == null) {
                FetchConstants.defaultLimit
            } else {
                25
            },
            applyLocation = false,
            searchText = stationCode,
            orderType = locale,
        )
    }
}
