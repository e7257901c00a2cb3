package network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The cashback perk behind the user's cashback balance: what it gives and how it is shown.
 */
@Serializable
data class CashbackPerkDto(
    @SerialName("_id") val id: String? = null,
    val name: String? = null,
    val discount: NetworkCashbackDiscountDto? = null,
    val visualisation: NetworkCashbackVisualisationDto? = null,
    /** The perk's type as the cashback cache stores it (users_cashback.perk_type). */
    val type: String? = null,
)
