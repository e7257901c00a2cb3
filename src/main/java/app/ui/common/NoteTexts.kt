package app.ui.common

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp
import app.ui.compose2.AppColors
import theme.AppTypography

// Text composables in compiled form (changed flags, composer, modifier, text), as
// DispatchingContent replays them.

/** A signature line: [text] in italics. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun sign(changed: Int, composer: Composer, modifier: Modifier, text: String) {
    val content: @Composable () -> Unit = { Text(text, modifier, style = AppTypography.body, fontStyle = FontStyle.Italic) }
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}

/** A note in the caption style and colour. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun noteText(changed: Int, composer: Composer, modifier: Modifier, text: String) {
    val content: @Composable () -> Unit = { Text(text, modifier, color = AppColors.captionText(), style = AppTypography.caption) }
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}

/** A divider line with [text] between its two halves (no text: a plain line). */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun separator(changed: Int, composer: Composer, modifier: Modifier, text: String) {
    val content: @Composable () -> Unit = {
        Row(modifier, verticalAlignment = Alignment.CenterVertically) {
            HorizontalDivider(Modifier.weight(1f))
            if (text.isNotEmpty()) {
                Text(text, Modifier.padding(horizontal = 8.dp), color = AppColors.captionText(), style = AppTypography.caption)
                HorizontalDivider(Modifier.weight(1f))
            }
        }
    }
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}
