/*
 * Serializable cashback record with a required id, userId, createdAt and updatedAt, and optional
 * amount and perk fields.
 */
package network.dto

import kotlinx.serialization.Serializable

@Serializable
data class CashbackResponse(
    val id: String,
    val userId: String,
    val amountFormatted: String? = null,
    val amount: Int? = null,
    val perkDto: CashbackPerkDto? = null,
    val createdAt: String,
    val updatedAt: String,
)
