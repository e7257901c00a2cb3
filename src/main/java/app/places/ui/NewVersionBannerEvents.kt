/*
 * Groups the banner callbacks: start an update for an AppVersion, or cancel it.
 */
package app.places.ui

data class NewVersionBannerEvents(
    val onStartAppUpdate: (AppVersion) -> Unit,
    val onUpdateCanceled: () -> Unit
)
