package app.location

/**
 * Why the current location could not be had.
 */
sealed interface LocationError
