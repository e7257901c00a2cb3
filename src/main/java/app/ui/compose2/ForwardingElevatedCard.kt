/*
 * Reruns PaToggle.drawToggle with the arguments captured here, acting as a restartable composable
 * lambda.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.ui.compose2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

class ForwardingElevatedCard(private val modifier: Modifier, private val width: Float, private val maxLines: Int?, private val textColor: Long, private val backgroundColor: Long, private val shape: Y.T_2, private val enabled: Boolean, private val onClick: Function0<Unit>, private val changedFlags: Int, private val extraFlags: Int) :
    Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Only changedFlags gets the force bit and updateChangedFlags; extraFlags is passed as
        // stored and the incoming changed argument is unused.
        val updatedFlags = updateChangedFlags(changedFlags or 1)
        PaToggle.drawToggle(
            modifier,
            width,
            maxLines,
            textColor,
            backgroundColor,
            shape,
            enabled,
            onClick,
            composer,
            updatedFlags,
            extraFlags
        )
    }
}
