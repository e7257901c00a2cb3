// Thin adapter: androidx.compose.ui.graphics.a_2 is an R8-merged bag of graphics modifiers;
// a(modifier, block) is Modifier.graphicsLayer(block).
@file:Suppress("ClassName", "UNCHECKED_CAST")

package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier

object a_2 {
    @JvmStatic
    fun a(modifier: Modifier, block: Function1<*, *>): Modifier =
        modifier.graphicsLayer(block as GraphicsLayerScope.() -> Unit)
}
