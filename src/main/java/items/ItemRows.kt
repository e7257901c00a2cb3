package items

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

/** Item rows in compiled form (ButtonLambda replays them with the composer and flags). */
object ItemRows {
    /** A check row: the [label], then a box checked when [selected]; tapping calls [onClick] while [enabled]. */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun itemRow(label: String, enabled: Boolean, selected: Boolean, onClick: () -> Unit, composer: Composer, changed: Int, defaults: Int) {
        val row: @Composable () -> Unit = {
            Row(
                Modifier.fillMaxWidth().toggleable(value = selected, enabled = enabled, role = Role.Checkbox) { onClick() }.padding(horizontal = 16.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(label, Modifier.weight(1f))
                Checkbox(checked = selected, onCheckedChange = null, enabled = enabled)
            }
        }
        (row as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
