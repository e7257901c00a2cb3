/*
 * Serializable adjustment carrying an award's identifiers, amount, name and value, all required.
 */
package app.award

import kotlinx.serialization.Serializable

@Serializable
data class Award(
    val type: String,
    val awardId: String,
    val perkId: String,
    val amount: Int,
    val name: String,
    val value: Int
) : BaseAdjustment()
