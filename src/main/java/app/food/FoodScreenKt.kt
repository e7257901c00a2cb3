/*
 * Renders a food row's action chip with Compose and builds the status text and info chips that
 * describe a food item. foodListScreen pins categoryChip to the row's bottom-end corner and sends
 * row taps and chip taps to separate FoodListItemEvents callbacks. categoryChip draws from
 * ActionButtonState alone. buildChips suspends because dietary services come through the supplied
 * lookup.
 */
package app.food

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import business.ui.TextInBoxType
import business.ui.TextInBoxUiState
import mapper.toChipTexts
import app.model2.BusinessService
import media.VeggieType
import app.menu.Food
import app.location.access.Unavailable
import app.location.access.ItemResult
import app.location.access.Available
import theme.DisabledTextColor
import theme.SpicyColor
import theme.VeggieColor
import theme.brandColor
import theme.labelStyle
import theme.mutedStrokeColor
import theme.mutedSurfaceColor
import theme.strokeColor
import theme.surfaceColor
import util.asLabel
import app.data.config.EmptyText
import app.data.config.RawText
import app.data.config.ResourceText
import app.data.config.UiText
import com.jalbenia.tech.places.R

/**
 * Default height of the action button.
 */
val defaultSize = 42.dp

@Composable
fun foodListScreen(
    modifier: Modifier = Modifier,
    item: FoodListItemUiState,
    events: FoodListItemEvents = FoodListItemEvents(),
) {
    ConstraintLayout(
        modifier = modifier
            .clickable { events.onItemClick(item) }
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        // Linking end and bottom to the parent places the chip in the row's bottom-end corner.
        val actionButton = createRef()
        categoryChip(
            modifier = Modifier.constrainAs(actionButton) {
                end.linkTo(parent.end)
                bottom.linkTo(parent.bottom)
            },
            state = item.actionButtonState,
            onClick = { events.onActionButtonClick(item) },
        )
    }
}

/**
 * A collapsed state gives height 0.dp instead of defaultSize, so the chip takes no vertical space;
 * a disabled one uses muted stroke and surface colors and ignores clicks.
 */
@Composable
fun categoryChip(
    modifier: Modifier,
    state: ActionButtonState,
    onClick: () -> Unit
) {
    // Border and clip share one shape, so the background is cut to the outline the border draws.
    val shape = RoundedCornerShape(12.dp)
    val enabled = state.enabled
    val border = BorderStroke(0.5.dp, if (enabled) strokeColor() else mutedStrokeColor())
    Row(
        modifier = modifier
            .height(if (state.collapsed) 0.dp else defaultSize)
            .border(border, shape)
            .clip(shape)
            .background(if (enabled) surfaceColor() else mutedSurfaceColor())
            .clickable(enabled = enabled, onClick = onClick),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (state.showPlus) {
            Icon(
                painter = painterResource(2131231107),
                contentDescription = "plus",
                tint = brandColor.resolve(),
            )
            Spacer(modifier = Modifier.size(4.dp))
        }
        // Color follows highlighted rather than enabled; long labels end in an ellipsis on one
        // line.
        Text(
            text = state.text.asString(),
            color = if (state.highlighted) brandColor.resolve() else DisabledTextColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = labelStyle,
        )
    }
}

/**
 * Only Available or a sold-out Unavailable yields text; any other result gives EmptyText.
 */
fun toStatusText(state: ItemResult): UiText {
    return when (state) {
        is Available -> ResourceText(R.string.sk_view_available)
        is Unavailable -> {
            if (state.isSoldOut) ResourceText(R.string.text_item_sold_out)
            else EmptyText
        }
        else -> EmptyText
    }
}


/**
 * Chips come in a fixed order: the spicy chip when its label is non-empty, then at most one veggie
 * chip if there are no dietary ids, otherwise one Nutrition chip per looked-up service. A food
 * with a spicy label and dietary ids [3, 7] yields the spicy chip plus one chip per service the
 * lookup returns for "3" and "7".
 */
suspend fun buildChips(
    food: Food,
    getServiceOrEmpty: suspend (List<String>) -> List<BusinessService>
): List<TextInBoxUiState> = buildList<TextInBoxUiState> {
    if (food.spicyLevel.asLabel().isNotEmpty()) {
        add(
            TextInBoxUiState(
                text = RawText(food.spicyLevel.asLabel()),
                color = SpicyColor,
                type = TextInBoxType.SpicyLevel,
            )
        )
    }
    val dietaryIds = food.dietaryIds
    if (dietaryIds.isEmpty()) {
        // Without dietary services only the veggie label, with its emoji, is shown
        val veggieType = food.veggieType
        if (veggieType != VeggieType.No) {
            // Text and emoji are picked by ordinal, so reordering VeggieType constants changes the
            // pairing; ordinals above 2 throw.
            val textId = when (veggieType.ordinal) {
                0 -> 2131951860
                1 -> 2131953248
                2 -> 2131953249
                else -> throw NoWhenBranchMatchedException()
            }
            val emoji = when (veggieType.ordinal) {
                0 -> ""
                1 -> "\ud83e\udd6c"
                2 -> "\ud83e\udd66"
                else -> throw NoWhenBranchMatchedException()
            }
            add(TextInBoxUiState(text = ResourceText(textId, emoji), color = VeggieColor))
        }
        // Returning here means getServiceOrEmpty is never called for foods without dietary ids.
        return@buildList
    }
    // An empty lookup result adds no dietary chips.
    val dietaryChips: List<BusinessService> = getServiceOrEmpty(dietaryIds.map { it.toString() })
    addAll(dietaryChips.map { dc -> TextInBoxUiState(items = dc.toChipTexts(), type = TextInBoxType.Nutrition) })
}
