package app.checkout

import cashback.widget.ActionButtonWidgetState

/**
 * titleState is star-projected, so a widget state of any type argument fits.
 */
internal data class AwardItemsUiState(
    val titleState: ActionButtonWidgetState<*>,
    val awards: List<Any>
)
