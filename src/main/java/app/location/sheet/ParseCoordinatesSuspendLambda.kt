/*
 * Parses a "lat,lng" string and looks up the address at that point. When one is found, it
 * publishes the address to the view model and clears awaitingInitialAddress.
 */
package app.location.sheet

import com.jalbenia.tech.location.LocationSinglePaneViewModel

/** Resolve the address for a "lat,lng" coordinates mode. */
suspend fun parseCoordinates(mode: CoordinatesLocationMode, viewModel: LocationSinglePaneViewModel) {
    val parts = mode.coordinates.split(",")
    // Input without exactly one comma is ignored.
    if (parts.size != 2) return

    val coordinateSource = viewModel.locationResolver
    val searchParams = viewModel.searchParamsSource.load()

    val lat = parts.first().toDouble()
    val lng = parts.last().toDouble()

    val addressResult = coordinateSource.findAddress(searchParams, lat, lng)

    addressResult?.let { location ->
        viewModel.awaitingInitialAddress = false
        viewModel.pickedLocation.value = location
        viewModel.addressHolder.address.value = location
    }
}
