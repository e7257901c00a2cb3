// Thin adapter: ConstrainedDimension(d) stands for constraintlayout-compose's internal
// DimensionDescription built from a dimension spec; the public Dimension value is that description.
package app.ui.lambda3

fun ConstrainedDimension(dimension: androidx.constraintlayout.compose.Dimension): androidx.constraintlayout.compose.Dimension = dimension
