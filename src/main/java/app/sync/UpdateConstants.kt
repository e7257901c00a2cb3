package app.sync

/** The availability values that AppUpdateManager and the home flow start from. */
object UpdateConstants {
    val unavailable: AppUpdateAvailability = UpdateUnavailable
    val initial: AppUpdateAvailability = UpdateUnavailable
}
