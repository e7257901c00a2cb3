package images

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.ui.image.NetworkImage

/** The app's image from a URL under the name the loyalty card calls it (app.ui.image.NetworkImage). */
@Composable
fun RemoteImage(modifier: Modifier, url: String, contentScale: ContentScale = ContentScale.Fit) =
    NetworkImage(modifier, url, contentScale = contentScale)
