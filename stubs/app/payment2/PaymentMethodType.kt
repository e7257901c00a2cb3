// Card payment SDK stand-in (a payment gateway, GUIDE §5): the payment-method type that a payment
// choice (app.payment2.PaymentOption) reports; only its code.
package app.payment2

class PaymentMethodType(val code: String)
