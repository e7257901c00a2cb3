package app.cashback

import app.data.config.UiText

/**
 * Card state handed to the UI, with amount and percentage already as UiText.
 */
data class CashbackCardUiState(
    val isLoading: Boolean,
    val isVisible: Boolean,
    val cashbackAmount: UiText,
    val cashbackPercentage: UiText,
    val isSignedIn: Boolean
)
