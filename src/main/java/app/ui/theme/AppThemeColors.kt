package app.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** Colours of the current theme that compiled-form code reads as raw Color values. */
class AppThemeColors(val iconTint: Long)

/** The current theme's colours, for callers that pass the composer explicitly. */
@Suppress("UNCHECKED_CAST")
fun appColors(composer: Composer): AppThemeColors {
    val read: @Composable () -> Long = { MaterialTheme.colorScheme.onSurfaceVariant.value.toLong() }
    return AppThemeColors(iconTint = (read as (Composer, Int) -> Long)(composer, 0))
}
