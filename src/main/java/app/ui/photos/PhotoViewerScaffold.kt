package app.ui.photos

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.widget.showUrlImage
import media.Photo

/** The address of one photo of a detail screen: a [Photo], or the address itself. */
fun photoUrl(photo: Any?): String = (photo as? Photo)?.url ?: photo?.toString().orEmpty()

/**
 * A detail screen with its [topBar] and [content] (handed the modifier that keeps it below the
 * bar), and over it, while [visible], the photo of [photos] at [selectedIndex] on black; tapping
 * it or going back calls [onDismiss]. An index outside [photos] shows no photo.
 */
@Composable
fun PhotoViewerScaffold(
    photos: List<Any?>,
    visible: Boolean,
    selectedIndex: Int,
    topBar: @Composable () -> Unit,
    content: @Composable (Modifier) -> Unit,
    onDismiss: () -> Unit,
) {
    Scaffold(topBar = topBar) { padding ->
        content(Modifier.padding(padding))
    }
    PhotoDialog(photos, visible, selectedIndex, onDismiss)
}

/** While [visible], the photo of [photos] at [selectedIndex] on black; a tap or back calls [onDismiss]. */
@Composable
fun PhotoDialog(photos: List<Any?>, visible: Boolean, selectedIndex: Int, onDismiss: () -> Unit) {
    val photo = photos.getOrNull(selectedIndex)
    if (visible && photo != null) {
        Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
            Box(
                Modifier.fillMaxSize().background(Color.Black).clickable(onClick = onDismiss),
                contentAlignment = Alignment.Center,
            ) {
                showUrlImage(Modifier.fillMaxWidth(), photoUrl(photo))
            }
        }
    }
}
