/*
 * Immutable menu-category record; @JvmField makes each property a plain Java field, and equality
 * compares all eight values.
 */
package app.food2

data class DbMenuCategoryEntity(
    @JvmField
    val id: String,
    @JvmField
    val menuId: String,
    @JvmField
    val title: String,
    @JvmField
    val subtitle: String,
    @JvmField
    val enabled: Boolean,
    @JvmField
    val merchant: String,
    @JvmField
    val business: String,
    @JvmField
    val orderIndex: Int,
)
