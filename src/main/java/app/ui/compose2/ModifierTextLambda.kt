package app.ui.compose2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/**
 * Restart lambda of [DisplayText]: recomposes it with the captured arguments and flags. [kind] is
 * the lambda group's case (DisplayText passes 2).
 */
internal class ModifierTextLambda(
    private val modifier: Modifier,
    private val text: String,
    private val changed: Int,
    private val kind: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) =
        DisplayText(updateChangedFlags(changed or 1), composer, modifier, text)
}
