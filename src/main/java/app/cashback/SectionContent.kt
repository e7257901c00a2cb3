/*
 * Composable content that renders either an FAQ row or a swipe action button, chosen by
 * switchIndex, passing the same modifier and paddings to both.
 */
package app.cashback

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.actions.ActionRunner
import app.faq.FaqRow
import app.filter.sheet.RefreshAction
import app.ui.common.SwipeActionButton
import app.wallet.menu.FaqState

class SectionContent(
    val modifier: Modifier,
    val startPadding: Float,
    val endPadding: Float,
    val state: Any,
    val onClick: () -> Unit,
    val flags: Int,
    val switchIndex: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (switchIndex) {
            0 -> {
                // Case 0 requires state to be a FaqState and onClick to be an ActionRunner; any
                // other pair fails the cast at composition.
                FaqRow(modifier, startPadding, endPadding, state as FaqState, onClick as ActionRunner)
            }
            else -> {
                SwipeActionButton(modifier, startPadding, endPadding, state as RefreshAction, onClick)
            }
        }
    }
}
