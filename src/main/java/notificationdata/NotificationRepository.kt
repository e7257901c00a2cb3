package notificationdata

import app.model2.PlacesNotification
import app.network.MainApi
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import network.dto.Success

/** The notification inbox of a user, fetched from the app's API (`notification`). */
class NotificationRepository(private val api: MainApi) {

    /** The user's notifications, newest first as the server sends them; none when the fetch fails. */
    fun getNotifications(userId: String): Flow<List<PlacesNotification>> = flow {
        val reply = api.getNotifications(userId)
        emit((reply as? Success<List<NetworkNotificationDto>>)?.data.orEmpty().map {
            PlacesNotification(it.id, it.title, LocalDateTime.ofInstant(Instant.parse(it.createdAt), ZoneId.systemDefault()))
        })
    }
}
