/*
 * Serializable pick-up order request with a basket, a time slot and a phone number, usable as an
 * OrderBody.
 */
package app.order.body

import app.network.bodies.BasketBody
import kotlinx.serialization.Serializable

@Serializable
internal data class CreateOrderPickUpBody(
    val basketBody: BasketBody,
    val timeslot: Timeslot,
    val phone: String
) : OrderBody
