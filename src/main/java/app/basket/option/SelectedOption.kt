package app.basket.option

import app.cart.ui.ParsedTag

/** An option the user picked, with its category and how many the category allows. */
data class SelectedOption(
    val type: ParsedTag,
    val id: String,
    val categoryId: String,
    val maxInCategory: Int,
    val isPrice: Boolean,
)
