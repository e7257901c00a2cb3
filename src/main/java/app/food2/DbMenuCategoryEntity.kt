package app.food2

/**
 * Menu category tied to its menu through menuId, scoped per merchant and business.
 */
data class DbMenuCategoryEntity(
    val id: String,
    val menuId: String,
    val title: String,
    val subtitle: String,
    val enabled: Boolean,
    val merchant: String,
    val business: String,
    val orderIndex: Int,
)
