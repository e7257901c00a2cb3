package cache.award

/**
 * Equality compares all four fields, including createdTime.
 */
data class DbPerkActivationEntity(
    val userId: String,
    val awardId: String,
    val perkId: String,
    val createdTime: Long
)
