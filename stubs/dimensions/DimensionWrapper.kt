// Thin adapter: dimensions.DimensionWrapper builds constraintlayout-compose's DimensionDescription
// (internal there) from its symbol, e.g. "spread" = Dimension.fillToConstraints.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package dimensions

import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.DimensionDescription

fun DimensionWrapper(symbol: String): Dimension = DimensionDescription(symbol)
