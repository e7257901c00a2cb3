package payment

import app.basket.payment.BasketPaymentParams
import app.datastore.SettingsRepository
import kotlinx.serialization.json.Json

/** What checkout hands on to payment: the order's timeslot, tip, phone, table and priced basket. */
typealias PaymentParams = BasketPaymentParams

/**
 * Keeps the payment parameters that checkout prepared, in the stored preferences under
 * "basket-payment-params" (where the payment step reads them), with the business they are for.
 */
class PaymentParamsStore(private val settings: SettingsRepository) {
    fun savePaymentParams(businessId: String, params: PaymentParams) {
        settings.tokensPreferences.edit()
            .putString("basket-payment-params", Json.encodeToString(BasketPaymentParams.serializer(), params))
            .putString("basket-payment-business", businessId)
            .apply()
    }

    /** The payment parameters last stored for [businessId]; null when none were, or they were for another place. */
    fun loadPaymentParams(businessId: String): PaymentParams? {
        val prefs = settings.tokensPreferences
        val json = prefs.getString("basket-payment-params", null) ?: return null
        if (prefs.getString("basket-payment-business", null) != businessId) return null
        return runCatching { Json.decodeFromString(BasketPaymentParams.serializer(), json) }.getOrNull()
    }
}
