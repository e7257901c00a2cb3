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
) {
    /** The argument order of the first commit's compiled DAO code (createdTime before perkId). */
    constructor(userId: String, awardId: String, createdTime: Long, perkId: String) : this(userId, awardId, perkId, createdTime)
}
