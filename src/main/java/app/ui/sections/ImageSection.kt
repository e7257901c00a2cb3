/*
 * Shows a title above a horizontally scrolling strip of 100dp thumbnails, each loaded from the URL
 * that photoUrl gives for its photo. The title and every thumbnail are tappable.
 */
package app.ui.sections

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.common.AppTypography
import app.ui.common.PrimaryTextColor
import app.ui.image.NetworkImage
import app.ui.photos.photoUrl

/**
 * A detail screen's photos: the [title], then a row of thumbnails that scrolls by [listState];
 * tapping one calls [onPhotoClick] with its index, a title tap calls [onAction]. Without photos
 * nothing is shown.
 */
@Composable
fun showImageSection(
    title: String,
    photos: List<Any?>,
    listState: LazyListState,
    onAction: () -> Unit,
    onPhotoClick: (Int) -> Unit,
) {
    // Returning early composes nothing, so neither the title nor an empty row takes space.
    if (photos.isEmpty()) return
    Column {
        // padding comes before clickable, so only the text, not its 16dp side margins, answers
        // taps.
        Text(
            title,
            Modifier.padding(horizontal = 16.dp).clickable(onClick = onAction),
            color = PrimaryTextColor,
            style = AppTypography.sectionTitle,
        )
        // The caller owns listState, so the scroll position lasts as long as the caller keeps that
        // object.
        LazyRow(
            state = listState,
            contentPadding = PaddingValues(16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The click reports the item's list index. The third argument is "photo-" followed by
            // that same index.
            itemsIndexed(photos) { index, photo ->
                NetworkImage(photoUrl(photo), Modifier.size(100.dp).clickable { onPhotoClick(index) }, "photo-$index")
            }
        }
    }
}
