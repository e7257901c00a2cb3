/*
 * Pairs a distance's display string with its numeric value and unit.
 */
package app.model2

data class FormattedDistance(
    val stringValue: String,
    val doubleValue: Double,
    val unit: DistanceUnit
)
