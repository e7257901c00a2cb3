/*
 * Display data for one award row: image, background colour, name, checked flag, and a nullable
 * amount and award.
 */
package cashback.widget

import androidx.compose.ui.graphics.Color
import app.perks.Award

data class AwardUiState(
    val image: Int,
    val imgBgColor: Color,
    val name : String,
    val isChecked: Boolean,
    val amountUiState : AmountUiState?,
    val award: Award?
)
