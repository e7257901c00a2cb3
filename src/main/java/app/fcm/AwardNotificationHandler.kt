/*
 * Runs as a coroutine body for a received push notification. An Award kind triggers an award sync,
 * and a Service action cancels by the notification's id. The two checks are independent, so one
 * notification may trigger both.
 */
package app.fcm

import ya.Award
import ya.Notification2
import ya.NotificationKind
import ya.NotificationType
import ya.kind
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.jalbenia.tech.fcm.PaFirebaseMessagingService

class AwardNotificationHandler(private val notification: Notification2?, private val service: PaFirebaseMessagingService, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = handle()

    suspend fun handle() {
        if (notification?.kind == NotificationKind.Award) {
            PaFirebaseMessagingService.syncAwards(service)
        }

        val type = notification?.action
        // A matching action implies that notification is non-null, which the !! relies on.
        if (type == NotificationType.Service) {
            PaFirebaseMessagingService.cancelIfOrderExists(service, notification!!.id)
        }
    }
}
