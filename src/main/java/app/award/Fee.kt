package app.award

import kotlinx.serialization.Serializable

/**
 * A fee added to an order item.
 */
@Serializable
data class Fee(val feeId: String, val value: Int)
