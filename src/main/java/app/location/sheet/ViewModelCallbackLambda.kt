/*
 * Two-argument callbacks, chosen by mode, that write into the location view model.
 */
package app.location.sheet

import com.jalbenia.tech.location.LocationSinglePaneViewModel
import app.model2.AddressEntity

class ViewModelCallbackLambda(private val viewModel: LocationSinglePaneViewModel, private val mode: Int) :
    Function2<Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?) {
        when (mode) {
            0 -> {
                p1 as Boolean
                val location = p2 as Pair<*, *>
                // Mode 0 ignores the Boolean and stores the pair as the selected location only
                // while the view model reports loading.
                if (viewModel.isLoading()) {
                    viewModel.selectedLocation.setValue(location)
                }
            }
            else -> {
                val value = p1 as AddressEntity?
                val isUpdate = p2 as Boolean
                // Searching is true only when a non-null address arrives with the update flag set;
                // a null address clears both stored locations.
                viewModel.isSearching = value != null && isUpdate
                viewModel.pickedLocation.setValue(value)
                viewModel.repository.oldLocation.setValue(value)
            }
        }
    }
}
