/*
 * An input event carrying new text and the address field it belongs to.
 */
package app.location.address

data class OnTextChanged(val value:String,val type: AddressField): AddressInputEvent
