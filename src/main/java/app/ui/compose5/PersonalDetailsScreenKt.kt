/*
 * Draws the personal-details header: Cancel at the left, a round photo in the centre and Save at
 * the right, all pinned to the top of a ConstraintLayout. Taps go to the callbacks of a
 * PersonalDetailsTopBarEvents value. When enabled is false, the whole header is dimmed, and Save
 * and the photo ignore taps. photoSize is shared with a spacer that reserves a gap as tall as the
 * photo.
 */
package app.ui.compose5

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.common.ui.ClickableText
import app.data.config.UiText
import coil.compose.AsyncImage

/**
 * Edge length of the photo and height of the placeholder spacer, so changing it resizes both.
 */
val photoSize = 68.dp

/** Grey circle shown while the photo loads and where there is none, so the photo action can be seen. */
private val photoPlaceholder = ColorPainter(Color(0xFFD9D9D9))

/**
 * Cancel gets no enabled flag, so while the header is disabled it is only dimmed and still calls
 * onCancel.
 */
@Composable
fun PersonalDetailsHeader(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    events: PersonalDetailsTopBarEvents = PersonalDetailsTopBarEvents(),
    imgUrl: String,
) {
    ConstraintLayout(
        modifier = modifier
            // The whole header is dimmed while it is disabled
            .alpha(if (enabled) 1f else 0.5f)
            .fillMaxWidth()
            .wrapContentHeight(),
    ) {
        // There is one reference per child, and every child's top links to the parent top, so only
        // the horizontal anchors differ.
        val (cancelRef, photoRef, saveRef) = createRefs()

        TextButton(
            onClick = { events.onCancel() },
            modifier = Modifier.constrainAs(cancelRef) {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
            },
        ) {
            Text(text = "Cancel")
        }

        // Crop fills the square before the circle clip, so wide or tall photos are cut rather than
        // letterboxed.
        AsyncImage(
            model = imgUrl,
            contentDescription = "Change photo",
            contentScale = ContentScale.Crop,
            placeholder = photoPlaceholder,
            error = photoPlaceholder,
            modifier = Modifier
                .constrainAs(photoRef) {
                    top.linkTo(parent.top)
                    centerHorizontallyTo(parent)
                }
                .size(photoSize)
                .clip(CircleShape)
                .clickable(enabled = enabled) { events.onUploadPhoto() },
        )

        TextButton(
            onClick = { events.onSave() },
            enabled = enabled,
            modifier = Modifier.constrainAs(saveRef) {
                end.linkTo(parent.end)
                top.linkTo(parent.top)
            },
        ) {
            Text(text = "Save")
        }
    }
}

/**
 * Passes its arguments straight to ClickableText in the same order.
 */
@Composable
fun PersonalDetailsButton(
    modifier: Modifier = Modifier,
    text: UiText,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    ClickableText(modifier, text, enabled, onClick)
}

/**
 * Draws nothing; the caller's modifier comes first, then the fixed height.
 */
@Composable
fun PersonalDetailsHeaderPlaceholder(modifier: Modifier = Modifier) {
    Spacer(modifier = modifier.height(photoSize))
}
