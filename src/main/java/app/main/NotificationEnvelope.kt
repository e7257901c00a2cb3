package app.main

import kotlinx.serialization.Serializable

/** A push notification as the main screen keeps it until it is handled. */
@Serializable
data class NotificationEnvelope(
    val version: Int,
    val notification: Notification2,
    val read: String,
    val date: String,
)
