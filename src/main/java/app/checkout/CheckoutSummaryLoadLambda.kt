/*
 * Suspending entry point that runs persistPaymentParams on the view model and returns its result.
 */
package app.checkout

import com.jalbenia.tech.checkout.CheckoutSummaryViewModel

suspend fun CheckoutSummaryLoadLambda(viewModel: CheckoutSummaryViewModel) =
    viewModel.persistPaymentParams()
