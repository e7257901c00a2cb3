/*
 * Holds a cached menu promotion as an immutable record that links a merchant and a business, with
 * an enabled flag and an older alias.
 */
package app.cache.entities

data class MenuPromotionEntity(
    @JvmField
    val id: String,
    @JvmField
    val name: String,
    @JvmField
    val merchantId: String,
    @JvmField
    val businessId: String,
    @JvmField
    val description: String,
    @JvmField
    val enabled: Boolean
)

/** The former name of [MenuPromotionEntity]. */
typealias DbMenuPromotionEntity = MenuPromotionEntity
