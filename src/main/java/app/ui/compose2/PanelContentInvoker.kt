/*
 * Holds the arguments for a call to SwitchRow.applyTheme and runs it as a function of Composer and
 * Int, using whichever Composer the caller passes and ignoring the Int.
 */
package app.ui.compose2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import app.util.ComposerUtils

internal class PanelContentInvoker(
    val checked: Boolean,
    val activeColor: Long,
    val inactiveColor: Long,
    val selected: Boolean,
    val enabled: Boolean,
    val modifier: ComposableLambda,
    val changedFlags: Int,
    val changedFlagsTwo: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignoredParam: Int) {
        // changedFlags is ORed with 1 before going through ComposerUtils.updateChangedFlags;
        // changedFlagsTwo passes unchanged.
        SwitchRow.applyTheme(
            checked,
            activeColor,
            inactiveColor,
            selected,
            enabled,
            modifier,
            composer,
            ComposerUtils.updateChangedFlags(changedFlags or 1),
            changedFlagsTwo
        )
    }
}
