/*
 * Holds one award adjustment, which BaseAdjustmentDescriptor registers alongside Option as a
 * BaseAdjustment subclass. AwardSerializer writes its six required fields and rebuilds an Award
 * through the bitmask constructor, which needs mask 63 (bits 0 to 5 all set).
 */
package app.cache.entities

@ti.h_2
data class Award(
    @JvmField
    val type: String,
    @JvmField
    val awardId: String,
    @JvmField
    val perkId: String,
    @JvmField
    val amount: Int,
    @JvmField
    val name: String,
    @JvmField
    val value: Int
): BaseAdjustment() {
    // Used by AwardSerializer; fails with a missing-field error unless all six fields were read.
    constructor(
        seen: Int,
        amount: Int,
        value: Int,
        type: String?,
        awardId: String?,
        perkId: String?,
        name: String?
    ) : this(
        if (63 != (seen and 0x3f)) xi.T_2.i(seen, 63, AwardSerializer.descriptor) else type!!,
        awardId!!,
        perkId!!,
        amount,
        name!!,
        value
    )

    companion object {
        fun serializer(): ti.b_2<Award> = AwardSerializer
    }
}
