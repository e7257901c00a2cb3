/*
 * Immutable UI state for the cashback card, plus a factory that builds it from differently named
 * arguments.
 */
package app.cashback

import app.data.config.UiText

/**
 * The factory narrows the texts: the amount must be a DynamicString and the percentage a
 * ResourceText, and both are stored as UiText.
 */
data class CashbackCardUiState(
    val isLoading: Boolean,
    val isVisible: Boolean,
    val cashbackAmount: UiText,
    val cashbackPercentage: UiText,
    val isSignedIn: Boolean
)

/** The card state under the parameter names that app.home.SettingsFlowMapper passes. */
fun CashbackCardUiState(
    isLoading: Boolean,
    visible: Boolean,
    amountText: app.data.config.DynamicString,
    percentText: app.data.config.ResourceText,
    signedIn: Boolean
): CashbackCardUiState = CashbackCardUiState(
    isLoading = isLoading, isVisible = visible, cashbackAmount = amountText,
    cashbackPercentage = percentText, isSignedIn = signedIn
)
