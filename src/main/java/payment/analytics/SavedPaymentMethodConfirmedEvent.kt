/*
 * Analytics events for confirming a saved payment method; both outcomes carry only the payment
 * method type.
 */
package payment.analytics

import analytics.Event

abstract class SavedPaymentMethodConfirmedEvent
private constructor(type: String) : Event() {
    private val params: Map<String, Any?> = mapOf("payment_method_type" to type)

    // Only Success gets the success name; a Failure, or any other subclass, is reported under the
    // failure name.
    override fun eventName(): String {
        return if (this is Success) "cs_select_payment_method_screen_confirmed_savedpm_success" else "cs_select_payment_method_screen_confirmed_savedpm_failure"
    }

    override fun extras(): Map<String, Any?> {
        return params
    }

    class Failure(type: String) : SavedPaymentMethodConfirmedEvent(type)

    class Success(type: String) : SavedPaymentMethodConfirmedEvent(type)
}
