package app.location.sheet

import app.model2.AddressEntity
import com.jalbenia.tech.location.LocationSinglePaneViewModel

/**
 * Persists the address selected in the location map sheet.
 *
 * Depending on the location state the address is either handed over as is,
 * or saved together with the user's extra fields (flat/suite, note, business
 * name) and the selected delivery option.
 *
 * @param viewModel location single-pane view model
 * @param onResult callback signalled once saving completes
 */
internal suspend fun LocationSearchLoader(
    viewModel: LocationSinglePaneViewModel,
    onResult: ActivityBackLambda,
) {
    // With no selected address nothing is saved, yet onResult still receives true.
    val address: AddressEntity = viewModel.uiState.value.addressEntity
        ?: return onResult.invoke(true)
    when (viewModel.getLocationState()) {
        is SearchLocationMode -> {
            viewModel
                .reverseGeocoder
                .selectAddress(address, viewModel.isSearching)
        }

        is EditLocationMode, is UpdateAction -> {
            // pendingLocation may be null; then each text field saves as an empty string and the
            // delivery option as null.
            val editUiState = viewModel.pendingLocation
            val flatSuit = editUiState?.flatSuitFloor.orEmpty()
            val note = editUiState?.instructionsForCurrier.orEmpty()
            val business = editUiState?.businessOrBuildingName.orEmpty()
            val delivery =
                editUiState?.deliveryOptions?.firstOrNull {
                    it?.isSelected == true
                }?.option
            viewModel.dataStore.saveAddress(
                model = address,
                flatSuitFloor = flatSuit,
                instructionsCurrier = note,
                businessOrBuildingName = business,
                option = delivery,
            )
        }

        else -> Unit
    }

    // Reached for every location state, including the else branch that saves nothing.
    onResult.invoke(true)
}
