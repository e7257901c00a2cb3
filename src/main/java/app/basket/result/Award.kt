/*
 * Serializable pairing of an id, the Perk it concerns and an integer amount.
 */
package app.basket.result

import kotlinx.serialization.Serializable

@Serializable
data class Award(
    val id: String,
    val perk: Perk,
    val amount: Int
)
