package app.sync

/** No newer version to install (also what the app store's stand-in here always answers). */
data object UpdateUnavailable : AppUpdateAvailability
