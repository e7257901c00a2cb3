package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * A progress bar of [progress] out of [total] (clicking it runs [onClick]) with a close button
 * ([onDismiss]); compiled form: the modifier (null: none), the values, the two actions, the
 * composer and change flags (MainTabContent).
 */
fun ProgressOverlay(
    modifier: Modifier?, progress: Float, total: Float, onClick: () -> Unit, onDismiss: () -> Unit,
    composer: Composer, changed: Int
) {
    val overlay: @Composable () -> Unit = {
        Row(modifier ?: Modifier, verticalAlignment = Alignment.CenterVertically) {
            LinearProgressIndicator(
                progress = { if (total > 0f) (progress / total).coerceIn(0f, 1f) else 0f },
                modifier = Modifier.weight(1f).clickable(onClick = onClick)
            )
            TextButton(onClick = onDismiss) { Text("Close") }
        }
    }
    @Suppress("UNCHECKED_CAST")
    (overlay as (Composer, Int) -> Unit)(composer, 0)
}
