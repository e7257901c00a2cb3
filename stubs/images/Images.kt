// Thin adapter: Images.image is foundation's Image(painter, contentDescription, modifier,
// alignment, contentScale, alpha, colorFilter) in compiled form (composer, change flags, default
// mask); hands on to Qe.f_2.j. The package image aliases it.
package images

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

object Images {
    @JvmStatic
    fun image(
        painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?,
        contentScale: ContentScale?, alpha: Float, colorFilter: ColorFilter?, composer: Composer, changed: Int, default: Int
    ) = Qe.f_2.j(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer, changed, default)
}
