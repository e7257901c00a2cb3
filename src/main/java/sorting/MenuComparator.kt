package sorting

import blocks.Block
import blocks.FoodWrap

/**
 * The orders of a menu search (MenuLoader): 14 orders categories by title, 15 by their place in the
 * menu, 16 dishes by their place in the category, then by name.
 */
class MenuComparator(private val kind: Int) : Comparator<Any> {
    override fun compare(a: Any, b: Any): Int = when (kind) {
        14 -> (a as Block).category.title.compareTo((b as Block).category.title)
        15 -> (a as Block).category.orderIndex.compareTo((b as Block).category.orderIndex)
        else -> compareBy<FoodWrap>({ it.food.foodCategories.minOfOrNull { c -> c.orderIndex } ?: 0 }, { it.food.name }).compare(a as FoodWrap, b as FoodWrap)
    }
}
