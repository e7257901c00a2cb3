package payment.model

/** The gateway-specific part of a payment (StripeAddPaymentData or BeldedorAddPaymentData). */
sealed interface PaymentData

/** The payment provider enum (GeoPoint) under the name the payment data classes use. */
typealias LargeCompositeRecord = GeoPoint
