package image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The network image (app.ui.image.NetworkImage) as the article screen names it. */
@Composable
fun NetworkImage(modifier: Modifier, url: String?, contentDescription: String?) =
    app.ui.image.NetworkImage(modifier, url, contentDescription = contentDescription)
