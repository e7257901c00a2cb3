/*
 * Per-user home settings; latLng and isUsingCurrentLocation may be null when no value is known.
 */
package app.home

import Hh.i_2
import app.model2.SessionType

data class HomeUserSettings(
    val userId: String,
    val placesSessionType: SessionType,
    val latLng: i_2?,
    val isUsingCurrentLocation: Boolean?,
    val address: String,
    val updateAvailability: app.sync.AppUpdateAvailability
)
