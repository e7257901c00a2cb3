package network.dto

/**
 * An award offered with a basket response (BasketResponse.Award), as AwardSerializerHelper reads
 * and writes it: every element is required.
 */
data class Award(val id: String, val perk: Perk, val amount: Int)

/** The perk of such an award, as PerkSerializer reads and writes it; only visualisation may be absent. */
data class Perk(
    val id: String,
    val type: String,
    val name: String,
    val discount: Discount,
    val enabled: Boolean,
    val visualisation: Visualisation? = null,
)
