/*
 * Data holder for the home screen's callbacks: opening the location, opening map/list, and
 * update-banner events.
 */
package app.home

import app.places.ui.NewVersionBannerEvents

data class AriseHomeScreenEvents(
    val onOpenLocation: () -> Unit,
    val onOpenMapAndList: (selectedPlacesOrNull: List<Place?>?, address: Address?) -> Unit,
    val newVersionBannerEvents: NewVersionBannerEvents
)
