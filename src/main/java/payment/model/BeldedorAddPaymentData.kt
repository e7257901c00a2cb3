package payment.model

/**
 * Provider defaults to Beldedor, so callers normally pass only paymentId.
 */
data class BeldedorAddPaymentData(
    val provider: LargeCompositeRecord = LargeCompositeRecord.Beldedor,
    val paymentId: String,
) : PaymentData
