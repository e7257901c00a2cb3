/*
 * Immutable food-options category record; @JvmField exposes each property as a public Java field
 * with no getter.
 */
package app.food2

data class DbFoodOptionsCategory(
    @JvmField
    val id: String,
    @JvmField
    val menuId: String,
    @JvmField
    val title: String,
    @JvmField
    val name: String,
    @JvmField
    val enabled: Boolean,
    @JvmField
    val min: Int,
    @JvmField
    val max: Int,
    @JvmField
    val merchant: String,
    @JvmField
    val business: String,
)
