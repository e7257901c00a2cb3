@file:Suppress("INVISIBLE_REFERENCE")

package app.ui.composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.compose2.MapViewKt

/**
 * Restart lambda of MapViewKt.MapAndWalkRow (the kind it is built with, 4): replays the row with
 * its captured arguments.
 */
class BytesWithNames(
    private val modifier: Modifier,
    private val distance: String,
    private val walkTime: String,
    private val changedFlags: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // OR-ing in 1 forces the replay to run.
        MapViewKt.MapAndWalkRow(updateChangedFlags(changedFlags or 1), composer, modifier, distance, walkTime)
    }
}
