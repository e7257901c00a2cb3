/*
 * Every field has a default, so UiState() gives an empty query, no items, no search running and no
 * selected address.
 */
package app.search.ui

import app.model2.AddressEntity

data class UiState(
    val searchQuery: String = "",
    val searchItems: List<LocationUiItem> = emptyList(),
    val recentItems: List<LocationUiItem> = emptyList(),
    val searchUiState: SearchLocationUiState = SearchLocationUiState(),
    val isSearching: Boolean = false,
    val selectedItem: AddressEntity? = null
)
