package app.cache.entities

/**
 * All six fields are required. The decoding constructor checks that bits 0 to 5 of seen are all
 * set, so seen must be 63.
 */
@ti.h_2
data class Adjustment(
    @JvmField
    val type: String,
    @JvmField
    val feeType: String,
    @JvmField
    val name: String,
    @JvmField
    val description: String,
    @JvmField
    val value: Int,
    @JvmField
    val inclusive: Boolean
) {
    // Used when decoding; fails with a missing-field error unless all six fields were read.
    constructor(
        seen: Int,
        type: String?,
        feeType: String?,
        name: String?,
        description: String?,
        value: Int,
        inclusive: Boolean
    ) : this(
        if (63 != (seen and 0x3f)) xi.T_2.i(seen, 63, AdjustmentSerializer.descriptor) else type!!,
        feeType!!,
        name!!,
        description!!,
        value,
        inclusive
    )

    companion object {
        fun serializer(): ti.b_2<Adjustment> = AdjustmentSerializer
    }
}

/** The name Adjustment gives its serializer. */
typealias AdjustmentSerializer = DbOrderAdjustmentSerializer
