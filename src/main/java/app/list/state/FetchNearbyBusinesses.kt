/*
 * Wraps the view model's analytics search to page nearby businesses for given search params.
 */
package app.list.state

import androidx.paging.PagingData
import app.mellalix.MellaLixState
import app.filters.SearchBusinessesParams
import app.filters.ServiceType
import business.ui.BusinessUiEntity
import com.jalbenia.tech.mapnlist.MapAndListViewModel
import kotlinx.coroutines.flow.Flow

class FetchNearbyBusinesses(
    private val viewModel: MapAndListViewModel,
    private val userState: MellaLixState
) {
    fun fetch(
        params: SearchBusinessesParams
    ): Flow<PagingData<BusinessUiEntity>> {
        // Sheet mode is always Nearby, the service type is read from the map controller's value at
        // call time, and skipCache is set on every call.
        return viewModel.analytics.search(
            sheetMode = ServiceType.Nearby,
            userLatLng = userState.latLng,
            filters = params,
            searchQuery = params.searchQuery,
            serviceType = MapAndListViewModel.toServiceType(viewModel.mapController.value),
            skipCache = true
        )
    }
}
