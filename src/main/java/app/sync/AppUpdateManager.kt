/*
 * Tracks whether an app update is available and publishes the result as a StateFlow. refresh runs
 * loadUpdateInfo, which calls the update client through fetchUpdateInfo once the stored check time
 * is older than the hour window. Otherwise it compares a cached offered version code with the
 * installed one. fetchUpdateInfo stores the check time and any offered version code in private
 * SharedPreferences. startUpdate launches the update flow through a caller-supplied launcher.
 */
package app.sync

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.IntentSenderRequest
import androidx.core.content.edit
import app.places.ui.LauncherHolder
import app.ui.common.AppUpdateClient
import app.ui.common.UiHelpers
import app.ui.common.UpdateInfo
import app.ui.common.UpdateOptions
import app.util2.Helpers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class AppUpdateManager(private val context: Context) {

    private val appUpdateManager: AppUpdateClient = synchronized(UiHelpers) { UiHelpers.loggerLazySingleton(context) }
    private val appUpdatePrefs = context.getSharedPreferences(
        "app-update-info-prefs", Context.MODE_PRIVATE
    )

    /**
     * Starts as unavailable and changes only when refresh assigns a result.
     */
    private val updateState = MutableStateFlow<AppUpdateAvailability>(UpdateConstants.unavailable)
    val updateStateFlow: StateFlow<AppUpdateAvailability> = updateState.asStateFlow()

    suspend fun refresh() {
        val result = loadUpdateInfo()
        updateState.value = result
    }

    /**
     * Any exception from either branch, including a missing package, becomes unavailable. With no
     * stored check, the default -1 makes the elapsed time exceed the window, so the first call
     * fetches.
     */
    suspend fun loadUpdateInfo(): AppUpdateAvailability = runCatching {
        val currentTime = System.currentTimeMillis()
        val oneHourMillis = SyncDefaults.oneHourMillis
        val lastCheckTime = appUpdatePrefs.getLong("last-check", -1)

        if (lastCheckTime == 1L || currentTime - lastCheckTime >= oneHourMillis) {
            fetchUpdateInfo()
        } else {
            getCachedUpdateInfo()
        }
    }.getOrElse { UpdateConstants.unavailable }

    @Throws(PackageManager.NameNotFoundException::class)
    private fun getCachedUpdateInfo(): AppUpdateAvailability {
        // -1 means fetchUpdateInfo has never recorded an offered version.
        val availableVersionCode = appUpdatePrefs.getInt("available-version-code", -1)
        if (availableVersionCode == -1) return UpdateConstants.unavailable

        val currentPackageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            context.packageManager.getPackageInfo(context.packageName, 0)?.longVersionCode
        } else {
            context.packageManager.getPackageInfo(context.packageName, 0)?.versionCode
        }

        // Normalizes both API variants to Int; the Long returned on API 28+ is truncated by toInt.
        val currentVersionCode = when (currentPackageInfo) {
            is Long -> currentPackageInfo.toInt()
            is Int -> currentPackageInfo
            else -> null
        }

        // A stored version code that differs from the installed one means the update is still pending
        if (currentVersionCode == null || availableVersionCode != currentVersionCode) {
            // Carries no UpdateInfo, so passing its info to startUpdate makes it fetch again.
            return UpdateAvailable(null)
        }

        return UpdateConstants.unavailable
    }

    suspend fun fetchUpdateInfo(): AppUpdateAvailability {
        val appUpdateInfo = Helpers.requestAppUpdateInfo(appUpdateManager)
        // Written before the availability check, so every completed request restarts the window; a
        // throwing request leaves it unchanged.
        appUpdatePrefs.edit { putLong("last-check", System.currentTimeMillis()) }

        if (appUpdateInfo.updateAvailability == 2) {
            // commit = true writes synchronously, so the code is stored before the result returns.
            appUpdatePrefs.edit(commit = true) {
                putInt("available-version-code", appUpdateInfo.versionCode)
            }
            return UpdateAvailable(appUpdateInfo)
        }
        return UpdateConstants.unavailable
    }

    suspend fun startUpdate(
        appUpdateInfo: UpdateInfo? = null,
        launcher: LauncherHolder? = null,
        resultCode: Int
    ) {
        // If appUpdateInfo is not provided, fetch it
        val info = appUpdateInfo ?: (fetchUpdateInfo() as? UpdateAvailable)?.info

        info?.let { updateInfo ->
            val options = UpdateOptions.defaultOptions(1)

            // The launched flag on the info object prevents a second launch for the same
            // UpdateInfo.
            if (launcher != null && updateInfo.pendingIntentFor(options) != null && !updateInfo.launched) {
                updateInfo.launched = true
                launcher.launcher.launch(
                    IntentSenderRequest.Builder(
                        updateInfo.pendingIntentFor(options)!!.intentSender
                    ).build()
                )
            }
        }
    }
}
