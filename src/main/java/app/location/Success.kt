package app.location

import app.model2.AndroidLocation

/**
 * Location retrieved.
 */
data class Success(val location: AndroidLocation) : LocationResult2
