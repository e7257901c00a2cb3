/*
 * Renders one labelled row, an option row for kind 0 and an item row for any other kind, passing
 * the captured label, enabled, selected, onClick and padding values through unchanged.
 */
package app.ui.components

import androidx.compose.runtime.Composer
import controls.OptionRows
import items.ItemRows
import kotlin.jvm.internal.Lambda
import runtime.ComposerUtils

class ButtonLambda(
    val label: String,
    val enabled: Boolean,
    val selected: Boolean,
    val onClick: Function0<Unit>,
    val iconRes: Int,
    val padding: Int,
    val kind: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * The changed argument is ignored; the flags come from iconRes with bit 0 set.
     */
    override fun invoke(composer: Composer, changed: Int) {
        val changedValue = ComposerUtils.updateChangedFlags(iconRes or 1)
        when (kind) {
            0 -> OptionRows.optionRow(label, enabled, selected, onClick, composer, changedValue, padding)
            else -> ItemRows.itemRow(label, enabled, selected, onClick, composer, changedValue, padding)
        }
    }
}
