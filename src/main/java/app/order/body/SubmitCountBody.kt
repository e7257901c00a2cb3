package app.order.body

import app.network.bodies.BasketBody
import kotlinx.serialization.Serializable

/** An order for a number of people ([amount]), sent to the same order endpoint. */
@Serializable
internal data class SubmitCountBody(
    val basketBody: BasketBody,
    val amount: Int,
) : OrderBody
