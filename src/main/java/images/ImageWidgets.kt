package images

import Y.invokeComposable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

/** The app's image from a URL in compiled form (RemoteImage); the placeholders are not shown by it. */
object ImageWidgets {
    @JvmStatic
    fun RemoteImage(
        modifier: Modifier, url: String, crossfade: Boolean, description: String?, filter: Any?, loading: Painter?,
        failure: Painter?, scale: ContentScale, composer: Composer, changed: Int, default: Int
    ) = invokeComposable(composer) { RemoteImage(modifier, url, scale) }
}
