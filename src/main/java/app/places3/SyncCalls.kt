package app.places3

import app.auth.AuthManager
import app.model2.PlacesSession
import app.model2.SessionType

/** The session's type, as PlacesSync.signInAndRefresh reads it. */
val PlacesSession.userType: SessionType get() = type

/** The session's token: a guest session without one has not been opened against the backend yet. */
val PlacesSession.address: String get() = token

/** Runs [refresh] (a new guest login, RefreshUserSuspendLambda) and hands on what it returns. */
suspend fun AuthManager.refreshUser(refresh: suspend () -> Any?): Any? = refresh()

/** Reloads the diet and allergy preference lists into the cache (PreferencesRepository.refresh). */
suspend fun app.account.AuthClient.refreshPreferences() = refresh()
