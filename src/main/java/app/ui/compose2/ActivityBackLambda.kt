/*
 * Holds every argument of one drawProgressBar call, so the runtime can run that call again when
 * its scope is invalidated. Only the composer is new on each run; the modifiers, colours,
 * callbacks, flags and defaults mask stay as captured.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.ui.compose2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/**
 * Restart lambda that replays one PaProgressBar.drawProgressBar call with its captured arguments.
 */
class ActivityBackLambda(
    private val modifier: Modifier, private val innerModifier: Modifier, private val label: String,
    private val trackColor: Long, private val progressColor: Long, private val icon: Int?,
    private val secondaryTrackColor: Long, private val secondaryProgressColor: Long, private val thickness: Float,
    private val spacing: Float, private val highlighted: Boolean, private val onClick: Function0<*>,
    private val content: Function3<*, *, *, *>, private val changedFlags: Int, private val changedFlags1: Int,
    private val defaults: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * The runtime's own changed argument goes unused. The replay gets the flags captured at the
     * first call and the same defaults mask, so parameters left at their defaults the first time
     * are left at them again.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // OR-ing in 1 forces the replay to run; defaults are resolved again the same way.
        PaProgressBar.drawProgressBar(
            modifier, innerModifier, label, trackColor, progressColor, icon, secondaryTrackColor,
            secondaryProgressColor, thickness, spacing, highlighted, onClick, content, composer,
            updateChangedFlags(changedFlags or 1), updateChangedFlags(changedFlags1), defaults,
        )
    }
}
