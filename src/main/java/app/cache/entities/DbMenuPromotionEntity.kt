package app.cache.entities

/**
 * Each promotion carries both merchantId and businessId, plus its own enabled flag.
 */
data class DbMenuPromotionEntity(
    val id: String,
    val name: String,
    val merchantId: String,
    val businessId: String,
    val description: String,
    val enabled: Boolean
)
