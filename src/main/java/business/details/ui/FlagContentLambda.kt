/*
 * Restarts either Divider (kind 0) or StatusBadge.Badge (any other kind) with the stored flag. Bit
 * 0 of the stored changed flags is set so the runtime treats the restarted call as forced.
 */
package business.details.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import common.StatusBadge
import kotlin.jvm.internal.Lambda

/**
 * Recomposition lambda for composables that take a single flag.
 */
class FlagContentLambda(
    @JvmField val changedFlags: Int,
    @JvmField val kind: Int,
    @JvmField val flag: Boolean
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, changed: Any?) {
        when (kind) {
            0 -> {
                Divider(flag, composer as Composer, updateChangedFlags(changedFlags or 0x1))
            }
            else -> {
                StatusBadge.Badge(flag, composer as Composer, updateChangedFlags(changedFlags or 0x1))
            }
        }
    }
}
