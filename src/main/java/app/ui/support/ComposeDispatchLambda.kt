/*
 * A (Composer, Int) lambda whose captured kind chooses between two composables with the same
 * argument list; both get the same six captured values. Everything is fixed at construction, so
 * each call repeats the same dispatch.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.ui.support

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/**
 * Composable bridge lambda. [kind] 0 forwards to `P6.i_2.e`, any other kind to
 * [ButtonContentKt.ButtonContent], both with the same captured arguments.
 */
class ComposeDispatchLambda(
    val onClick: () -> Unit,
    val modifier: Modifier,
    val enabled: Boolean,
    val colors: G.g0_2,
    val elevation: F.m,
    val shape: i0.a_2,
    val changedFlags: Int,
    val kind: Int
) : (Composer, Int) -> Unit {

    /**
     * The runtime's changed value is discarded; only the captured flags are forwarded.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Bit 0 is set on the captured flags before updateChangedFlags, so 0 becomes 1, marking
        // the call as forced.
        val updated = updateChangedFlags(changedFlags or 1)
        val content = shape
        // Only 0 is special; kinds 1, 2 or any other value take the ButtonContent path.
        when (kind) {
            0 -> {
                P6.i_2.e(onClick, modifier, enabled, colors, elevation, content, composer, updated)
            }
            else -> {
                ButtonContentKt.ButtonContent(onClick, modifier, enabled, colors, elevation, content, composer, updated)
            }
        }
    }
}
