/*
 * Replays a RatingBar call with its captured modifiers, rating, changed mask and defaultFlags.
 * RatingStars.RatingBar registers one of these as its restart callback.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.ui.compose2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class RatingBarLambda(
    private val modifier: Modifier,
    private val starModifier: Modifier,
    private val rating: Double,
    private val changed: Int,
    private val defaultFlags: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, unused: Int) {
        val flags = updateChangedFlags(changed or 1)
        RatingStars.RatingBar(modifier, starModifier, rating, composer, flags, defaultFlags)
    }
}
