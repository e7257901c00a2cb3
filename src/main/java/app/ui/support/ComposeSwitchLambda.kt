/*
 * A (Composer, Int) lambda that can be built for two different composables, chosen by the
 * constructor used. Each public constructor fixes kind and stores its target, either an I0.o0_2 or
 * a String, in one Serializable field. At invoke time kind decides which cast is applied to that
 * field. It also decides which composable receives the captured enabled, timeout, click handler
 * and flags.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package app.ui.support

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import java.io.Serializable

/**
 * Composable bridge lambda. [kind] 0 forwards to [ToggleContentKt.ToggleContent],
 * any other kind forwards to `app.util.J_2.b`. Both pass the captured changed flags on.
 */
class ComposeSwitchLambda private constructor(
    val kind: Int,
    // kind 0 holds an I0.o0_2, kind 1 a String
    val target: Serializable,
    val enabled: Boolean,
    val timeoutMillis: Long,
    val onClick: () -> Unit,
    val changedFlags: Int
) : (Composer, Int) -> Unit {

    /**
     * Building from a String sets kind 1, so invoke casts target back to String and calls
     * app.util.J_2.b.
     */
    constructor(
        target: String,
        enabled: Boolean,
        timeoutMillis: Long,
        onClick: () -> Unit,
        changedFlags: Int
    ) : this(
        kind = 1,
        target = target,
        enabled = enabled,
        timeoutMillis = timeoutMillis,
        onClick = onClick,
        changedFlags = changedFlags
    )

    /**
     * Building from an I0.o0_2 sets kind 0, so invoke routes to ToggleContent; note the argument
     * order differs from the String constructor.
     */
    constructor(
        enabled: Boolean,
        target: I0.o0_2,
        onClick: () -> Unit,
        timeoutMillis: Long,
        changedFlags: Int
    ) : this(
        kind = 0,
        target = target,
        enabled = enabled,
        timeoutMillis = timeoutMillis,
        onClick = onClick,
        changedFlags = changedFlags
    )

    /**
     * The runtime's changed argument is unused; both branches derive flags from changedFlags with
     * bit 0 set.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                val updated = updateChangedFlags(changedFlags or 1)
                // The cast holds only because the kind 0 constructor is the one that stores an
                // I0.o0_2 here.
                ToggleContentKt.ToggleContent(enabled, target as I0.o0_2, onClick, timeoutMillis, composer, updated)
            }
            else -> {
                val updated = updateChangedFlags(changedFlags or 1)
                app.util.J_2.b(target as String, enabled, timeoutMillis, onClick, composer, updated)
            }
        }
    }
}
