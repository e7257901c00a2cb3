package app.checkout

import cashback.widget.ActionButtonWidgetState

/**
 * titleState is the awards row's title widget; awards are the rows under it.
 */
data class AwardItemsUiState(
    val titleState: ActionButtonWidgetState,
    val awards: List<Any>
)
