/*
 * Pairs an address with its stored details record, which may be null.
 */
package app.address

import app.model2.AddressDetailsEntity
import app.model2.AddressEntity

data class DeliveryAddress(val address: AddressEntity, val details: AddressDetailsEntity?) {
}
