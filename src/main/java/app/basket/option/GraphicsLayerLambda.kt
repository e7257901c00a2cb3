/*
 * Applies two captured animated floats to a graphics layer, one as vertical offset and one as
 * fade, with the pairing chosen by an action code.
 */
package app.basket.option

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

/** Graphics-layer blocks that shift a layer vertically and fade it. */
internal class GraphicsLayerLambda(
    private val action: Int,
    private val captured0: State<Float>,
    private val captured1: State<Float>,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val layer = p1 as GraphicsLayerScope
        when (action) {
            0 -> {
                // An offset of 20 gives translationY -20, moving the layer up.
                layer.translationY = captured0.value * -1
                layer.alpha = 1f - captured1.value
            }

            else -> {
                layer.alpha = 1f - captured0.value
                layer.translationY = captured1.value
            }
        }
    }
}
