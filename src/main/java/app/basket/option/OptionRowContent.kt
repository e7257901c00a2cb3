/*
 * Lays out the add-to-basket screen and a single option row inside ConstraintLayout scopes. The
 * screen derives an expanded flag from a scroll offset state it shares with the option list
 * content, and animates the status-bar colour, close-button elevation and title margin from that
 * flag. The header itself is moved and faded by the offset and alpha states the caller supplies.
 * The note field and action button shrink to zero height when controls are hidden. The row places
 * labels, a reorder icon, a divider and two single-line texts against each other by reference.
 */
package app.basket.option

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope

import app.ui.common.TitleBar
import app.ui.components.ActionButton
import app.ui.components.drawablePainter
import app.ui.compose2.BodyTextStyle
import app.ui.compose2.ControlsHeight
import app.ui.compose2.ElevatedIconButton
import app.ui.compose2.ExpandedBarColor
import app.ui.compose2.RefPairConstraints
import app.ui.compose2.backgroundColor
import app.ui.compose2.outlineColor
import app.ui.compose2.secondaryTextColor
import app.ui.constraints.SingleRefConstraints
import app.ui.divider.dividerConstraints
import app.ui.label.LabelColumn
import app.ui.style.FieldStyle
import app.ui.system.StatusBarColor
import app.ui.theme.isDarkTheme
import app.widget.StyledTextField
import app.widget.dividerColor

import F0.i_2

/** Add-to-basket screen: collapsing header, option list, close button, note field and action button. */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun ConstraintLayoutScope.AddToBasketContent(
    state: AddToBasketUiState,
    listState: LazyListState,
    actions: AddToBasketActions,
    headerOffset: State<Float>,
    headerAlpha: State<Float>,
) {
    // Each reference is bound to exactly one child below.
    val (list, noteField, button, header, closeButton) = createRefs()
    // The header height adds this inset; with a 24 dp inset, the header is HeaderHeight plus 24
    // dp.
    val statusBarHeight = with(LocalDensity.current) { WindowInsets.statusBars.getTop(this).toDp() }
    // Threshold in pixels, handed to updateHeaderState with the scroll offset; at density 2.5, 56
    // dp is 140 px.
    val collapseThreshold = with(LocalDensity.current) { 56.dp.toPx() }
    val headerHeight = HeaderHeight + statusBarHeight
    val isExpanded = remember { mutableStateOf(true) }
    // Starts at -1 until an offset is written; every change restarts the effect below.
    val scrollOffset = remember { mutableFloatStateOf(-1f) }
    val statusBarColor by animateColorAsState(
        if (isExpanded.value) ExpandedBarColor else backgroundColor(),
        label = "sb-color",
    )
    // The second argument is true only when the animated colour equals the background colour in
    // light theme, so it stays false while the colour is still animating.
    StatusBarColor(statusBarColor, statusBarColor == backgroundColor() && !isDarkTheme())
    val cardElevation = animateDpAsState(if (isExpanded.value) 4.dp else 0.dp, label = "card-elevation")
    val titleMargin = animateDpAsState(if (!isExpanded.value) 40.dp else 0.dp, label = "title-margin")
    // Keyed on the offset, so each new offset cancels the previous run and calls updateHeaderState
    // again.
    LaunchedEffect(scrollOffset.value) {
        updateHeaderState(collapseThreshold, scrollOffset, isExpanded)
    }
    // The shared zero-margin block pins the header to the parent's start, end and top, and
    // GraphicsLayerLambda code 0 moves and fades it from headerOffset and headerAlpha.
    TitleBar(
        modifier = Modifier
            .constrainAs(header, ConstraintLambda.zeroMarginConstraints as ConstrainScope.() -> Unit)
            .fillMaxWidth()
            .height(headerHeight)
            .graphicsLayer(remember { GraphicsLayerLambda(0, headerOffset, headerAlpha) }),
        title = state.title,
        navigationIcon = TitleBarSlots.leading,
        actions = TitleBarSlots.trailing,
        font = i_2.a,
    )
    // The remember key rebuilds the constraint block only when the note field reference changes.
    LazyColumn(
        modifier = Modifier.constrainAs(list, remember(noteField) { SingleRefConstraints(noteField, 1) }),
        state = listState,
        content = OptionListContent(state, headerHeight, scrollOffset, statusBarHeight, titleMargin, actions),
    )
    // Elevation animates from 4 dp when expanded to 0 dp when collapsed.
    ElevatedIconButton(
        modifier = Modifier
            .statusBarsPadding()
            .constrainAs(closeButton, ConstraintLambda.marginConstraints as ConstrainScope.() -> Unit),
        elevation = cardElevation.value,
        iconRes = 2131231056,
        colors = IconButtonDefaults.iconButtonColors(containerColor = Color.White),
        onClick = actions.onClose,
    )
    // With showControls false, both the field and the button get zero height but stay composed, so
    // the constraints that name them still have targets.
    val showControls = state.showControls
    // The field's constraints name the button and the button's name the field; each remember key
    // ties a block to the current reference.
    StyledTextField(
        modifier = Modifier
            .height(if (showControls) ControlsHeight else 0.dp)
            .constrainAs(noteField, remember(button) { SingleRefConstraints(button, 2) }),
        value = state.note,
        style = FieldStyle.Outlined,
        borderColor = outlineColor(),
        onValueChange = actions.onNoteChange,
    )
    ActionButton(
        modifier = Modifier
            .height(if (showControls) ControlsHeight else 0.dp)
            .constrainAs(button, remember(noteField) { SingleRefConstraints(noteField, 3) }),
        state = state.buttonState,
        onClick = actions.onButtonClick,
    )
}

/** A reorderable row: three labels, a reorder icon, a divider and two single-line texts. */
@Composable
internal fun ConstraintLayoutScope.OptionRowContent(
    title: String,
    subtitle: String,
    caption: String,
    primaryText: String,
    secondaryText: String,
) {
    // Several children's constraint blocks name two other references, so all five are created up
    // front.
    val (labels, divider, reorderIcon, primary, secondary) = createRefs()
    LabelColumn(
        Modifier.constrainAs(labels, remember(divider, reorderIcon) { RefPairConstraints(divider, reorderIcon, 7) }),
        title,
        subtitle,
        caption,
    )
    val iconModifier = Modifier.constrainAs(reorderIcon, remember(labels) { SingleRefConstraints(labels, 7) })
    // Placed by a block keyed on the labels reference, while the labels' block names this icon in
    // turn.
    Image(drawablePainter(2131231181), "reorder", iconModifier)
    HorizontalDivider(
        Modifier.fillMaxWidth().constrainAs(divider, dividerConstraints),
        1.dp,
        dividerColor(),
    )
    // This text's block names the divider and the secondary text, and the secondary text's block
    // names this one, so the two are positioned against each other.
    Text(
        text = primaryText,
        modifier = Modifier.constrainAs(primary, remember(divider, secondary) { RefPairConstraints(divider, secondary, 8) }),
        color = secondaryTextColor(),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = BodyTextStyle,
    )
    // End-aligned and cut to one line with an ellipsis, like the primary text.
    Text(
        text = secondaryText,
        modifier = Modifier.constrainAs(secondary, remember(primary, divider) { RefPairConstraints(primary, divider, 9) }),
        textAlign = TextAlign.End,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = BodyTextStyle,
    )
}
