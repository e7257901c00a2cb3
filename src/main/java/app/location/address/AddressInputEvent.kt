package app.location.address

/**
 * An event from the address form.
 */
interface AddressInputEvent
