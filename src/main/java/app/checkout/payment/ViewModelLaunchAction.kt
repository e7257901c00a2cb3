/*
 * Launches checkout work on an IO coroutine in the view model scope. Mode 0 submits the payment,
 * and any other mode cancels the order if the payment is awaiting confirmation.
 */
package app.checkout.payment

import androidx.lifecycle.viewModelScope
import app.checkout.state.WaitingForPaymentConfirmationState
import com.jalbenia.tech.checkout.payment.PaymentViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ViewModelLaunchAction(
    val viewModel: PaymentViewModel,
    val mode: Int,
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.checkoutRepository.submitPayment()
                }
            }

            else -> {
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    // The state is read when the coroutine runs, not when the action is created;
                    // the cast throws if uiState holds another type.
                    val paymentState = (viewModel.uiState.value as PaymentScreenState).paymentState
                    // In any other payment state, nothing is cancelled.
                    if (paymentState is WaitingForPaymentConfirmationState) {
                        viewModel.paymentConfig.cancelOrder(
                            paymentState.orderId,
                            "User clicked 'Cancel order button' on a Payment screen",
                        )
                    }
                }
            }
        }
    }
}
