/*
 * Restart lambda that redraws one of several bar or button composables, chosen by index, passing
 * the same click callback and composer.
 */
package app.review.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.common.ui.LinkRecord

class ComposableRetryLambda(
    private val api: () -> Unit,
    private val flags: Int,
    private val index: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        val changed = updateChangedFlags(flags or 1)

        // Indexes 0 and 4 both draw BackButton. Any index above 4 or below 0 falls through to
        // ChipRow.Content.
        when (index) {
            0 -> BackButton(api, p1, changed)
            1 -> app.event.ui.EventDetailsTopBar(api, p1, changed)
            2 -> LinkRecord.NavigationBar(api, p1, changed)
            3 -> app.article.ui.ArticleAppBar(api, p1, changed)
            4 -> BackButton(api, p1, changed)
            else -> payment.ui.ChipRow.Content(api, p1, changed)
        }
    }
}
