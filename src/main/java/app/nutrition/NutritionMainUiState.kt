package app.nutrition

import app.nutrition.model.SelectionList

/** The diet and allergen sections; [isButtonEnabled] is true while the selection differs from the saved one. */
data class NutritionMainUiState(
    val isButtonEnabled: Boolean,
    val diets: SelectionList,
    val ingredients: SelectionList,
)
