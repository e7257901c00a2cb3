package app.cache.entities

/**
 * mediaLinks may be null, so readers must handle null and empty.
 */
data class DbEventEntity(
    val id: String,
    val businessId: String,
    val title: String,
    val description: String,
    val from: String,
    val to: String,
    val price: Int,
    val mediaLinks: List<String>?,
    val attendeeCount: Int,
)
