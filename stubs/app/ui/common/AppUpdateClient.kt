// Stand-in for the app store's in-app update client (Play's AppUpdateManager), which is not served
// here: UiHelpers.loggerLazySingleton hands out one client a process, UpdateOptions stands for the
// store's update options, and the client always answers that no update is available. UiHelpers
// also holds the merged bag's SectionTitle(text), which hands on to the app's SectionTitle.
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

    /** The merged bag's section title given its text: hands on to the app's SectionTitle. */
    @androidx.compose.runtime.Composable
    fun SectionTitle(text: String) = app.ui.common.SectionTitle(null, app.data.config.DynamicString(text))
}
