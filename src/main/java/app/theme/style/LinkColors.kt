package app.theme.style

import S.Z_2
import androidx.compose.ui.graphics.Color

/**
 * As a data class, equality and copy cover all five fields, including materialColors.
 */
data class LinkColors(
    val buttonLabel: Color,
    val actionLabelLight: Color,
    val errorText: Color,
    val errorComponentBackground: Color,
    val materialColors: Z_2
) {
    companion object {
        /** Java's way in: the four colours as packed longs (Color's value-class constructor is hidden from Java). */
        @JvmStatic
        fun of(buttonLabel: Long, actionLabelLight: Long, errorText: Long, errorComponentBackground: Long, materialColors: Z_2) =
            LinkColors(Color(buttonLabel.toULong()), Color(actionLabelLight.toULong()), Color(errorText.toULong()),
                Color(errorComponentBackground.toULong()), materialColors)
    }
}
