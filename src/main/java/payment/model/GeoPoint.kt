package payment.model

/** The payment provider of a place ("Stripe", "Beldedor" or "Na" in the business_settings table). */
enum class GeoPoint { Stripe, Beldedor, Na }

/** The same provider as the app's models name it. */
fun GeoPoint.toPaymentProvider(): payment.PaymentProvider = payment.PaymentProvider.parse(name)
