package app.search.ui

import app.location.LocationLookupResult
import app.model2.AddressEntity
import fi.M_2
import kotlinx.coroutines.withContext

/**
 * Runs Media in the M_2.b context and returns its result unchanged.
 */
private suspend fun CombineUiState(
    state: LocationLookupResult,
    query: SearchLocationUiState,
    locations: List<Any>,
    selected: AddressEntity?
): CurrentLocationUiState = withContext(M_2.b) {
    Media(state, query, locations, selected)
}
