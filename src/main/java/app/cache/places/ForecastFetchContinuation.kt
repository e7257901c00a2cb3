package app.cache.places

import app.filters.FeatureType
import app.filters.SearchBusinessesParams
import app.flowcontrol.FetchConstants
import app.model.OrderType

class ForecastFetchContinuation(
    private val repository: BusinessRepository,
    private val source: FeatureType,
    private val timeRange: Pair<*, *>,
    private val settings: SearchBusinessesParams,
    private val stationCode: String,
    private val locale: OrderType,
) {
    /**
     * With no reference the default limit applies; a bounding-box request is capped at 25 results.
     * No total count is requested either way.
     */
    suspend operator fun invoke(reference: List<LatLng2>?): Any? {
        return repository.searchBusinessesRemote(
            source = source,
            timeRange = timeRange,
            sort = settings.sortBy,
            filters = settings.filters,
            boundingBox = reference,
            distance = settings.maxDistance,
            limit = if (reference == null) {
                FetchConstants.defaultLimit
            } else {
                25
            },
            includeTotal = false,
            remoteFaves = stationCode,
            paginateOrder = locale,
        )
    }
}
