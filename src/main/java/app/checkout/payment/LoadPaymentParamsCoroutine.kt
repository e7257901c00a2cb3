package app.checkout.payment

import app.basket.payment.BasketPaymentParams
import app.datastore.SettingsRepository
import com.jalbenia.tech.checkout.payment.PaymentViewModel

class LoadPaymentParamsCoroutine(val viewModel: PaymentViewModel) {
    suspend fun execute() {
        // A null order id counts as empty; an existing order is processed and no new one is
        // created.
        val orderId = viewModel.basket.orderId ?: ""
        if (orderId.length > 0) {
            viewModel.checkoutRepository.processOrder(orderId)
            return
        }
        val restaurantId = viewModel.basket.restaurantId
        val repository = viewModel.basketRepository.store as SettingsRepository
        // Reads the stored params; any failure while reading or decoding yields null.
        val params = runCatching {
            val string = repository.preferences().getString("basket-payment-params", "")
            repository.json.decode(string ?: "", BasketPaymentParams.serializer()) as BasketPaymentParams
        }.getOrNull()
        // Missing, blank or undecodable stored params leave no order created and raise nothing.
        if (params != null) {
            viewModel.checkoutRepository.createOrderByFunction(
                viewModel.basket.basketId,
                viewModel.basket.orderDetails,
                params
            )
        }
    }
}
