/*
 * Restarts VerticalSpacer (kind 0) or Spacer (any other kind) with the stored fontSize as the
 * first argument and the stored color. Bit 0 of the stored flags is set so the runtime treats the
 * restart as forced.
 */
package business.details.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda

/**
 * Spacer recomposition lambda.
 */
class TextLambda(
    @JvmField val fontSize: Int,
    @JvmField val changedFlags: Int,
    @JvmField val kind: Int,
    @JvmField val color: Long
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, changed: Any?) {
        when (kind) {
            0 -> {
                VerticalSpacer(fontSize, color, composer as Composer, updateChangedFlags(changedFlags or 0x1))
            }
            else -> {
                Spacer(fontSize, color, composer as Composer, updateChangedFlags(changedFlags or 0x1))
            }
        }
    }
}
