/*
 * Holds the onboarding screen state as an immutable data class that is updated by copy. By default
 * the user id is empty, all flags are false, and the diet and ingredient lists are empty, each
 * with its own icon and title.
 */
package app.filter.sheet

import com.jalbenia.tech.R
import app.nutrition.model.SelectionList
import app.data.config.ResourceText

data class NutritionOnboardingUiState(
    val userId: String = "",
    val areSelectedDiets: Boolean = false,
    val areSelectedIngredients: Boolean = false,
    val isLoading: Boolean = false,
    val diets: SelectionList = SelectionList(
        iconRes = R.drawable.ic_diets,
        title = ResourceText(R.string.selection_diet_title),
        data = emptyList()
    ),
    val ingredients: SelectionList = SelectionList(
        iconRes = R.drawable.ic_ingredients,
        title = ResourceText(R.string.selection_ingredientss_title),
        data = emptyList()
    )
)
