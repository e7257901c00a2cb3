package app.model2

/**
 * Where the courier leaves a delivery at this address; [id] is the row of the delivery-option table
 * that an address's details point at (deliveryOptionId).
 */
enum class AddressForm(val id: Int) {
    MeetDoor(1),
    MeetOutside(2),
    LeaveDoor(3),
    ;

    companion object {
        fun fromId(id: Int): AddressForm? = entries.firstOrNull { it.id == id }
    }
}
