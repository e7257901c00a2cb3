/*
 * Holds one option adjustment of an item, which also serves as a BasketItemOption. amount,
 * optionId and optionsCategoryId override supertype properties and, unlike the other fields, carry
 * no @JvmField. OptionSerializer decodes it through the bitmask constructor, whose full mask is
 * 63.
 */
package app.cache.entities

import app.basket.model.BasketItemOption

@ti.h_2
data class Option(
    @JvmField
    val type: String,
    @JvmField
    val name: String,
    override val amount: Int,
    @JvmField
    val value: Int,
    override val optionId: String,
    override val optionsCategoryId: String
): BaseAdjustment(), BasketItemOption {
    // Used by OptionSerializer; fails with a missing-field error unless all six fields were read.
    constructor(
        seen: Int,
        amount: Int,
        value: Int,
        type: String?,
        name: String?,
        optionId: String?,
        optionsCategoryId: String?
    ) : this(
        if (63 != (seen and 0x3f)) xi.T_2.i(seen, 63, OptionSerializer.descriptor) else type!!,
        name!!,
        amount,
        value,
        optionId!!,
        optionsCategoryId!!
    )

    companion object {
        fun serializer(): ti.b_2<Option> = OptionSerializer
    }
}
