/*
 * Holds a cached event as an immutable record, tied to a business through businessId.
 */
package app.cache.entities

/**
 * from and to are kept as plain strings, and only mediaLinks may be null.
 */
data class EventEntity(
    @JvmField
    val id: String,
    @JvmField
    val businessId: String,
    @JvmField
    val title: String,
    @JvmField
    val description: String,
    @JvmField
    val from: String,
    @JvmField
    val to: String,
    @JvmField
    val price: Int,
    @JvmField
    val mediaLinks: List<String>?,
    @JvmField
    val attendeeCount: Int,
)

/** The former name of [EventEntity]. */
typealias DbEventEntity = EventEntity
