package gallery

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import app.ui.sections.showImageSection
import media.Photo

/**
 * The article screen's photos, as the event screen shows them ([showImageSection]): a tap on a
 * photo calls [onPhotoClick] with its index; [onAction] (the link handler) is handed the index of
 * the first photo when the title is tapped.
 */
@Composable
fun PhotoGallerySection(
    title: String,
    photos: List<Photo>,
    listState: LazyListState,
    onAction: (Int) -> Unit,
    onPhotoClick: (Int) -> Unit,
) = showImageSection(title, photos, listState, { onAction(0) }, onPhotoClick)
