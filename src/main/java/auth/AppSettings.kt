package auth

/**
 * The app's stored settings as the repositories see them: the push token that reached the backend,
 * and one that still waits to be sent. app.datastore.SettingsRepository implements it.
 */
interface AppSettings {
    /** The preferences of the first app version, which SessionMigrator reads once. */
    val placesPreferences: Lazy<android.content.SharedPreferences>

    val fcmToken: String?

    fun saveFcmToken(token: String)

    fun saveWaitedFcmTokenToBeSentToApi(token: String)
}
