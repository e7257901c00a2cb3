package app.fcm

import app.notification.Notification2
import app.notification.NotificationKind
import app.notification.NotificationType
import com.jalbenia.tech.fcm.PaFirebaseMessagingService

class AwardNotificationHandler(private val notification: Notification2?, private val service: PaFirebaseMessagingService) {
    suspend fun handle() {
        // The two checks are independent, so a notification can trigger both.
        if (notification?.kind == NotificationKind.Award) {
            PaFirebaseMessagingService.syncAwards(service)
        }

        val type = notification?.type
        if (type == NotificationType.Service) {
            // type is Service only when notification is non-null, so !! cannot throw here.
            PaFirebaseMessagingService.cancelIfOrderExists(service, notification!!.id)
        }
    }
}
