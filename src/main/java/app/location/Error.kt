package app.location

/**
 * Error due to some reason.
 */
data class Error(val error: LocationError) : LocationResult2
