/*
 * Builds the screen's UI state from a promo response, the active filter and the loading flag,
 * narrowing the offers only when a filter is set.
 */
package promolist

import Hh.n_2
import com.jalbenia.tech.business.details.promo.PromoListViewModel
import loyalty.LoyaltyCardUiState

internal suspend fun PromoListFilterCombiner(viewModel: PromoListViewModel, response: n_2?, activeFilter: PromoFilter?, isLoading: Boolean): PromoListScreenUiState {
    // A null response gives an empty list without calling buildOfferItems.
    val allOffers: List<LoyaltyCardUiState> = if (response == null) emptyList() else viewModel.buildOfferItems(response)
    // Menu promos are the flagged items; any other filter keeps the unflagged ones.
    val filtered = if (activeFilter == null) allOffers else allOffers
        .filter { (activeFilter == PromoFilter.MenuPromo) == it.isDiscount }
    return PromoListScreenUiState(
        activeFilter = activeFilter,
        isLoading = isLoading,
        items = filtered
    )
}
