package app.compose2

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The colour of secondary text (labels, options) in the current theme. */
@Composable
fun textSecondaryColor(): Color = MaterialTheme.colorScheme.onSurfaceVariant
