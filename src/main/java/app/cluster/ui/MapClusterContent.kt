/*
 * A composable that passes all its arguments, unchanged and in the same order, to
 * UiHelpers.authOptionsList, and adds no content of its own.
 */
package app.cluster.ui

import G.g0_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.helpers.UiHelpers

@Composable
fun MapClusterContent(
    modifier: Modifier,
    position: Pair<Double, Double>,
    items: List<PlacesClusterItemImpl>,
    radius: Float,
    clickable: Boolean,
    visible: Boolean,
    style: g0_2,
    onClick: (Any?) -> Unit
) {
    UiHelpers.authOptionsList(modifier, position, items, radius, clickable, visible, style, onClick)
}
