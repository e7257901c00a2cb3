package app.places3

/** What AddressResolver.resolveAddress did: the user already had an active location, or a default address was applied. */
enum class AddressResolution {
    AlreadySet,
    DefaultApplied,
}
