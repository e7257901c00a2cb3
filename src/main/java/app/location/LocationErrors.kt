package app.location

/**
 * Location permission is not granted at all, so the permission dialog must be shown first.
 */
data object NoPermission : LocationError

/**
 * Precise location is not granted: only coarse or none.
 */
data object FineLocationPermission : LocationError
