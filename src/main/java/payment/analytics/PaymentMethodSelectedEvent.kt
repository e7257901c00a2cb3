/*
 * Payment-method selection analytics events: each subclass fixes its own parameter map at
 * construction, and eventName chooses the name by subclass.
 */
package payment.analytics

import analytics.Event
import cards.SelectionCard

sealed class PaymentMethodSelectedEvent
private constructor(
    params: Map<String, Any?>,
) : Event() {
  private val params: Map<String, Any?> = params

  override fun eventName(): String {
    return when (this) {
      is UserInitiatedPaymentMethodSelectedEvent -> "cs_update_card"
      is CardGridPaymentMethodSelectedEvent -> "cs_carousel_payment_method_selected"
    }
  }

  override fun extras(): Map<String, Any?> {
    return params
  }

  // Logs the given code string directly under selected_lpm, rather than a card's code as the brand
  // event does.
  class CardGridPaymentMethodSelectedEvent(code: String) :
    PaymentMethodSelectedEvent(mapOf("selected_lpm" to code))

  class UserInitiatedPaymentMethodSelectedEvent(
    selectedBrand: SelectionCard,
  ) :
    PaymentMethodSelectedEvent(
      mapOf("selected_card_brand" to selectedBrand.code),
    )
}
