/*
 * Draws a close icon labelled "Close", tinted with the content colour from the current theme
 * colours; instance is a shared two-argument singleton.
 */
package app.ui.components

import androidx.compose.runtime.Composer
import app.ui.common2.ComposeUtils
import kotlin.jvm.internal.Lambda
import material.IconViews
import material.ThemeColorLocals
import material.ThemeColors
import runtime.RuntimeComposer
import runtime.isSkipping
import material.contentColor

class CloseButtonLambda(arity: Int) : Lambda<Unit>(arity), Function2<Composer, Int, Unit> {
    companion object {
        @JvmField
        val instance = CloseButtonLambda(2)
    }

    override fun invoke(composer: Composer, changed: Int) {
        // Skips when changed and 0xb equals 2 and the composer is skipping, as with changed 2 or
        // 6. A changed value of 3 always redraws.
        if ((changed and 0xb) == 2 && (composer as RuntimeComposer).isSkipping()) {
            composer.skipToGroupEnd()
            return
        }
        IconViews.icon(
            ComposeUtils.closeIcon(),
            "Close",
            null,
            ((composer as RuntimeComposer).consume(ThemeColorLocals.colors) as ThemeColors).contentColor,
            composer,
            48,
            4
        )
    }
}
