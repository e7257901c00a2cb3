/*
 * Bundles the painter and display settings handed to image content together with the enclosing
 * BoxScope. BoxScope's members are delegated to that scope, so content can use box placement
 * directly, and align is routed through the parent scope explicitly. As a data class, equality
 * covers every constructor property, including the private parent scope.
 */
package app.image

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.graphics.ColorFilter

data class SubcomposeImageScope(
    private val parentScope: BoxScope,
    val painter: ImagePainter,
    val contentDescription: String?,
    val alignment: Alignment,
    val contentScale: ContentScale,
    val alpha: Float,
    val colorFilter: ColorFilter?
) : ImageScope, BoxScope by parentScope {

    override fun Modifier.align(alignment: Alignment): Modifier = with(parentScope) {
        align(alignment)
    }

    override fun toString(): String {
        return "RealSubcomposeAsyncImageScope(parentScope=$parentScope, painter=$painter, contentDescription=$contentDescription, alignment=$alignment, contentScale=$contentScale, alpha=$alpha, colorFilter=$colorFilter)"
    }
}
