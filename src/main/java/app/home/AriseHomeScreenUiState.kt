/*
 * Immutable snapshot of address text, location mode, sign-in state and update availability.
 */
package app.home

data class AriseHomeScreenUiState(
    val address: String,
    val isCurrentLocation: Boolean,
    val isSignedIn: Boolean,
    val updateAvailability: app.sync.AppUpdateAvailability,
)
