/*
 * Carries the loyalty cards to show and whether they are still loading.
 */
package app.wallet.menu

import loyalty.LoyaltyCardUiState

data class LoyaltiesUiState(
    val items: List<LoyaltyCardUiState>,
    val isLoading: Boolean
)
