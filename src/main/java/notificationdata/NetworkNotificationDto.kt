package notificationdata

import kotlinx.serialization.Serializable

/**
 * One notification of the user's inbox as `notification` answers it (createdAt is an ISO-8601 instant). The shape is
 * our guess: the first commit shows only PlacesNotification (id, title, created time).
 */
@Serializable
data class NetworkNotificationDto(val id: Long, val title: String, val createdAt: String)
