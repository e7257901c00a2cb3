// Thin adapter: resources.ResourcePainters is Compose's painterResource, called with the composer the
// compiled-form code hands it; it hands on to resources.PainterResources.
package resources

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter

object ResourcePainters {
    @JvmStatic
    fun loadPainterResource(composer: Composer, id: Int): Painter = PainterResources.painterResource(composer, id)
}
