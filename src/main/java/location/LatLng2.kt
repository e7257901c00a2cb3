package location

/** A place's position: latitude first, longitude second. */
typealias LatLng2 = Pair<Double, Double>
