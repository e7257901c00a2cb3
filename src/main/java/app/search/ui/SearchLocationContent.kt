/*
 * Holds everything the location results list needs and renders it through LocationResultsList when
 * invoked, passing every value unchanged.
 */
package app.search.ui

import androidx.compose.runtime.Composable
import app.places.ui2.SearchFieldEvents
import app.ui.common.LocationResultsList

class SearchLocationContent(
    private val items: List<Any>,
    private val selectedItems: List<Any>,
    private val screenState: CurrentLocationUiState,
    private val showFilters: Boolean,
    private val isEnabled: Boolean,
    private val isExpanded: Boolean,
    private val listener: SearchFieldEvents,
    private val onItemClick: (Any) -> Unit
) {
    /**
     * As an operator invoke, an instance is called like a composable function, for example
     * content() inside another composable.
     */
    @Composable
    operator fun invoke() {
        LocationResultsList(
            items = items,
            selectedItems = selectedItems,
            screenState = screenState,
            showFilters = showFilters,
            isEnabled = isEnabled,
            isExpanded = isExpanded,
            listener = listener,
            onItemClick = onItemClick
        )
    }
}
