package errors

/**
 * The app's invalid-argument error: thrown when a value matches none of the handled cases (the
 * code form, IllegalArgumentHolder(0)) or reported with a message.
 */
class IllegalArgumentHolder(message: String?) : IllegalArgumentException(message) {
    constructor(@Suppress("UNUSED_PARAMETER") code: Int) : this(null)
}
