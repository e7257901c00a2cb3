// Thin adapter: app.util.f0_2 is an R8-merged bag; i(x, y) is androidx.compose.ui.geometry.Offset(x, y)
// in its compiled form, the packed Long.
@file:Suppress("ClassName")

package app.util

import androidx.compose.ui.geometry.Offset

object f0_2 {
    @JvmStatic
    fun i(x: Float, y: Float): Long = Offset(x, y).packedValue
}
