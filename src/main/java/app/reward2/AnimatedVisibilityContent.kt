/*
 * Composable content for an AnimatedVisibility block that ignores its scope and change flags and
 * shows AppUtils.LoadingIndicator with change flags of 0.
 */
package app.reward2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import app.common.ui.AppUtils

object AnimatedVisibilityContent : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int,
    ) {
        AppUtils.LoadingIndicator(composer, 0)
    }
}
