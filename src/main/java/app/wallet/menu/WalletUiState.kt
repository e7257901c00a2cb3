/*
 * Immutable snapshot of everything WalletContent draws. Its defaults describe a guest still
 * loading: a loading, hidden QR card with empty amounts, an empty loyalty list, no login button
 * and isLoading true.
 */
package app.wallet.menu

import app.cashback.CashbackCardUiState
import app.model2.SessionType
import text.EmptyDynamicString

/**
 * Being a data class, the state can be changed with copy(), so updates can replace single fields.
 */
data class WalletUiState(
    val sessionType: SessionType = SessionType.Guest,
    val qrCardState: CashbackCardUiState = CashbackCardUiState(
        isLoading = true,
        isVisible = false,
        cashbackAmount = EmptyDynamicString,
        cashbackPercentage = EmptyDynamicString,
        isSignedIn = false,
    ),
    val loyaltyCardStates: LoyaltiesUiState = LoyaltiesUiState(emptyList(), true),
    val paymentMenuOptionStates: List<Any> = emptyList(),
    val faqStates: List<Any> = emptyList(),
    val qrPath: String = "",
    val showLoginButton: Boolean = false,
    val isLoading: Boolean = true
)
