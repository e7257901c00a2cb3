/*
 * Events payload where the list, its entries and the metadata may all be null.
 */
package network.dto

import kotlinx.serialization.Serializable

/**
 * Network-layer DTO for events response
 */
@Serializable
data class EventsResponse(
    val events: List<NetworkEventDto?>? = null,
    val metadata: EventsMetadata? = null
) : RemoteResult {

    override fun size(): Int {
        // A null list yields 0, while null entries inside the list still count.
        return events?.size ?: 0
    }
}
