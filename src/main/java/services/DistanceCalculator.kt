package services

import app.model2.DistanceUnit
import location.LatLng2

/** The distance from the user to a place, in the unit asked for; null when the place has no coordinates. */
class DistanceCalculator {
    /** distance under the name the home screen's refresh calls. */
    fun now(units: DistanceUnit, location: Pair<Double, Double>, coordinates: LatLng2?): Double? =
        distance(units, location, coordinates)

    fun distance(units: DistanceUnit, location: Pair<Double, Double>, coordinates: LatLng2?): Double? =
        coordinates?.let {
            app.mellalix.DistanceCalculator.distanceBetween(units, location.first, location.second, it.first, it.second)
        }
}
