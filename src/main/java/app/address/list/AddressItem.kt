package app.address.list

import app.model2.AddressEntity

/** A row of the address list: its location id, address line, details line, the address and whether it is the selected one. */
data class AddressItem(
    val id: String,
    val title: String,
    val details: String,
    val address: AddressEntity,
    val isSelected: Boolean,
)
