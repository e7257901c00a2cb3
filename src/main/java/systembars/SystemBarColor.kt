package systembars

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color

/** Tints the status bar of the screen's window with [color], with dark or light icons over it (H7.b_2's status-bar effect). */
@Composable
fun SystemBarColor(color: Color, darkIcons: Boolean) = H7.b_2.t(0, color.value.toLong(), currentComposer, darkIcons)
