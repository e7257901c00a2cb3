// Thin adapter: s0.T_2 is the obfuscated name of androidx.compose.ui.graphics.GraphicsLayerScope;
// a/h/i set alpha, scaleX and scaleY, and N is the layer size packed in a Long (width, height).
@file:Suppress("ClassName", "FunctionName")

package s0

import androidx.compose.ui.graphics.GraphicsLayerScope

typealias T_2 = GraphicsLayerScope

fun GraphicsLayerScope.a(alpha: Float) { this.alpha = alpha }
fun GraphicsLayerScope.h(scale: Float) { scaleX = scale }
fun GraphicsLayerScope.i(scale: Float) { scaleY = scale }
val GraphicsLayerScope.N: Long
    get() = (size.width.toRawBits().toLong() shl 32) or (size.height.toRawBits().toLong() and 0xFFFFFFFFL)
