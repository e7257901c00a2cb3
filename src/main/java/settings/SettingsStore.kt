package settings

import android.content.SharedPreferences
import app.auth2.AuthRepository
import result2.SuccessResult

/**
 * The app's stored settings: the token a magic-login link carried, until sign-in uses it. Saving
 * it signs the user in with it (AuthRepository.loginWithMagicLink); a token that signed in is
 * used up and no longer kept.
 */
class SettingsStore(val preferences: SharedPreferences, private val authRepository: AuthRepository) {
    suspend fun saveToken(token: String) {
        preferences.edit().putString(KEY_MAGIC_LOGIN_TOKEN, token).apply()
        if (authRepository.loginWithMagicLink(token) is SuccessResult) {
            preferences.edit().remove(KEY_MAGIC_LOGIN_TOKEN).apply()
        }
    }

    companion object {
        const val KEY_MAGIC_LOGIN_TOKEN = "magic-login-token"
    }
}
