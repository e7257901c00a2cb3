/*
 * A content lambda for an animated visibility scope that draws LoadingIndicator.Circular with
 * constant arguments; it ignores the scope and the changed flags and passes only the composer on.
 */
package app.address.form

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.payment.LoadingIndicator

object AddressFormAnimatedContent : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(
        actionState: AnimatedVisibilityScope,
        paRoot: Composer,
        moveJob: Int
    ) {
        LoadingIndicator.Circular(c_2.n(Modifier, 24f), 0L, 2f, 0L, 0, paRoot, 390, 26)
    }
}
