/*
 * Draws a fixed-height, tappable card in the secondary container colour. It holds start-aligned
 * text cut with an ellipsis at a line limit, composed into a composer the caller supplies.
 */
package app.ui.surfaces

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * A tinted surface [height] dp high showing [text] on at most [maxLines] lines, calling [onClick]
 * when tapped (compiled form, as ConfigLambda replays it).
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun surfaceBox(modifier: Modifier, maxLines: Int, height: Float, text: String, onClick: () -> Unit, composer: Composer, changed: Int) {
    // The raw float height becomes dp. clickable follows it, so the whole card is the touch
    // target.
    val box: @Composable () -> Unit = {
        Surface(modifier.height(height.dp).clickable(onClick = onClick), color = MaterialTheme.colorScheme.secondaryContainer, shape = MaterialTheme.shapes.medium) {
            Box(Modifier.padding(horizontal = 16.dp), contentAlignment = Alignment.CenterStart) {
                // A maxLines of 0 or below becomes 1; for example, -2 shows one line ending in an
                // ellipsis if the text is longer.
                Text(text, maxLines = maxLines.coerceAtLeast(1), overflow = TextOverflow.Ellipsis)
            }
        }
    }
    (box as (Composer, Int) -> Unit).invoke(composer, 0)
}
