/*
 * Forces a location refresh on the view model by passing true.
 */
package app.search.ui

import com.jalbenia.tech.location.search.SearchLocationViewModel

internal suspend fun RequestLocationPermission(vm: SearchLocationViewModel) {
    vm.refreshLocations(true)
}
