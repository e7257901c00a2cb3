package app.search.ui

import app.location.LocationLookupResult
import app.model2.AddressEntity
import fi.M_2
import kotlinx.coroutines.withContext

/**
 * Runs CategorySelectionLambda in the M_2.b context and returns its result unchanged.
 */
private suspend fun CombineUiState(
    state: LocationLookupResult,
    query: SearchLocationUiState,
    locations: List<Any>,
    selected: AddressEntity?
): UiState = withContext(M_2.b) {
    CategorySelectionLambda(state, query, locations, selected, null).invokeSuspend(Unit) as UiState
}
