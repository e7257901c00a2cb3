package app.location

/**
 * The answer to a current-location request: [Success] with the location or [Error] with the reason.
 */
sealed interface LocationResult2 : LocationResult
