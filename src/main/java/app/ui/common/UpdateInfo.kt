package app.ui.common

/** A newer version of the app that the store offers: its version code. */
data class UpdateInfo(val versionCode: Int)
