package app.main

/** What a push notification asks the app to open, from its "action" field. */
enum class NotificationType {
    Order,
    Service,
    Wallet,
    Unknown;

    companion object {
        /** The type named by [action]; any other action is Unknown. */
        @JvmStatic
        fun fromAction(action: String): NotificationType =
            entries.firstOrNull { it.name.equals(action, ignoreCase = true) } ?: Unknown

        @JvmStatic
        fun r(action: String): NotificationType = fromAction(action)
    }
}
