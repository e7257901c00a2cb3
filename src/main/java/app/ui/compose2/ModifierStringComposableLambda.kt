@file:Suppress("INVISIBLE_REFERENCE")

package app.ui.compose2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/**
 * Restart lambda of RatingStars.StarIcon: replays the call with its captured arguments, the
 * stored changed flags with bit 0 set.
 */
class ModifierStringComposableLambda(
    private val modifier: Modifier,
    private val contentDescription: String,
    private val iconRes: Int,
    private val changed: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        RatingStars.StarIcon(modifier, contentDescription, composer, iconRes, updateChangedFlags(changed or 1))
    }
}
