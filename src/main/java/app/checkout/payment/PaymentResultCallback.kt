/*
 * Handles the payment SDK's result. A completed payment has its method checked by the checkout
 * repository, while any other or null result is only logged under the [PAYMENT] tag.
 */
package app.checkout.payment

import androidx.lifecycle.viewModelScope
import logging.ErrorLog as AppUtils
import com.jalbenia.tech.checkout.payment.PaymentViewModel
import com.beldedor.android.sdk.PaymentResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PaymentResultCallback(val viewModel: PaymentViewModel) : (PaymentResult?) -> Unit {
    override fun invoke(result: PaymentResult?) {
        val logger = viewModel.logger
        if (result != null) {
            if (result is PaymentResult.Completed) {
                val payment = result.payment
                // Runs in viewModelScope, so the check is cancelled when the view model is
                // cleared; Dispatchers.IO keeps the repository call off the calling thread.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.checkoutRepository.checkPaymentMethod(payment.id)
                }
            } else {
                AppUtils.logError(logger, "[PAYMENT]", result.toString())
            }
        } else {
            AppUtils.logError(logger, "[PAYMENT]", "The Beldedor payment status was null!")
        }
    }
}
