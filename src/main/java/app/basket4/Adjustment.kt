/*
 * Serializable basket adjustment record; awardId and amount are optional and decode as null when
 * missing.
 */
package app.basket4

import kotlinx.serialization.Serializable

@Serializable
data class Adjustment(
    val type: String,
    val feeType: String,
    val name: String,
    val description: String,
    val value: Int,
    val inclusive: Boolean,
    val awardId: String? = null,
    val amount: Int? = null
)
