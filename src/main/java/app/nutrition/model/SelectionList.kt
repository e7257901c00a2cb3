package app.nutrition.model

import app.data.config.UiText

/** A titled section of the nutrition screen (diets, or allergens) and its items. */
data class SelectionList(
    val iconRes: Int,
    val title: UiText,
    val data: List<ItemInfo>,
)
