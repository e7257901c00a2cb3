package app.checkout

/** The checkout form's validation errors (EmptyPhoneNumber, EmptyTableNumber, ...) share EmptyFieldBase. */
typealias FormValidationError = EmptyFieldBase

/** The rows of the checkout list (ButtonItem, ...) share TypedItem. */
typealias CheckoutScreenItem = TypedItem
