/*
 * Unpacks RecalculationArgs into viewModel.reloadCheckout, passing coordinates, address and awards
 * in that order.
 */
package app.checkout

import com.jalbenia.tech.checkout.CheckoutSummaryViewModel

class RecalculationCollector(
    private val viewModel: CheckoutSummaryViewModel
) {
    suspend operator fun invoke(
        value: RecalculationArgs
    ) {
        viewModel.reloadCheckout(
            value.latLngPair,
            value.address,
            value.awards
        )
    }
}
