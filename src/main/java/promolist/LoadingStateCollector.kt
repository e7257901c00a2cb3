/*
 * Holds the view model's loading flag true while the repository loads promos, and clears it even
 * if loading throws.
 */
package promolist

import com.jalbenia.tech.business.details.promo.PromoListViewModel

internal suspend fun LoadingStateCollector(viewModel: PromoListViewModel) {
    viewModel.isLoading.value = true
    try {
        viewModel.repository.loadPromos(viewModel.key, viewModel.businessId)
    } finally {
        viewModel.isLoading.value = false
    }
}
