/*
 * Lays out one programme section as a column, with the title in the title-medium style above the
 * plain description. The composer is passed in explicitly and handed to invokeComposable together
 * with the layout lambda.
 */
package widgets

import Y.invokeComposable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import programs.ProgramItem

/** A programme's section in compiled form: its title over its description. */
object FeatureWidgets {
    @JvmStatic
    fun ProgramSection(modifier: Modifier, program: ProgramItem, composer: Composer, changed: Int) =
        invokeComposable(composer) {
            Column(modifier) {
                Text(program.title, style = MaterialTheme.typography.titleMedium)
                Text(program.description)
            }
        }
}
