/*
 * Two Compose runtime types are used: a lambda of (Composer, Int) that, on each call, passes its
 * nine captured values to P6.i_2.c together with the composer and recomputed changed flags.
 * Construction fixes every argument, so one instance always makes the same call.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.ui.support

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/**
 * Composable bridge lambda that forwards its captured arguments to `P6.i_2.c`.
 */
class ComposeCallLambda(
    val enabled: Boolean,
    val onClick: () -> Unit,
    val modifier: Modifier,
    val textStyleColor: Long,
    val contentPadding: C.P0_2,
    val colors: g1.v_2,
    val shape: i0.a_2,
    val changedFlags: Int,
    val defaultFlags: Int
) : (Composer, Int) -> Unit {

    /**
     * The changed argument the runtime hands in is ignored; only the captured changedFlags and
     * defaultFlags reach the target.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Setting bit 0 of the captured flags (for example 4 becomes 5) marks the call as forced
        // before updateChangedFlags adjusts them for this restart.
        val updated = updateChangedFlags(changedFlags or 1)
        val content = this.shape
        val padding = this.contentPadding
        val flags = defaultFlags
        // The captured shape goes into the content position and defaultFlags into the last
        // parameter.
        P6.i_2.c(enabled, onClick, modifier, textStyleColor, padding, colors, content, composer, updated, flags)
    }
}
