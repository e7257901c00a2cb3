/*
 * Immutable home screen state: active address text and coordinates, update availability, item
 * state, preference count text, location mode.
 */
package app.home

import Hh.i_2

data class HomeUiState(
    val activeAddressText: String,
    val activeAddressLatLng: i_2?,
    val appUpdateAvailability: app.sync.AppUpdateAvailability,
    val itemsUiState: ItemsUiState,
    val selectedPreferencesCount: String,
    val isCurrentLocation: Boolean
)
