/*
 * Pairs a latitude and longitude with a list of category strings.
 */
package app.model2

data class BusinessLocationAndCategories(
	val latitude: Double,
	val longitude: Double,
	val categories: List<String>,
)
