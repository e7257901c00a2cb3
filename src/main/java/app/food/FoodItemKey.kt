package app.food

/** The key of a lazy list's food row: the item itself. */
data class FoodItemKey(val item: Any?)
