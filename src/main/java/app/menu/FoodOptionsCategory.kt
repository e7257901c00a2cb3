/*
 * Groups options under a menu id, with min and max bounds and an enabled flag.
 */
package app.menu

data class FoodOptionsCategory(
    val id: String,
    val menuId: String,
    val title: String,
    val name: String,
    val enabled: Boolean,
    val min: Int,
    val max: Int,
    val merchant: String,
    val business: String,
    val options: ArrayList<Any>
)
