/*
 * Immutable snapshot of the payment screen's display data, payment state and cancellation flag.
 */
package app.checkout.payment

import app.checkout.state.AwardResponse
import app.fetch.PaymentResult2
import app.data.config.CertificateWrapper

data class PaymentScreenState(
    val businessName: String,
    val countryCode: String,
    val currencyCode: String,
    val info: PaymentScreenInfo,
    val paymentState: PaymentResult2,
    val orderDidCancel: Boolean,
    val progressIconState: CardOwner,
) {
    /**
     * The no-argument constructor builds the starting state, with empty strings, no cancellation
     * and an InProgress progress icon.
     */
    constructor() : this(
        "",
        "",
        "",
        PaymentScreenInfo(CertificateWrapper, CertificateWrapper),
        AwardResponse,
        false,
        CardOwner.InProgress,
    )
}
