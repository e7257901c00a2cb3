/*
 * Checks the device location settings and acts on the result. A resolvable failure opens the
 * enable-GPS dialog with its resolution, and a missing permission sets ParsedTag. Other failures
 * are ignored, and success forces a location refresh.
 */
package app.search.ui

import app.location.LocationSettingsFailure
import app.location.NoPermission
import app.location.Resolvable
import com.jalbenia.tech.location.search.SearchLocationViewModel

internal suspend fun CheckLocationPermission(vm: SearchLocationViewModel) {
    val result = vm.locationRepository.checkLocationSettings()
    if (result is LocationSettingsFailure) {
        when (val e = result.error) {
            is Resolvable -> {
                vm.dialogState.value = EnableGps(e.resolvable)
            }

            is NoPermission -> {
                vm.dialogState.value = ParsedTag
            }

            else -> {}
        }
    } else {
        vm.refreshLocations(true)
    }
}
