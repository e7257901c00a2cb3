package ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.ui.compose2.PaToggle

/**
 * The app's round toggle button under the name the app bar code calls it by: it is drawn by
 * [PaToggle.drawToggle] (compiled form), whose secondary tint and colours keep their defaults.
 * [visible] is the button's enabled state.
 */
@Composable
fun CubicToggleWidget(modifier: Modifier, elevation: Dp, icon: Int?, iconTint: Color, visible: Boolean, onClick: () -> Unit) {
    PaToggle.drawToggle(modifier, elevation.value, icon, iconTint.value.toLong(), 0L, null, visible, onClick, currentComposer, 0, 0x30)
}
