/*
 * Captures the arguments for AppUtils.SliderWithState and replays that call when invoked as a
 * (Composer, Int) function.
 */
package cashback.widget

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.common.ui.AppUtils

class ActionButtonWidgetLambda(private val modifier: Modifier, private val width: Float, private val height: Float, private val state: ActionButtonWidgetState, private val onToggle: (Boolean) -> Unit, private val changed: Int, private val defaults: Int) : (Composer, Int) -> Unit {
    /**
     * The passed Int is ignored, and the captured changed mask gets bit 0 set before
     * updateChangedFlags.
     */
    override fun invoke(composer: Composer, ignored: Int) { AppUtils.SliderWithState(modifier, width, height, state, onToggle, composer, updateChangedFlags(changed or 1), defaults) }
}
