/*
 * Serializable discount; only maxRedemptionPerOrder and currency may be absent when decoding.
 */
package network.dto

import kotlinx.serialization.Serializable

@Serializable
data class Discount(
    val redemption: Int,
    val maxRedemptionPerOrder: Int? = null,
    val currency: String? = null,
    val max: Int,
    val min: Int,
)
