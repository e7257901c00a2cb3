package app.location

/**
 * Location unavailable.
 */
data class NotUsable(val error: LocationError) : LocationResult {

}
