/*
 * Applies a float update chosen by variant against the shared MutableFloatState. Variant 0 pushes
 * the stored float onto an s0.T_2 object through h and i. Every other variant computes a float
 * from the incoming value and writes it into the state. The argument is cast without checks, so
 * passing the wrong type for a variant throws ClassCastException.
 */
package app.ui.compose2

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.findRootCoordinates
import s0.N
import s0.h
import s0.i
import app.ui.header.HeaderDimens
import app.ui.scale.ScaleDimens

class GraphicsLayerUpdater(private val applyValue: MutableFloatState, private val variant: Int) : Function1<Any, Unit> {
    override fun invoke(updatedValue: Any) {
        val target = applyValue
        when (variant) {
            0 -> {
                val layer = updatedValue as s0.T_2
                layer.h(target.floatValue)
                layer.i(target.floatValue)
            }
            1 -> {
                // The input is read as a percentage, so 75 becomes 0.75f. Any variant outside 0 to
                // 5 takes this same path.
                val transform = (updatedValue as Number).toFloat() / 100f
                target.floatValue = transform
            }
            2 -> {
                val layer = updatedValue as s0.T_2
                val interpolated = r0.f_2.c(layer.N)
                target.floatValue = interpolated
            }
            3 -> {
                val layer = updatedValue as s0.T_2
                val interpolated = r0.f_2.c(layer.N)
                target.floatValue = interpolated
            }
            4 -> {
                val layer = updatedValue as LayoutCoordinates
                // Stores the top edge of this layout's bounds in root coordinates. For example, it
                // stores 120f when the layout sits 120 px below the root's top.
                val measured = layer.findRootCoordinates().localBoundingBoxOf(layer, true)
                val result = HeaderDimens.offset
                target.floatValue = measured.top
            }
            5 -> {
                val layer = updatedValue as s0.T_2
                val interpolated = r0.f_2.c(layer.N)
                val result = ScaleDimens.offset
                target.floatValue = interpolated
            }
            else -> {
                val transform = (updatedValue as Number).toFloat() / 100f
                target.floatValue = transform
            }
        }
    }
}
