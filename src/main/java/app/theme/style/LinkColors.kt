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
)
