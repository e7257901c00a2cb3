package settings

import android.content.SharedPreferences
import app.auth2.AuthRepository
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import result2.SuccessResult
import sync.SyncStatus

/**
 * The app's stored settings: the token a magic-login link carried, until sign-in uses it. Saving
 * it signs the user in with it (AuthRepository.loginWithMagicLink); a token that signed in is
 * used up and no longer kept. The sign-in waits for the start's sync ([startSync], which
 * MainActivityViewModel marks Running before it launches it and which registers a guest when it
 * finds no session), so that guest session can't overwrite the link's.
 */
class SettingsStore(
    val preferences: SharedPreferences,
    private val authRepository: AuthRepository,
    private val startSync: StateFlow<SyncStatus>,
) {
    suspend fun saveToken(token: String) {
        preferences.edit().putString(KEY_MAGIC_LOGIN_TOKEN, token).apply()
        startSync.first { it != SyncStatus.Running }
        if (authRepository.loginWithMagicLink(token) is SuccessResult) {
            preferences.edit().remove(KEY_MAGIC_LOGIN_TOKEN).apply()
        }
    }

    companion object {
        const val KEY_MAGIC_LOGIN_TOKEN = "magic-login-token"
    }
}
