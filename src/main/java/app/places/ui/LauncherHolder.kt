package app.places.ui

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest

/** Holds the activity's launcher that AppUpdateManager starts the store's update flow with. */
class LauncherHolder(val launcher: ActivityResultLauncher<IntentSenderRequest>)
