// Thin adapter: i1.s_2 holds constraintlayout-compose's Dimension values that the code reads
// (x = fillToConstraints, y = wrapContent).
@file:Suppress("ClassName")

package i1

import androidx.constraintlayout.compose.Dimension

object s_2 {
    @JvmField val x: Dimension = Dimension.fillToConstraints
    @JvmField val y: Dimension = Dimension.wrapContent
}
