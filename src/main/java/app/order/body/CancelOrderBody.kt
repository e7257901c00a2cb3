package app.order.body

import kotlinx.serialization.Serializable

/**
 * The body of order/{orderId}/cancel: why the user cancels.
 */
@Serializable
data class CancelOrderBody(val description: String)
