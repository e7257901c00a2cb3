// Thin adapter: the compiled form of coil's SubcomposeAsyncImageScope.SubcomposeAsyncImageContent
// (modifier, painter, contentDescription, alignment, contentScale, alpha, colorFilter, composer,
// changed), called from a non-composable function that was handed the composer. Hands on to the
// real composable (clipToBounds, added since, takes its default).
@file:Suppress("UNCHECKED_CAST")

package coil.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

fun SubcomposeAsyncImageScope.SubcomposeAsyncImageContent(
    modifier: Modifier, painter: Painter, contentDescription: String?, alignment: Alignment,
    contentScale: ContentScale, alpha: Float, colorFilter: ColorFilter?, composer: Composer, changed: Int
) {
    val scope = this
    val draw: @Composable () -> Unit = {
        scope.SubcomposeAsyncImageContent(modifier, painter, contentDescription, alignment, contentScale, alpha, colorFilter)
    }
    (draw as (Composer, Int) -> Unit)(composer, 0)
}
