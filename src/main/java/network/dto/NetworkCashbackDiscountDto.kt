/*
 * Serializable cashback discount holding a redemption, a currency, and max and min integers.
 */
package network.dto

import kotlinx.serialization.Serializable

@Serializable
data class NetworkCashbackDiscountDto(
    val redemption: Int,
    val currency: String,
    val max: Int,
    val min: Int
)
