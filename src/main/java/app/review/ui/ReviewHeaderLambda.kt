/*
 * Restart lambda that recomposes RatingSummary with the captured score, the two optional texts and
 * the stored flags with the low bit set.
 */
package app.review.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.data.config.UiText

class ReviewHeaderLambda(
    private val api: Double,
    private val context: UiText?,
    private val index: UiText?,
    private val flags: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        val changed = updateChangedFlags(flags or 1)
        RatingSummary(api, context, index, p1, changed)
    }
}
