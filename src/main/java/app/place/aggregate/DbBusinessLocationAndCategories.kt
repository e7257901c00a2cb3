/*
 * Holder pairing a list of category strings with a list of coordinates.
 */
package app.place.aggregate

data class DbBusinessLocationAndCategories(
    val categories: List<String>,
    val coordinates: List<Double>,
)
