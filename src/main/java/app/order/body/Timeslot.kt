/*
 * Serializable pair of start and end strings for an order time slot.
 */
package app.order.body

import kotlinx.serialization.Serializable

@Serializable
internal data class Timeslot(
    val start: String,
    val end: String,
)
