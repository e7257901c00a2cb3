package app.cache.places

import app.filters.FeatureType
import app.filters.SearchBusinessesParams

class NearbyRefreshAction(
    private val source: FeatureType,
    private val repository: BusinessRepository,
    private val timeRange: Pair<*, *>,
    private val settings: SearchBusinessesParams,
) {
    suspend operator fun invoke(reference: List<LatLng2>, remoteFaves: Boolean) {
        // Only Nearby and HomeNearby sources save anything.
        if (source != FeatureType.Nearby && source != FeatureType.HomeNearby) return
        // Remote faves take effect only when the filters include a favourites filter.
        repository.saveBusinessDetails(
            source,
            timeRange,
            reference,
            effectiveRemoteFaves = remoteFaves && hasFavoritesFilter(settings.filters)
        )
    }
}
