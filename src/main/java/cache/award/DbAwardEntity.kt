package cache.award

/**
 * As a data class, equality and copy cover all six fields.
 */
data class DbAwardEntity(
    val id: String,
    val perkId: String,
    val type: String,
    val userId: String,
    val amount: Int,
    val merchantId: String
)
