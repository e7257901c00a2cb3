/*
 * An input event carrying the delivery option row that was tapped.
 */
package app.location.address

import app.delivery.DeliveryOptionUiState

data class DeliveryOptionClicked(val item:DeliveryOptionUiState):AddressInputEvent
