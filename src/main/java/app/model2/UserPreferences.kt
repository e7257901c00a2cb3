package app.model2

/** What the user agreed to receive. */
data class UserPreferences(
    val receivePartnerPromotions: Boolean,
    val receivePhoneNotifications: Boolean,
    val receiveEmailNotifications: Boolean,
)
