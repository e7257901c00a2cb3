/*
 * Holds one decoded timeslot; each field defaults to null, so absent JSON keys still decode.
 */
package network.timeslot

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.jalbenia.tech.network.dto.responses.timeslot.NetworkTimeslotDto")
internal data class NetworkTimeslotDto(
    val start: String? = null,
    val end: String? = null,
    val available: Boolean? = null
)
