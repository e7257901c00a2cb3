/*
 * Draws an option's selection mark inside an animated-visibility scope: a check icon when kind is
 * 0, otherwise a radio button, selected whenever selectedCount exceeds zero.
 */
package app.cart.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.util.CheckIcon
import app.util.RadioButton

class OptionVisibilityContent(
    private val kind: Int,
    private val option: Option
) {

    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        when (kind) {
            0 -> CheckIcon(selected = option.selectedCount > 0)
            else -> RadioButton(selected = option.selectedCount > 0)
        }
    }
}
