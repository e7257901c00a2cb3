/*
 * Callable that, given a composer, renders HorizontalConstraints with the modifier and fraction it
 * captured.
 */
package app.data.config

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.util.HorizontalConstraints

class ModifierFloatLambda(
    private val modifier: Modifier,
    private val fraction: Float,
    private val changed: Int,
    private val defaultFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // Passes the stored changed bits with bit 1 set, not the incoming flags.
        HorizontalConstraints.Render(modifier, fraction, composer, updateChangedFlags(changed or 1), defaultFlags)
    }
}
