package app.order.body

import app.network.bodies.BasketBody
import kotlinx.serialization.Serializable

/** A delivery order: the basket, whether to leave it at the door, the address text and a phone. */
@Serializable
internal data class CreateOrderBody(
    val basketBody: BasketBody,
    val contactless: Boolean,
    val deliveryAddress: String,
    val phoneNumber: String,
) : OrderBody
