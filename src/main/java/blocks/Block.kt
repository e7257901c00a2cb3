package blocks

import app.menu.Food
import app.menu.MenuCategory

/** A dish as a menu search lists it, with whether it can be ordered now. */
data class FoodWrap(val isAvailable: Boolean, val food: Food)

/** One category of a menu search: its dishes and whether the category can be ordered now. */
data class Block(val category: MenuCategory, val foods: List<FoodWrap>, val isAvailable: Boolean)
