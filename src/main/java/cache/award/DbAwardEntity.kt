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
) {
    /** The argument order of the first commit's compiled DAO code (amount first). */
    constructor(amount: Int, id: String, perkId: String, type: String, userId: String, merchantId: String) :
        this(id, perkId, type, userId, amount, merchantId)
}
