package settings

import android.content.SharedPreferences

/** The app's stored settings: the token a magic-login link carried, until sign-in uses it. */
class SettingsStore(val preferences: SharedPreferences) {
    fun saveToken(token: String) {
        preferences.edit().putString(KEY_MAGIC_LOGIN_TOKEN, token).apply()
    }

    companion object {
        const val KEY_MAGIC_LOGIN_TOKEN = "magic-login-token"
    }
}
