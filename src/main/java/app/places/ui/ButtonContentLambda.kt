/*
 * Renders one of six button composables chosen by an integer style, passing each the same
 * modifier, label and click handler. An instance is a (Composer, Int) function, so it can be
 * handed to Compose as content. The modifier, label, handler, style and changed flags are all
 * fixed at construction, and each invoke only picks the composable and forwards them.
 */
package app.places.ui

import actions.TextActionButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.executor.SecondaryActionButton
import app.common.ui.RewardScreen
import orders.primaryOrderButton
import orders.secondaryOrderButton
import promolist.ActionButton

// Recomposes one of the button composables with the captured arguments.
internal class ButtonContentLambda(
    private val modifier: Modifier,
    private val label: String,
    private val onClick: () -> Unit,
    private val changed: Int,
    private val style: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * This secondary constructor takes the label first and only reorders its arguments into the
     * primary constructor.
     */
    constructor(label: String, onClick: () -> Unit, modifier: Modifier, changed: Int, style: Int) :
        this(modifier, label, onClick, changed, style)

    override fun invoke(composer: Composer, changedFlags: Int) {
        // Style mapping: 0 SecondaryActionButton, 1 TextActionButton, 2 ActionButton, 3
        // RewardScreen, 4 primaryOrderButton; any other value, for example 5 or -1, falls through
        // to secondaryOrderButton.
        when (style) {
            0 -> {
                // Every branch sets the lowest bit of the stored changed flags before passing them
                // through updateChangedFlags, so stored changed 6 becomes 7.
                SecondaryActionButton(modifier, label, onClick, composer, updateChangedFlags(changed or 1))
            }

            1 -> {
                TextActionButton(modifier, label, onClick, composer, updateChangedFlags(changed or 1))
            }

            2 -> {
                ActionButton(modifier, label, onClick, composer, updateChangedFlags(changed or 1))
            }

            3 -> {
                RewardScreen(modifier, label, onClick, composer, updateChangedFlags(changed or 1))
            }

            4 -> {
                primaryOrderButton(modifier, label, onClick, composer, updateChangedFlags(changed or 1))
            }

            else -> {
                secondaryOrderButton(modifier, label, onClick, composer, updateChangedFlags(changed or 1))
            }
        }
    }
}
