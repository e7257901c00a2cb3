/*
 * Shows a code string as one Text in the label style, drawn on the composer that the caller hands
 * in.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.AppTypography

/** A record's code as a label (compiled form, as ModifierLambda replays it). */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun CodedRecordLabel(modifier: Modifier, text: String, composer: Composer, changed: Int, defaults: Int) {
    // Cast to its (Composer, Int) form so it can run on that composer. The caller's changed and
    // defaults values go unused, and 0 is passed.
    val label: @Composable () -> Unit = { Text(text, modifier, style = AppTypography.labelStyle) }
    (label as (Composer, Int) -> Unit).invoke(composer, 0)
}
