// Thin adapter: sizing.ConstraintWidthSet is a humanized name of constraintlayout-compose's
// DimensionDescription built around a Dimension; it stands for that Dimension.
@file:Suppress("FunctionName")

package sizing

import androidx.constraintlayout.compose.Dimension

fun ConstraintWidthSet(dimension: Dimension): Dimension = dimension
