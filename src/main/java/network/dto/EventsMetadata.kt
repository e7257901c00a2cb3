package network.dto

import kotlinx.serialization.Serializable

/**
 * Paging facts of a list reply: how many items there are in all, and the offset and limit asked.
 */
@Serializable
data class EventsMetadata(
    val total: Int? = null,
    val offset: Int? = null,
    val limit: Int? = null,
)
