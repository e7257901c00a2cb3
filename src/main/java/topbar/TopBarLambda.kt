package topbar

import androidx.compose.runtime.Composer
import app.review.ui.BackButton

/** The review list's top bar: the back arrow that calls [onBack]. */
class TopBarLambda(private val onBack: () -> Unit, private val index: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = BackButton(onBack, composer, 0)
}
