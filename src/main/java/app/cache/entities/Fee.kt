package app.cache.entities

/**
 * Both fields are required. Decoding needs bit values 1 and 2 set in seen, which total 3.
 */
@ti.h_2
data class Fee(
    @JvmField
    val feeId: String,
    @JvmField
    val value: Int
) {
    // Used by FeeSerializer; fails with a missing-field error unless both fields were read.
    constructor(
        feeId: String?,
        seen: Int,
        value: Int
    ) : this(
        if (3 != (seen and 3)) xi.T_2.i(seen, 3, FeeSerializer.descriptor) else feeId!!,
        value
    )

    companion object {
        fun serializer(): ti.b_2<Fee> = FeeSerializer
    }
}
