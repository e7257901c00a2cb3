package app.main

import kotlinx.serialization.Serializable

/** A parsed push notification: the id of what it is about, what to open, and its kind. */
@Serializable
data class Notification2(val id: String, val action: NotificationType, val type: NotificationCategory)
