/*
 * Builds the row as a composable lambda and then calls it directly with the composer the caller
 * hands in. The row and its radio mark share onClick and enabled, so a tap on either runs the same
 * action, and a disabled row ignores both. The changed and defaults flags given by the caller do
 * not reach the content, which is always called with 0.
 */
package rows

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A selectable row (compiled form, as ComposeCallLambda replays it): [leadingContent], the
 * [title] with [subtitle] under it when not empty, a radio mark showing [checked], then
 * [trailingContent] (row scope) when given. Tapping calls [onClick] while [enabled].
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun RowButtonItem(
    enabled: Boolean,
    checked: Boolean,
    leadingContent: ComposableLambda,
    title: String,
    subtitle: String,
    onClick: () -> Unit,
    modifier: Modifier,
    trailingContent: Function3<*, *, *, *>?,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    // Wrapping the content in a lambda lets it be invoked below with the caller's composer.
    val row: @Composable () -> Unit = {
        Row(
            modifier.fillMaxWidth().clickable(enabled = enabled, onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Leading content is called with the current composer and change flags of 0.
            leadingContent.invoke(currentComposer, 0)
            Spacer(Modifier.width(12.dp))
            // Weight 1f lets the text take all the width left over, which pushes the radio mark
            // and trailing content to the end of the row.
            Column(Modifier.weight(1f)) {
                Text(title, style = MaterialTheme.typography.bodyLarge)
                // An empty subtitle adds no second line.
                if (subtitle.isNotEmpty()) Text(subtitle, style = MaterialTheme.typography.bodySmall)
            }
            // The radio mark only shows checked; selecting it does nothing beyond running the
            // row's own onClick.
            RadioButton(selected = checked, onClick = onClick, enabled = enabled)
            (trailingContent as Function3<RowScope, Composer, Int, Unit>?)?.invoke(this, currentComposer, 0)
        }
    }
    (row as (Composer, Int) -> Unit).invoke(composer, 0)
}
