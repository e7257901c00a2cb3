package geo

/** A position read back from a parcel: latitude first, longitude second (the same as location.LatLng2). */
typealias LatLng2 = Pair<Double, Double>
