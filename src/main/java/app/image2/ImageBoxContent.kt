package app.image2

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalInspectionMode

/**
 * Measures the available space, loads the bitmap, and animates transitions between loading, error, and loaded states.
 *
 * @param url Source URL of the image.
 * @param repository Repository used to load the bitmap.
 * @param painterOverride Painter shown in inspection mode instead of loading by URL.
 * @param loadingContent Content shown while the image is loading.
 * @param errorContent Content shown when loading fails.
 * @param modifier Compose modifier applied to the loaded image.
 * @param alignment Alignment used to position the bitmap inside the layout.
 * @param contentScale Scale mode used when rendering the loaded bitmap.
 * @param colorFilter Optional color filter tint applied to the bitmap.
 */
@Composable
internal fun ImageBoxContent(
    url: String,
    repository: ImageRepository,
    painterOverride: Painter?,
    loadingContent: @Composable BoxWithConstraintsScope.() -> Unit,
    errorContent: @Composable BoxWithConstraintsScope.() -> Unit,
    modifier: Modifier,
    alignment: Alignment,
    contentScale: ContentScale,
    colorFilter: ColorFilter?,
) {
    BoxWithConstraints {
        val isInspectionMode = LocalInspectionMode.current
        // Zero or unbounded constraints become -1, meaning unknown. For example, a maxWidth of
        // Int.MAX_VALUE inside a horizontal scroll gives -1.
        val widthPx = constraints.maxWidth.takeIf { it > 0 && it < Int.MAX_VALUE } ?: -1
        val heightPx = constraints.maxHeight.takeIf { it > 0 && it < Int.MAX_VALUE } ?: -1
        // A missing side borrows the other one. Width -1 with height 300 requests 300x300, and if
        // both are unknown the request stays -1x-1.
        val effectiveWidth = if (widthPx == -1) heightPx else widthPx
        val effectiveHeight = if (heightPx == -1) effectiveWidth else heightPx

        // Remembered without keys, so the state survives recompositions. A new url keeps showing
        // the previous state until its load finishes.
        val bitmapState = remember {
            // The override applies only in inspection mode. Otherwise the state starts as Empty,
            // which shows loadingContent.
            mutableStateOf<ImageState>(
                painterOverride?.takeIf { isInspectionMode }?.let { painter -> ImageState.Loaded(painter) } ?: ImageState.Empty,
            )
        }



        // Keyed on url only, so a size change by itself does not start a reload.
        LaunchedEffect(url) {
            LoadBitmapAction(
                repository,
                url,
                effectiveWidth,
                effectiveHeight,
                bitmapState,
            ).invoke()
        }
        AnimatedContent(bitmapState.value, label = "loading_image_animation") { state ->
            when (state) {
                is ImageState.Loaded -> Image(
                    painter = state.painter,
                    contentDescription = null,
                    modifier = modifier,
                    alignment = alignment,
                    contentScale = contentScale,
                    colorFilter = colorFilter,
                )
                // The slots receive the outer BoxWithConstraints scope rather than the
                // AnimatedContent scope, so they can read the measured constraints.
                ImageState.Empty -> loadingContent(this@BoxWithConstraints)
                ImageState.Failed -> errorContent(this@BoxWithConstraints)
            }
        }
    }
}
