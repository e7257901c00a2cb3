package app.main

/** A push notification as the main screen keeps it until it is handled. */
data class NotificationEnvelope(
    val version: Int,
    val notification: Notification2,
    val read: String,
    val date: String,
)
