/*
 * Wraps decoded timeslots; a missing items key yields an empty list instead of failing.
 */
package network.timeslot

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.jalbenia.tech.network.dto.responses.timeslot.TimeslotItemsResponse")
internal data class TimeslotItemsResponse(
    val items: List<NetworkTimeslotDto> = emptyList()
)
