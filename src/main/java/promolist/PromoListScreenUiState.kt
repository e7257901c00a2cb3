/*
 * Snapshot of the promo screen: selected filter, loading flag, offer items.
 */
package promolist

import loyalty.LoyaltyCardUiState

internal data class PromoListScreenUiState(
    val activeFilter: PromoFilter?,
    val isLoading: Boolean,
    val items: List<LoyaltyCardUiState>,
)
