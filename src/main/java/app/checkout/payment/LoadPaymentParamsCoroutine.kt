/*
 * Starts order processing for the basket. An existing order id is processed directly. Otherwise an
 * order is created from payment params that were stored as JSON in preferences.
 */
package app.checkout.payment

import app.basket.payment.BasketPaymentParams
import app.datastore.SettingsRepository
import com.jalbenia.tech.checkout.payment.PaymentViewModel
import kotlinx.serialization.json.Json

class LoadPaymentParamsCoroutine(val viewModel: PaymentViewModel) {
    suspend fun execute() {
        // A null orderId becomes empty, so both null and empty ids fall through to order creation.
        val orderId = viewModel.getBasket().orderId ?: ""
        if (orderId.length > 0) {
            viewModel.checkoutRepository.processOrder(orderId)
            return
        }
        val restaurantId = viewModel.getBasket().businessId
        // The cast throws ClassCastException if the store is not a SettingsRepository.
        val repository = viewModel.basketRepository.store as SettingsRepository
        // Reads the stored params; any failure while reading or decoding yields null.
        val params = runCatching {
            val string = repository.getTokensPreferences().getString("basket-payment-params", "")
            Json.decodeFromString(BasketPaymentParams.serializer(), string ?: "")
        }.getOrNull()
        // A missing key yields an empty string, which fails to decode, so no order is created and
        // the method returns silently.
        if (params != null) {
            viewModel.checkoutRepository.createOrderByFunction(
                restaurantId,
                viewModel.getBasket().orderType,
                params
            )
        }
    }
}
