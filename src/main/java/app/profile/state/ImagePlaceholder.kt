package app.profile.state

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.compose2.AppColors

/** Stands in the image slot of a place while it has no image: a plain tile of the card colour. */
@Composable
internal fun ImagePlaceholder(image: Any?) {
    Box(Modifier.fillMaxSize().background(AppColors.cardBorder))
}
