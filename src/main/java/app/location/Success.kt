package app.location

import app.model2.AndroidLocation

/**
 * Location retrieved.
 */
data class Success(@JvmField val location: AndroidLocation) : LocationResult2
