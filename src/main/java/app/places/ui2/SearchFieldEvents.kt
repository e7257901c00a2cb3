package app.places.ui2

import androidx.compose.ui.focus.FocusState

/**
 * Events for the search field widget.
 */
data class SearchFieldWidgetEvents(
    val onSearchFocusChanged: (FocusState) -> Unit,
    val onSearchQueryChanged: (String) -> Unit,
    val onClickedSelectOnMap: () -> Unit,
)
