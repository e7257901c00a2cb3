package fcm

import app.main.Notification2
import kotlinx.serialization.Serializable

/**
 * A push notification as the main screen keeps it until it is handled: the "fcm-message" extra
 * that app.main.FcmMessageHandler decodes (app.main.NotificationEnvelope is the same class).
 */
@Serializable
data class FcmPayload(
    val version: Int,
    val notification: Notification2,
    val read: String,
    val date: String,
)
