/*
 * Shows a short text in a raised bubble: an inverse-coloured surface with small corners and a 4dp
 * shadow, composed into the composer the caller passes in.
 */
package app.ui.popup

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.AppTypography

/** [text] in a raised bubble (compiled form, as DispatchingContent replays it). */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun popText(changed: Int, composer: Composer, modifier: Modifier, text: String) {
    // Casting this lambda to (Composer, Int) -> Unit lets it run in the caller's composer. The
    // change flags passed are always 0.
    val content: @Composable () -> Unit = {
        Surface(modifier, shape = MaterialTheme.shapes.small, color = MaterialTheme.colorScheme.inverseSurface, shadowElevation = 4.dp) {
            Text(text, Modifier.padding(horizontal = 12.dp, vertical = 6.dp), style = AppTypography.label)
        }
    }
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}
