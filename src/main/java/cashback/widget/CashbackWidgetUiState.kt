/*
 * Groups the toggle row state with the max and custom option states.
 */
package cashback.widget

data class CashbackWidgetUiState(
    val toggleState: ActionButtonWidgetState,
    val maxState: CashbackOptionUiState,
    val customState: CashbackOptionUiState,
)
