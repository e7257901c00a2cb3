package app.location.sheet

import app.data.config.DynamicString
import com.jalbenia.tech.location.LocationSinglePaneViewModel

/** Resolve the address for the given coordinates and publish it. */
suspend fun LocationSinglePaneViewModel.fetchLocationSuspend(coordinates: Pair<Double, Double>?) {
    // skip unless lookup is active and coordinates are known
    if (!isLoading() || coordinates == null) return

    // 1) fetch
    val location = resolveAddress(coordinates)
    // Both holders get the same result, and a null result clears both.
    pickedLocation.value = location
    addressHolder.address.value = location

    // 2) map -> bottom bar text
    mapState.value = mapState.value.copy(
        isLoading = false,
        text = DynamicString.Text(
            if (location == null) "" else location.fullAddressLine.joinToString { it.toString() }
        )
    )
}
