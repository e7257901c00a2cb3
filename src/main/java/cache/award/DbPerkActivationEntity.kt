package cache.award

/**
 * Equality compares all four fields, including createdTime.
 */
data class DbPerkActivationEntity(
    @JvmField
    val userId: String,
    @JvmField
    val awardId: String,
    @JvmField
    val perkId: String,
    @JvmField
    val createdTime: Long
)
