package app.location.address

/**
 * The free-text fields of the address form.
 */
enum class AddressField {
    FlatSuitFloor,
    BusinessOrBuildingName,
    InstructionsForCurrier,
}
