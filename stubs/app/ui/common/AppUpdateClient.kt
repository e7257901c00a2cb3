// Stand-in for the app store's in-app update client (Play's AppUpdateManager), which is not served
// here: UiHelpers.loggerLazySingleton hands out one client a process, UpdateOptions stands for the
// store's update options, and the client always answers that no update is available.
package app.ui.common

import android.content.Context

class AppUpdateClient(val packageName: String) {
    /** The store's answer for this app: never a newer version. */
    fun requestUpdateInfo(): UpdateInfo = UpdateInfo(versionCode = 0, updateAvailability = 1)
}

class UpdateOptions(val updateType: Int) {
    companion object {
        fun defaultOptions(updateType: Int) = UpdateOptions(updateType)
    }
}

object UiHelpers {
    private var client: AppUpdateClient? = null

    fun loggerLazySingleton(context: Context): AppUpdateClient =
        client ?: AppUpdateClient(context.packageName).also { client = it }
}
