/*
 * Lays out one bullet-list line as a full-width row: a bullet glyph, an 8dp gap, then the text.
 */
package app.ui.rows

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** One point of a bullet list: a bullet, then [text]. */
@Composable
fun BulletText(text: String) {
    Row(Modifier.fillMaxWidth()) {
        Text("\u2022")
        Spacer(Modifier.width(8.dp))
        // The bullet and the gap are measured first, so a long text wraps in the width that is
        // left beside them.
        Text(text)
    }
}
