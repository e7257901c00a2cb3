// Thin adapter: resources.AppUtils is the merged helper the code loads drawables through;
// loadPainterResource(id) is Compose's painterResource.
package resources

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

object AppUtils {
    @Composable
    fun loadPainterResource(id: Int): Painter = painterResource(id)
}
