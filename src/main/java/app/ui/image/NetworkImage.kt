package app.ui.image

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import coil.compose.AsyncImage

/** Grey stand-in shown while an image loads and where it can't be loaded. */
private val placeholder = ColorPainter(Color(0xFFD9D9D9))

/**
 * The app's image from a URL, loaded with coil. [size] (width, height) fixes the image's size when
 * given; a grey placeholder shows while it loads and where it fails.
 */
@Composable
fun NetworkImage(
    modifier: Modifier = Modifier,
    url: String?,
    size: Pair<Dp, Dp>? = null,
    contentScale: ContentScale = ContentScale.Fit,
    contentDescription: String? = null,
) {
    AsyncImage(
        model = url,
        contentDescription = contentDescription,
        modifier = if (size != null) modifier.size(size.first, size.second) else modifier,
        placeholder = placeholder,
        error = placeholder,
        contentScale = contentScale,
    )
}

/** The same image with the URL first, as the detail screens call it. */
@Composable
fun NetworkImage(url: String?, modifier: Modifier, contentDescription: String?) =
    NetworkImage(modifier, url, contentDescription = contentDescription)
