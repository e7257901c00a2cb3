package app.location

/**
 * Error due to some reason.
 */
data class Error(val error: LocationError) : LocationResult2 {
    /** The error under the name the search screen's messages read. */
    val reason: LocationError get() = error
}
