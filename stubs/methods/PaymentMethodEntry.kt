// Card payment SDK stand-in (a payment gateway, GUIDE §5): a payment-method entry of the sheet and
// the result that choosing it reports (payment.ui.ContentLambda).
package methods

class PaymentMethodEntry(val result: Any?)
