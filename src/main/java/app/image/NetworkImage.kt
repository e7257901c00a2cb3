package app.image

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

/**
 * The network image (app.ui.image.NetworkImage) in the compiled form the lambda groups call:
 * modifier, url, five arguments its callers always leave to their defaults (mask 124), the content
 * scale, then the composer and flags.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun NetworkImage(
    modifier: Modifier, url: String?, flag: Boolean, arg3: Any?, arg4: Any?, arg5: Any?, arg6: Any?,
    contentScale: ContentScale, composer: Composer, changed: Int, default: Int
) {
    val draw: @Composable () -> Unit = { app.ui.image.NetworkImage(modifier, url, contentScale = contentScale) }
    (draw as (Composer, Int) -> Unit)(composer, 0)
}
