/*
 * Bundles item callbacks; each defaults to a no-op when omitted.
 */
package app.food

data class FoodListItemEvents(
    val onAction: (LabeledFlag) -> Unit = {},
    val onItemClick: (FoodListItemUiState) -> Unit = {},
    val onActionButtonClick: (FoodListItemUiState) -> Unit = {},
)
