package cache.award

/**
 * As a data class, equality and copy cover all six fields.
 */
data class DbAwardEntity(
    @JvmField
    val id: String,
    @JvmField
    val perkId: String,
    @JvmField
    val type: String,
    @JvmField
    val userId: String,
    @JvmField
    val amount: Int,
    @JvmField
    val merchantId: String
)
