package app.main

import kotlinx.serialization.Serializable

/** The kind of a push notification, from its "type" field. */
@Serializable
data class NotificationCategory(val type: String) {
    companion object {
        @JvmStatic
        fun p(type: String): NotificationCategory = NotificationCategory(type)
    }
}
