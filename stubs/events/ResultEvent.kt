// Card payment SDK stand-in (a payment gateway, GUIDE §5): the event payment.ui.ContentLambda hands
// on for a payment-method entry's result.
package events

class ResultEvent(val result: Any?)
