/*
 * Describes an option in an options category, with min, max and defaultCount bounds, price,
 * calories and availability.
 */
package app.menu

data class FoodOption(
    val id: String,
    val optionsCategoryId: String,
    val title: String,
    val min: Int,
    val max: Int,
    val defaultCount: Int,
    val calories: Int,
    val size: String,
    val sizeUnit: String,
    val available: Boolean,
    val price: Int,
    val allergenIds: List<Any>
)
