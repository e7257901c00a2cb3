package notificationdata

import kotlinx.serialization.Serializable

/** One notification of the user's inbox as `notification` answers it (createdAt is an ISO-8601 instant). */
@Serializable
data class NetworkNotificationDto(val id: Long, val title: String, val createdAt: String)
