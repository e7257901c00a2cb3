/*
 * Loads the user's saved address and toggles it as the selected location. It then starts the
 * permission refresh and query observation as two separate view-model coroutines.
 */
package app.search.ui

import androidx.lifecycle.viewModelScope
import app.model2.AddressEntity
import com.jalbenia.tech.location.search.SearchLocationViewModel
import fi.M_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.ObserveSelectedLocation(vm: SearchLocationViewModel) {
    val address: AddressEntity? = vm.searchRepository
        .fetchAddress(vm.userIdUseCase.getUserId())

    // Skipped when there is no address or a selection is pending. An address equal to the current
    // selection clears it.
    address?.takeIf { !vm.isSelectionPending }?.let {
        if (vm.selectedLocation.value == it) {
            vm.selectedLocation.value = null
        } else {
            vm.selectedLocation.value = it
        }
    }

    vm.viewModelScope.launch(M_2.b) { RequestLocationPermission(vm) }
    vm.viewModelScope.launch(M_2.b) { ObserveSearchFlow(vm) }
}
