package app.cart.ui

/** The option choice kind under the name BasketItemMapper uses. */
typealias OptionType = ParsedTag
