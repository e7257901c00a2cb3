package app.ui.contacts

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.AppTypography

/** The text of a contact row, padded like the row (compiled form, as ModifierLambda replays it). */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun ContactRowLabel(modifier: Modifier, text: String, composer: Composer, changed: Int, defaults: Int) {
    val label: @Composable () -> Unit = { Text(text, modifier.padding(horizontal = 16.dp, vertical = 8.dp), style = AppTypography.body) }
    (label as (Composer, Int) -> Unit).invoke(composer, 0)
}
