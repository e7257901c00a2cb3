/*
 * Immutable delivery location and notes text, with the value equality and copy that a data class
 * gives.
 */
package orderdetails.ui

data class DeliveryDetailsUiState(
    val location: String,
    val deliveryNotes: String
)
