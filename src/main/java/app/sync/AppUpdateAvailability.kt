package app.sync

/**
 * Whether a newer version of the app can be installed; the home screen shows its update banner
 * for UpdateAvailable.
 */
sealed interface AppUpdateAvailability
