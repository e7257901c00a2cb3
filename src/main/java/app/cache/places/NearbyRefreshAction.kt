/*
 * Stores a fetched page of business responses through the repository for the given feature type
 * and coordinates, but only for the Nearby and HomeNearby sources.
 */
package app.cache.places

import app.filters.FeatureType
import app.filters.SearchBusinessesParams
import app.filters.ext.isFilterActive
import network.dto.BusinessResponse

class NearbyRefreshAction(
    private val source: FeatureType,
    private val repository: BusinessRepository,
    private val timeRange: Pair<Double, Double>,
    private val settings: SearchBusinessesParams,
) {
    suspend operator fun invoke(reference: List<BusinessResponse>, remoteFaves: Boolean) {
        // Any other source returns without saving anything.
        if (source != FeatureType.Nearby && source != FeatureType.HomeNearby) return
        // The saved page is observed only when remoteFaves is set and a filter is active.
        repository.saveBusinessDetails(
            source,
            timeRange,
            reference,
            isObserved = remoteFaves && settings.filters.isFilterActive()
        )
    }
}
