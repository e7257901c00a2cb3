package session

import android.content.SharedPreferences
import app.model2.PlacesSession
import app.model2.SessionType
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate

/**
 * The stored session: its type, user id and token, kept in the "session" preferences under the
 * keys below. A missing or blank token means there is no session.
 */
class SessionDao(private val preferences: SharedPreferences) {

    fun getSession(): PlacesSession? {
        val token = preferences.getString(KEY_TOKEN, null)
        if (token.isNullOrEmpty()) return null
        val type = preferences.getString(KEY_TYPE, null)
            ?.let { name -> SessionType.entries.firstOrNull { it.name == name } }
            ?: SessionType.Na
        return PlacesSession(type, preferences.getString(KEY_USER_ID, null).orEmpty(), token)
    }

    fun saveSession(session: PlacesSession) {
        preferences.edit()
            .putString(KEY_TYPE, session.type.name)
            .putString(KEY_USER_ID, session.userId)
            .putString(KEY_TOKEN, session.token)
            .apply()
    }

    /** Emits the current session, then again each time it is saved or cleared. */
    fun observeSession(): Flow<PlacesSession?> = callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ -> trySend(getSession()) }
        preferences.registerOnSharedPreferenceChangeListener(listener)
        trySend(getSession())
        awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }.conflate()

    companion object {
        const val PREFERENCES = "session"
        const val KEY_TYPE = "session-type"
        const val KEY_USER_ID = "session-user-id"
        const val KEY_TOKEN = "session-token"
    }
}
