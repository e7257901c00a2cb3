package app.basket.model

/**
 * An option chosen for a basket item: which option of which option list, and how many.
 */
interface BasketItemOption {
    val amount: Int
    val optionId: String
    val optionsCategoryId: String
}
