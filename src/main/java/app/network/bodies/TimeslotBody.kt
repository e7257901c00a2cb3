/*
 * Serializable timeslot request pairing a business id with a date string.
 */
package app.network.bodies

import kotlinx.serialization.Serializable

@Serializable
data class TimeslotBody(

    val businessId: String,

    val date: String
)
