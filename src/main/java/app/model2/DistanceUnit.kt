package app.model2

/** The unit a distance is given in; DistanceCalculator relies on this order. */
enum class DistanceUnit { Meters, Kilometers, Miles, Yards }
