/*
 * Draws rounded, bordered, clickable chips in Compose, where LabeledChip fills a SelectableChip
 * with text. Border, fill and text colors all follow the selected flag and the ChipStyle.
 */
package app.menu5

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.chips.ChipStyle
import app.ui.compose2.AppColors
import app.ui.compose2.PaTheme
import app.ui.compose2.paThemeAccent

/**
 * The chip is 40 dp tall, but its corners use the larger ChipInnerHeight radius, which gets
 * clamped, giving fully rounded ends.
 */
val ChipHeight = 40.dp
val ChipInnerHeight = 37.dp

@Composable
fun SelectableChip(
    modifier: Modifier,
    enabled: Boolean,
    selected: Boolean,
    style: ChipStyle = ChipStyle.Outlined,
    onClick: () -> Unit,
    content: @Composable BoxScope.() -> Unit
) {
    // clip comes before background and clickable, so the fill and the press ripple stay inside the
    // rounded shape. The 0.5 alpha dims the whole chip, border included.
    Box(
        modifier = modifier
            .alpha(if (enabled) 1f else 0.5f)
            .height(ChipHeight)
            .border(
                BorderStroke(1.dp, if (selected) paThemeAccent() else AppColors.borderColor),
                RoundedCornerShape(ChipInnerHeight)
            )
            .clip(RoundedCornerShape(ChipInnerHeight))
            .background(
                if (style == ChipStyle.Filled) {
                    // Only Filled chips switch their fill to the accent. Outlined chips keep the
                    // surface color and show selection through the border alone.
                    if (selected) paThemeAccent() else AppColors.surfaceColor
                } else {
                    AppColors.surfaceColor
                },
                RectangleShape
            )
            .clickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        content()
    }
}

@Composable
fun LabeledChip(
    modifier: Modifier,
    text: String,
    selected: Boolean,
    enabled: Boolean,
    style: ChipStyle,
    onClick: () -> Unit
) {
    // The chip is laid out from the caller's modifier.
    SelectableChip(modifier, enabled, selected, style, onClick) {
        Text(
            text = text,
            color = when {
                // This check must come before the plain selected case. Otherwise a selected Filled
                // chip would get accent text on an accent fill.
                style == ChipStyle.Filled && selected -> AppColors.surfaceColor
                selected -> paThemeAccent()
                else -> Color.Unspecified
            }
        )
    }
}
