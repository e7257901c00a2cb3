/*
 * Form state for the delivery section: the chosen location id, the address text shown, and four
 * text-field states, one for each editable delivery field.
 */
package app.checkout

data class DeliveryDetailsUiState(
    val latLngId: String,
    val displayAddress: String,
    val floorSuitFlat: FormTextFieldUiState,
    val businessOrBuildingName: FormTextFieldUiState,
    val deliveryInstructions: FormTextFieldUiState,
    val deliveryOption: FormTextFieldUiState
)
