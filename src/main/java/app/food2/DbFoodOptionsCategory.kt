package app.food2

/**
 * Option category tied to its menu through menuId, scoped per merchant and business.
 */
data class DbFoodOptionsCategory(
    val id: String,
    val menuId: String,
    val title: String,
    val name: String,
    val enabled: Boolean,
    val min: Int,
    val max: Int,
    val merchant: String,
    val business: String,
)
