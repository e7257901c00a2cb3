/*
 * Composable body chosen by variant: variant 0 draws the activity's Content directly. Any other
 * variant calls PaColorSchemes.BaseActivity_ with fixed arguments and a new variant-0 instance as
 * content, so Content ends up inside it.
 */
package app.ui.lambdas

import androidx.compose.runtime.Composer
import app.ui.compose2.PaColorSchemes

internal class ComposableContentLambda(private val activity: BaseActivity, private val variant: Int) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            0 -> activity.Content(composer, changed)
            else -> PaColorSchemes.BaseActivity_(
                false,
                0L,
                0L,
                false,
                false,
                ComposableContentLambda(
                    activity,
                    0,
                ), composer, changed
            )
        }
    }
}
