package settings

import android.content.SharedPreferences

/** The app's stored settings. */
class SettingsStore(val preferences: SharedPreferences)
