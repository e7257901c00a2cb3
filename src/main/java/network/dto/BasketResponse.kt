/*
 * Serializable basket payload: items, adjustments, integer subtotal and total, currency code and
 * available awards.
 */
package network.dto

import kotlinx.serialization.Serializable

@Serializable
data class BasketResponse(
    val currencyCode: String,
    val items: List<Item>,
    val adjustments: List<Adjustment>,
    val subtotal: Int,
    val total: Int,
    val availableAwards: List<AwardResponse>
)
