package app.basket.model

/** An item of a basket: the menu item's id and how many of it. */
interface BasketItem {
    val itemId: String
    val amount: Int
}
