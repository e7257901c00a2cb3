/*
 * Groups four String callbacks for the address form's field edits and its delivery option choice.
 */
package app.address.form

data class AddressFormEvents(
    val onFlatSuitFloorChanged: (String) -> Unit,
    val onBusinessOrBuildingNameChanged: (String) -> Unit,
    val onInstructionsForCurrierChanged: (String) -> Unit,
    val onDeliveryOption: (String) -> Unit
)
