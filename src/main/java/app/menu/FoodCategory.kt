/*
 * Pairs a category id with an order index, as held in Food.foodCategories.
 */
package app.menu

data class FoodCategory(val categoryId: String, val orderIndex: Int)
