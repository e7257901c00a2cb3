package geo

/** A position as the user's settings keep it: latitude first, longitude second. */
typealias LatLng = Pair<Double, Double>
