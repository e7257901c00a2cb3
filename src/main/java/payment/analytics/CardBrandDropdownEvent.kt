/*
 * Card-brand dropdown analytics events: each nested class packs its arguments into a fixed
 * parameter map, which extras returns unchanged, while eventName picks the event name from the
 * concrete subclass.
 */
package payment.analytics

import analytics.Event
import cards.SelectionCard

sealed class CardBrandDropdownEvent
private constructor(
    params: Map<String, Any?>,
) : Event() {
  private val params: Map<String, Any?> = params

  override fun eventName(): String {
    return when (this) {
      is UserInitiatedDropdownOpen -> "cs_open_cbc_dropdown"
      is UserInitiatedDropdownClose -> "cs_close_cbc_dropdown"
      is UserInitiatedCardBrandDropdownEventUpdateCardFailureEvent -> "cs_update_card_failed"
    }
  }

  override fun extras(): Map<String, Any?> {
    return params
  }

  class UserInitiatedDropdownOpen(
    source: CardBrandDropdownSource,
    selectedBrand: SelectionCard,
  ) :
    CardBrandDropdownEvent(
      mapOf(
        "cbc_event_source" to source.value,
        "selected_card_brand" to selectedBrand.code,
      ),
    )

  // Unlike the open event, the brand may be null here, in which case selected_card_brand is logged
  // with a null value.
  class UserInitiatedDropdownClose(
    source: CardBrandEventSource,
    selectedBrand: SelectionCard?,
  ) :
    CardBrandDropdownEvent(
      mapOf(
        "cbc_event_source" to source.value,
        "selected_card_brand" to selectedBrand?.code,
      ),
    )

  // Only the throwable's message is logged, and it may be null; no stack trace or exception type
  // is recorded.
  class UserInitiatedCardBrandDropdownEventUpdateCardFailureEvent(
    selectedBrand: SelectionCard,
    e: Throwable,
  ) :
    CardBrandDropdownEvent(
      mapOf(
        "selected_card_brand" to selectedBrand.code,
        "error_message" to e.message,
      ),
    )
}
