/*
 * Lays out one location row inside the caller's ConstraintLayout. A 40 dp tinted icon sits on the
 * left, a title and subtitle column in the middle, and a state icon on the right, with a small
 * progress spinner stacked over that icon. Both images are centred vertically on the text column,
 * so the column's height sets the row's height.
 */
package app.search.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.common.ui.VerticalSpacer
import app.ui.theme.AppTypography
import app.ui.theme.contentColor
import app.ui.theme.secondaryContentColor

@Composable
fun ConstraintLayoutScope.LocationItemRow(
    imageSource: Painter,
    rightSelected: Boolean,
    isVisible: Boolean,
    isMultiline: Boolean,
    title: String,
    subTitle: String,
) {
    // The four references are created up front because each child's constraints point at the
    // others, for example the icon linking to the text column before that column is placed.
    val (leftImage, textColumn, rightImageRef, progress) = createRefs()

    Image(
        modifier = Modifier
            .size(40.dp)
            .constrainAs(leftImage) {
                start.linkTo(parent.start)
                top.linkTo(textColumn.top)
                bottom.linkTo(textColumn.bottom)
            },
        painter = imageSource,
        contentDescription = "left-image",
        contentScale = ContentScale.Inside,
        colorFilter = ColorFilter.tint(contentColor()),
    )

    // Title and subtitle
    Column(
        modifier = Modifier
            .padding(end = 8.dp)
            .constrainAs(textColumn) {
                // The column stretches between the two icons and is the only child tied to the
                // parent's top, so it anchors the row vertically.
                start.linkTo(leftImage.end)
                end.linkTo(rightImageRef.start)
                top.linkTo(parent.top)
            },
    ) {
        // When isMultiline is set, the title and subtitle each get two lines before ellipsizing;
        // otherwise each gets one.
        Text(
            text = title,
            color = contentColor(),
            fontSize = 16.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = if (isMultiline) 2 else 1,
            style = AppTypography.bodyMedium,
        )

        VerticalSpacer(8)

        Text(
            text = subTitle,
            color = secondaryContentColor(0.5f),
            overflow = TextOverflow.Ellipsis,
            maxLines = if (isMultiline) 2 else 1,
            style = AppTypography.bodyMedium,
        )
    }

    // Right Icon, depending on the selected state
    Image(
        painter = painterResource(if (rightSelected) 2131231089 else 2131231088),
        contentDescription = "right-image",
        modifier = Modifier
            .constrainAs(rightImageRef) {
                end.linkTo(parent.end)
                top.linkTo(textColumn.top)
                bottom.linkTo(textColumn.bottom)
            },
    )

    // Progress indicator over the right icon
    CircularProgressIndicator(
        modifier = Modifier
            .size(22.dp)
            .alpha(if (isVisible) 1f else 0f)
            .constrainAs(progress) {
                // The spinner shares the right icon's vertical centre and end edge. isVisible only
                // changes its alpha, so a hidden spinner still keeps its place in the layout.
                top.linkTo(rightImageRef.top)
                bottom.linkTo(rightImageRef.bottom)
                end.linkTo(rightImageRef.end)
            },
        strokeWidth = 2.dp,
    )
}
