package app.cache.entities

/**
 * A data class, so equality compares every field, including updatedAt.
 */
data class DbMerchantEntity(
    val id: String,
    val name: String,
    val image: String,
    val enabled: Boolean,
    val subscriptionTrialed: Boolean,
    val updatedAt: Long,
)
