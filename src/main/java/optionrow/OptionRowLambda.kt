/*
 * Draws one sort option row: the text at the start and the radio mark at the end, both centred
 * vertically, filling the space the row is given.
 */
package optionrow

import Y.invokeComposable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayoutScope

/** A sort option row's content: its [text] and a radio mark that is set while [selected]. */
class OptionRowLambda(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val text: String,
    private val changed: Int,
    private val selected: Boolean,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) = invokeComposable(composer) {
        Row(Modifier.fillMaxSize(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
            Text(text)
            // With a null onClick the radio mark takes no clicks of its own and only shows
            // [selected], so picking the option has to be handled by whatever holds the row.
            RadioButton(selected = selected, onClick = null)
        }
    }
}
