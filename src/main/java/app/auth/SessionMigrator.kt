package app.auth

import android.util.Base64
import android.util.Log
import app.auth2.AuthCredentials
import app.auth2.AuthRepository
import app.user.UserRepository
import auth.LoginType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import app.model2.SessionType
import app.model2.PlacesSession
import org.json.JSONObject
import result2.SuccessResult

class SessionMigrator(
    private val authRepository: AuthRepository,
    private val userRepository: UserRepository
) {
    fun buildSessionRequest() = AvailabilityDaoImpl(authRepository.observeUser(), 0)

    suspend fun fetchUserId(): String {
        // Each call builds a new flow and suspends until its first value arrives.
        return buildSessionRequest().first().token
    }

    suspend fun fetchSessionId(): String {
        return buildSessionRequest().first().userId
    }

    suspend fun migrateV1Session() {

        val existingSession = authRepository.observeUser().firstOrNull() as PlacesSession?
        Log.e("[V1TOV2]", "CURRENT SESSION TYPE ${existingSession?.type}")
        // Migration continues only for Na or Guest sessions. A null session gives a null type and
        // returns here.
        if (existingSession?.type !== SessionType.Na && existingSession?.type !== SessionType.Guest)
            return
        val v1Prefs = authRepository.session.placesPreferences.value
        val v1Token = v1Prefs.getString("authorization", "") ?: ""
        // The user id is read from the payload part of the stored v1 JWT.
        val v1UserId = if (v1Token.isNotEmpty()) {
            // A JWT needs exactly three dot-separated parts. The payload is the second one.
            val parts = v1Token.split(".")
            if (parts.size == 3) {
                // A decode or JSON failure yields an empty id instead of throwing.
                val payloadJson = runCatching {
                    String(
                        Base64.decode(
                            parts[1],
                            Base64.URL_SAFE
                        ), Charsets.UTF_8
                    )
                }.getOrNull()
                val json = payloadJson?.let { runCatching { JSONObject(it) }.getOrNull() }
                if (json?.has("userId") == true) json.getString("userId").orEmpty() else ""
            } else ""
        } else ""
        // The v1 prefs are cleared only after a successful fetch, so an unreadable token stays
        // stored. commit() writes synchronously.
        val authCredentials = if (v1Token.isNotEmpty() && v1UserId.isNotEmpty()) {
            AuthCredentials(v1Token, v1UserId)
        } else {
            null
        }
        if (authCredentials == null) return
        var v1User = userRepository.fetchUserWithToken(authCredentials)
        Log.e("[V1TOV2]", "fetchUserV1 ${v1User is SuccessResult}")
        // The push token is registered only if fetching with the v1 credentials succeeded. Only then
        // are the v1 prefs cleared.
        if (v1User is SuccessResult){
            authRepository.registerPushToken(LoginType.Email, authCredentials.userId, authCredentials.token)
            authRepository.session.placesPreferences.value.edit().clear().commit()
        }
    }
}
