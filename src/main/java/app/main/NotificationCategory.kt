package app.main

/** The kind of a push notification, from its "type" field. */
data class NotificationCategory(val type: String) {
    companion object {
        @JvmStatic
        fun p(type: String): NotificationCategory = NotificationCategory(type)
    }
}
