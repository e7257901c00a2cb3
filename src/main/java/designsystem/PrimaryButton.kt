package designsystem

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The design system's main action button: [text] on a filled button, greyed out while not [enabled]. */
@Composable
fun PrimaryButton(modifier: Modifier = Modifier, enabled: Boolean = true, text: String, onClick: () -> Unit) {
    Button(onClick = onClick, modifier = modifier, enabled = enabled) { Text(text) }
}
