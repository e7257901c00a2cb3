/*
 * Draws a URL image cropped inside a rounded card, sized 100dp square by default. Callers can
 * supply content for the loading and error states.
 */
package app.widget

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.ui.compose2.cardBackgroundColor
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageScope

/**
 * Default width and height used by showUrlImage.
 */
val imageSize = 100.dp

/**
 * Some default behavior is applied: rounded corners and a standard size, to be overridden by the given [modifier]
 */
@Composable
fun showUrlImage(
    modifier: Modifier,
    url: String,
    placeholder: (@Composable SubcomposeAsyncImageScope.() -> Unit)? = null,
    error: (@Composable SubcomposeAsyncImageScope.() -> Unit)? = null
) {
    // An empty url collapses the height to 0dp, so an entry with "" keeps its 100dp width but
    // takes no vertical space.
    val imageModifier = modifier
        .width(imageSize)
        .height(if (url.isEmpty()) 0.dp else imageSize)
    // The Int overload of RoundedCornerShape takes a percentage of the smaller side, so a 100dp
    // card gets 12dp corners.
    Card(
        modifier = imageModifier,
        shape = RoundedCornerShape(12),
        colors = CardDefaults.cardColors(containerColor = cardBackgroundColor())
    ) {
        // The loading and error slots call the given content only when it is non-null and
        // otherwise stay empty. Crop fills the card and trims any overflow.
        SubcomposeAsyncImage(
            model = url,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            loading = { placeholder?.invoke(this) },
            error = { error?.invoke(this) }
        )
    }
}
