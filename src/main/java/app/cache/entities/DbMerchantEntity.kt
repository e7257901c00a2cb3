/*
 * Holds a cached merchant as an immutable record with a Long updatedAt, and keeps the Db-prefixed
 * alias for the older name.
 */
package app.cache.entities

data class MerchantEntity(
    @JvmField
    val id: String,
    @JvmField
    val name: String,
    @JvmField
    val image: String,
    @JvmField
    val enabled: Boolean,
    @JvmField
    val subscriptionTrialed: Boolean,
    @JvmField
    val updatedAt: Long,
)

/** The former name of [MerchantEntity]. */
typealias DbMerchantEntity = MerchantEntity
