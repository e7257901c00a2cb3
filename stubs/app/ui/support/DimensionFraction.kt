// Thin adapter: app.ui.support.DimensionFraction is a humanized name of constraintlayout-compose's
// percent dimension (DimensionFraction(f, mask) = Dimension.percent(f)).
@file:Suppress("FunctionName")

package app.ui.support

import androidx.constraintlayout.compose.Dimension

fun DimensionFraction(fraction: Float, mask: Int): Dimension = Dimension.percent(fraction)
