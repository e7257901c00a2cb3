package app.food

import business.ui.TextInBoxUiState
import app.model2.SizeUnit
import app.data.config.UiText

/**
 * UI state of a single item shown by [foodListScreen].
 */
data class FoodListItemUiState(
    val id: String,
    val categoryId: String,
    val name: String,
    val imageUrl: String,
    val description: String,
    val actionButtonState: ActionButtonState,
    val textsInABox: List<TextInBoxUiState>,
    val priceText: UiText,
    val dimensionsText: String,
    val sizeUnit: SizeUnit,
    val enabled: Boolean
)
