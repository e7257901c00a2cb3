package controls

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

/** Option rows in compiled form (ButtonLambda replays them with the composer and flags). */
object OptionRows {
    /** A radio row: the mark shows [selected], the [label] beside it; tapping calls [onClick] while [enabled]. */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun optionRow(label: String, enabled: Boolean, selected: Boolean, onClick: () -> Unit, composer: Composer, changed: Int, defaults: Int) {
        val row: @Composable () -> Unit = {
            Row(
                Modifier.fillMaxWidth().selectable(selected = selected, enabled = enabled, role = Role.RadioButton, onClick = onClick).padding(horizontal = 16.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                RadioButton(selected = selected, onClick = null, enabled = enabled)
                Text(label, Modifier.padding(start = 12.dp))
            }
        }
        (row as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
