package cashback

import app.data.config.UiText

/**
 * The custom-cashback screen: the typed [amount], the business ([id]), the cashback the user has
 * ([balance], minor units), a hint or error, and the done button.
 */
data class TypeCashbackUiState(
    val amount: String,
    val id: String,
    val balance: Int,
    val message: UiText,
    val doneEnabled: Boolean,
    val doneLabel: UiText,
)
