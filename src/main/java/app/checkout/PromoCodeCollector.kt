/*
 * Stores each received promo string through the view model's settings store update.
 */
package app.checkout

import com.jalbenia.tech.checkout.CheckoutSummaryViewModel

class PromoCodeCollector(
    private val viewModel: CheckoutSummaryViewModel
) {
    suspend operator fun invoke(promo: String) {
        viewModel.settingsStore.update(promo)
    }
}
