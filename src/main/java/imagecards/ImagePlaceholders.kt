package imagecards

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter

/** What a remote image shows while it loads (light grey) and when it fails (darker grey). */
object ImagePlaceholders {
    @JvmField val loading: Painter = ColorPainter(Color(0xFFE0E0E0))
    @JvmField val failure: Painter = ColorPainter(Color(0xFF9E9E9E))
}
