package app.image2

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

/**
 * Public async image composable that internally branches between Loading, Loaded, and Failed UI.
 *
 * @param url Source URL of the image.
 * @param repository Repository used to load the bitmap.
 * @param modifier Compose modifier applied to the loaded image.
 * @param contentScale Scale mode used when rendering the loaded bitmap.
 * @param colorFilter Optional color filter tint applied to the bitmap.
 * @param painter Painter shown in inspection mode instead of loading by URL.
 * @param alignment Alignment used to position the bitmap inside the layout.
 * @param loading Content shown while the image is loading.
 * @param error Content shown when loading fails.
 */
@Composable
fun AsyncImageContent(
    url: String,
    repository: ImageRepository,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    colorFilter: ColorFilter? = null,
    painter: Painter? = null,
    alignment: Alignment = Alignment.Center,
    loading: @Composable BoxWithConstraintsScope.() -> Unit = EmptyContentLambda.default,
    error: @Composable BoxWithConstraintsScope.() -> Unit = EmptyContentLambda.other,
) {
    // A thin wrapper that only renames parameters and passes them on unchanged. The painter
    // becomes painterOverride, and loading and error become the content slots. The default slots
    // draw nothing, so the box stays empty while loading and on failure.
    ImageBoxContent(
        url = url,
        repository = repository,
        painterOverride = painter,
        modifier = modifier,
        contentScale = contentScale,
        alignment = alignment,
        colorFilter = colorFilter,
        loadingContent = loading,
        errorContent = error,
    )
}
