package app.ui.selection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Selection rows in compiled form (ArgsLambda replays them with the composer and flags). */
object ComposeHelpers {
    /**
     * A titled choice of [count] numbered chips: [title], [subtitle] under it when not empty,
     * the chip at [selectedIndex] marked; choosing chip i calls [onChange] with i while [enabled].
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun selectionRow(modifier: Modifier, title: String, subtitle: String, enabled: Boolean, count: Int, selectedIndex: Int, style: Int, onChange: (Int) -> Unit, composer: Composer, changed: Int, defaults: Int) {
        val row: @Composable () -> Unit = {
            Column(modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
                Text(title, style = MaterialTheme.typography.titleSmall)
                if (subtitle.isNotEmpty()) Text(subtitle, style = MaterialTheme.typography.bodySmall)
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    for (i in 0 until count) {
                        FilterChip(selected = i == selectedIndex, onClick = { onChange(i) }, label = { Text("${i + 1}") }, enabled = enabled)
                    }
                }
            }
        }
        (row as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
