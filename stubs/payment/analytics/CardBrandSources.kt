// Card payment SDK stand-in (a payment gateway, GUIDE §5): where a card-brand dropdown was opened or
// closed, as CardBrandDropdownEvent reports it (its cbc_event_source extra).
package payment.analytics

class CardBrandDropdownSource(val value: String)

class CardBrandEventSource(val value: String)
