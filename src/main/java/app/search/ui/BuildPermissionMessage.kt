/*
 * Turns the current location lookup into the title, subtitle and flags of the current-location
 * row. While state is true, or when there is no lookup result, fixed resource texts are used.
 * Otherwise an Error maps to resource texts chosen by its reason, and a Success shows the found
 * address as formatted strings, falling back to resource texts when the address is null. The
 * passed command is handed through unchanged.
 */
package app.search.ui

import app.data.config.DynamicString
import app.data.config.ResourceText
import app.data.config.UiText
import app.location.Error
import app.location.FineLocationPermission
import app.location.LocationLookupResult
import app.location.Success
import app.model2.AddressEntity
import app.ui4.formatFirstLastName
import app.ui4.formatRegionLine
import com.jalbenia.tech.location.search.SearchLocationViewModel

internal suspend fun BuildPermissionMessage(
    vm: SearchLocationViewModel,
    command: LocationCommand?,
    state: Boolean,
    permissionState: LocationLookupResult?,
    exactLocation: AddressEntity?
): CurrentLocationUiState {
    // True for any Success, even while state reports loading.
    val approximate = permissionState is Success

    val approximateLocation = permissionState?.let { if (it is Success) it.location.address else null }

    // Selected only when the lookup succeeded and both addresses exist with exactly equal
    // coordinates: 60.17/24.94 against 60.17/24.94 selects, while any difference in either
    // coordinate does not.
    val isExactLocation = approximate && exactLocation != null && approximateLocation != null &&
            exactLocation.latitude == approximateLocation.latitude &&
            exactLocation.longitude == approximateLocation.longitude

    val title: UiText = if (!state && permissionState != null) {
        when (permissionState) {
            is Error -> if (permissionState.reason is FineLocationPermission) {
                ResourceText(2131952855)
            } else {
                ResourceText(2131952854)
            }

            is Success -> {
                val location = permissionState.location.address
                if (location != null) DynamicString(location.formatFirstLastName()) else ResourceText(2131952852)
            }
        }
    } else {
        // Reached when state is true or permissionState is null; the title then depends only on
        // whether the view model is searching.
        ResourceText(if (vm.isSearchingLocation()) 2131952861 else 2131952849)
    }

    val subtitle: UiText = if (!state && permissionState != null) {
        when (permissionState) {
            is Error -> if (permissionState.reason is FineLocationPermission) {
                val repository = vm.locationRepository
                // only coarse location granted gets its own message
                if (!repository.hasPermission("android.permission.ACCESS_FINE_LOCATION") &&
                    !repository.hasPermission("android.permission.ACCESS_COARSE_LOCATION") ||
                    repository.hasPermission("android.permission.ACCESS_FINE_LOCATION")
                ) {
                    // Chosen when neither fine nor coarse permission is granted, and also when
                    // fine is granted, so both cases share one text.
                    ResourceText(2131952844)
                } else {
                    ResourceText(2131952856)
                }
            } else {
                ResourceText(2131952853)
            }

            is Success -> {
                val location = permissionState.location.address
                if (location != null) DynamicString(location.formatRegionLine()) else ResourceText(2131952851)
            }
        }
    } else {
        ResourceText(2131952850)
    }

    return CurrentLocationUiState(
        isLoading = state,
        isSuccess = approximate,
        isSelected = isExactLocation,
        title = title,
        subTitle = subtitle,
        command = command
    )
}
