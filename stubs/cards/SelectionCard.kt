// Card payment SDK stand-in (a payment gateway, GUIDE §5): the card brand a user picks, as the
// SDK's analytics events (payment.analytics) report it: only its code.
package cards

class SelectionCard(val code: String)
