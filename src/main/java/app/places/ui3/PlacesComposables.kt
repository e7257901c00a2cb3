/*
 * Builds the Compose pieces of a places list: bordered section rows, a delete row, an add button,
 * a label, and lazy-list items keyed by id. PlaceSection uses the section's position for three
 * things: its border shape, its top and bottom padding, and whether a divider follows it.
 * themeContentColor gives the border and the divider the same theme color. The border also uses
 * padding as its corner radius and borderWidth as its stroke.
 */
package app.places.ui3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.places.model.PlaceItem
import app.places.model.PlaceRowState
import app.places.model.PlaceSectionState
import app.ui.compose2.AppColors
import app.ui.compose2.PaFontFamily
import app.ui.compose2.PaTextStyles
import app.ui.compose2.PlacesButtonSecondary
import app.ui.modifiers.positionedBorder
import app.ui.position.Alignment2
import app.ui.compose2.SectionLayouts
import app.ui.spacing.VerticalSpacer
import app.data.config.ResourceText
import app.ui.theme.isDarkTheme
import compose.ComposeNavigation

/**
 * Used as a corner radius, both for the delete row's clip and for the section border, not as
 * spacing.
 */
val padding = 12.dp
val borderWidth = 1.dp

@Composable
internal fun HorizontalDivider(modifier: Modifier) {
    // The fully qualified name reaches the Material3 divider, which is not imported and has the
    // same name as this wrapper; it is inset 16dp on each side.
    androidx.compose.material3.HorizontalDivider(
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp),
        thickness = 1.dp,
        color = themeContentColor(),
    )
}

@Composable
internal fun PlaceDeleteRow(
    text: Modifier,
    caption: PlaceRowState,
    cbFinished: () -> Unit
) {
    // clip comes before clickable so the press ripple stays inside the rounded shape, and the
    // vertical padding comes after so it is part of the touch area.
    Row(
        modifier = text
            .fillMaxWidth()
            .fillMaxHeight()
            .clip(RoundedCornerShape(padding))
            .clickable { cbFinished() }
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier.size(40.dp),
            contentAlignment = Alignment.Center,
        ) {
            // The icon and the text both take caption.contentColor, so one state value colors the
            // whole row.
            Icon(
                painterResource(R.drawable.icon_delete_acc),
                contentDescription = "icon-delete-acc",
                tint = caption.contentColor
            )
        }

        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = ComposeNavigation.stringResource(R.string.permission_denied_details),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle(
                color = caption.contentColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.B,
                fontFamily = PaFontFamily.family,
                lineHeight = 24.sp,
            ),
        )
    }
}

@Composable
internal fun AddPlaceButton(
    modifier: Modifier = Modifier,
    userInteraction: () -> Unit
) {
    // The 16 and 24 spacers sit outside the button, so the passed modifier only affects the button
    // itself.
    VerticalSpacer(16)
    PlacesButtonSecondary(
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp),
        onClick = userInteraction,
        content = PlacesButtonSecondaryLambda,
    )
    VerticalSpacer(24)
}

@Composable
internal fun PlaceSection(
    interaction: PlaceSectionState,
    connectionParam: () -> Unit
) {
    // The whole section is clickable through connectionParam, separately from
    // interaction.onAction, which SectionRow receives for its action label.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(horizontal = 16.dp)
            .positionedBorder(interaction.position, padding, borderWidth, themeContentColor())
            .clickable { connectionParam() },
        contentAlignment = Alignment.e,
    ) {
        // Example: Top gives 16dp above and 8dp below, Bottom gives 8dp above and 16dp below, and
        // any other position, Occupy included, gives 8dp on both sides.
        val activeElement = interaction.position

        // The outer edge of the first or last section gets the larger padding.
        val androidExt = if (activeElement == Alignment2.Top) 16.dp else 8.dp
        val secondsValue = if (activeElement == Alignment2.Bottom) 16.dp else 8.dp
        val action = interaction.actionLabel

        SectionLayouts.SectionRow(
            null,
            sectionLabel = interaction.title,
            actionLabel = action,
            onActionClick = interaction.onAction,
            showChevron = interaction.showChevron,
            paddingTop = androidExt,
            paddingBottom = secondsValue
        )

        // A divider is drawn under every section except Bottom and Occupy, so those end without
        // one.
        if (activeElement != Alignment2.Bottom && activeElement != Alignment2.Occupy) {
            HorizontalDivider(Modifier.align(Alignment.D))
        }
    }
}

@Composable
internal fun PlaceLabel(mod: Modifier, combiner: ResourceText) {
    Text(
        text = combiner.asString(),
        modifier = mod,
        color = AppColors.textColor(0.8f),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = PaTextStyles.headline,
    )
}

// ── Items ────────────────────────────────────────────────────────────────

internal fun LazyListScope.placeItems(
    source: List<PlaceItem>,
    keys: (PlaceItem) -> Unit
) {
    // Keys come from PlaceItem.id, so item state follows its id when the list changes; Compose
    // lazy lists require these ids to be unique within source.
    items(
        items = source,
        key = ItemIdLambda,
    ) { item ->
        PlaceItemContent(item, keys)
    }
}

@Composable
fun themeContentColor(): Color {
    // Picks one of two divider colors based on isDarkTheme; the section border and
    // HorizontalDivider both call this, so they always match.
    return if (isDarkTheme()) AppColors.dividerDark else AppColors.dividerLight
}
