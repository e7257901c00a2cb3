/*
 * Groups one user's address details for a location; deliveryOption may be null.
 */
package app.model2

data class AddressDetailsEntity(
    val userId: String,
    val locationId: String,
    val flatSuitFloor: String,
    val deliveryOption: AddressForm?,
    val instructions: String,
    val businessOrBuildingName: String,
)
