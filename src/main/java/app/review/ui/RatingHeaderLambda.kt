/*
 * Restart lambda that redraws RatingInfoLine with the captured score and annotated text each time
 * Compose recomposes this scope.
 */
package app.review.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.text.AnnotatedString

class RatingHeaderLambda(private val api: Double, private val context: AnnotatedString, private val index: Int) : Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        val changed = updateChangedFlags(index or 1)
        RatingInfoLine(api, context, p1, changed)
    }
}
