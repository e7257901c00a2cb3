/*
 * Draws a clickable icon, padded 16.dp horizontally, unchecked and with no leading icon, and then
 * a spacer of 8 below it.
 */
package app.wallet.menu

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import common.VerticalSpacer
import helpers.UiHelpers

@Composable
internal fun LazyItemContent() {
    // The click handler is the EMPTY provider, so invoking it only returns Unit.
    UiHelpers.clickableIcon(
        modifier = Modifier.padding(horizontal = 16.dp),
        leadingIcon = null,
        checked = false,
        onClick = FaqItemsProvider.EMPTY,
    )
    VerticalSpacer(8)
}
