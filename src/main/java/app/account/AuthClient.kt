package app.account

/**
 * What PlacesSync refreshes the user's diet and allergy preference lists through at start.
 * app.preferences.PreferencesRepository.refresh does that work; it implements this once it is in
 * the build.
 */
interface AuthClient {
    suspend fun refreshPreferences()
}
