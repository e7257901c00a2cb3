package app.location

/**
 * Any answer to a location request.
 */
interface LocationResult
