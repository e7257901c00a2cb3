package photos

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import app.ui.photos.PhotoDialog
import media.Photo

/**
 * The article screen's frame: its [topBar] and [content] (handed the padding below the bar), and
 * the same photo viewer over it as the event screen's ([app.ui.photos.PhotoViewerScaffold]).
 */
@Composable
fun PhotoViewerScaffold(
    photos: List<Photo>,
    visible: Boolean,
    selectedIndex: Int,
    topBar: @Composable () -> Unit,
    content: @Composable (PaddingValues) -> Unit,
    onDismiss: () -> Unit,
) {
    Scaffold(topBar = topBar) { padding -> content(padding) }
    PhotoDialog(photos, visible, selectedIndex, onDismiss)
}
