/*
 * Display data for one loyalty card. Used and total count its stamps, and a non-null
 * activeCountDown switches the redeem label to a countdown text.
 */
package loyalty

import app.data.config.UiText
import app.ui.compose4.ColorPalette

data class LoyaltyCardUiState(
    val id: String,
    val perkId: String,
    val title: String,
    val icon: String,
    val stampImgUrl: String,
    val bgImageUrl: String,
    val bgColor: ColorPalette?,
    val fontColor: ColorPalette?,
    val isDiscount: Boolean,
    val typeAndUsed: UiText,
    val perkName: String,
    val perkDescription: String,
    val used: Int,
    val total: Int,
    val showRedeemButton: Boolean,
    val activeCountDown: String?
)
