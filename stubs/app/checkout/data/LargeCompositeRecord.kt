// Adapter: the short name under which the payment screen's selectors (PaymentResultSelector) read
// a timestamped source value; it is app.checkout.payment.PaymentSnapshot.
package app.checkout.data

typealias LargeCompositeRecord = app.checkout.payment.PaymentSnapshot<*>
