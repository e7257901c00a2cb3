/*
 * Holds the address form's text fields and its delivery options, whose list entries may be null.
 */
package app.address.form

import app.delivery.DeliveryOptionUiState as AddressDeliveryOption

data class AddressFormState(
    val addressText: String,
    val flatSuitFloor: String,
    val businessOrBuildingName: String,
    val instructionsForCurrier: String,
    val deliveryOptions: List<AddressDeliveryOption?>
)
