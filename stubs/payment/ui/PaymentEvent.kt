// Card payment SDK stand-in (a payment gateway, GUIDE §5): the events of the card form's brand
// dropdown (opened, closed, a brand chosen: OnBrandChoiceChanged), which ToggleStateAction reports.
package payment.ui

import cards.SelectionCard

interface PaymentEvent

object OnOpened : PaymentEvent

object OnClosed : PaymentEvent

/** The brand chosen in the dropdown. */
typealias BrandChoice = SelectionCard
