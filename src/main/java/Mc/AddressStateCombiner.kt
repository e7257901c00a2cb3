/*
 * Combines the payment snapshot, the order-request snapshot and the optional business into one
 * PaymentScreenState for the payment screen. Comparing the two snapshots' arrival times picks the
 * source of the title and message. The progress marker and the order-success flag are read from
 * their own sources whichever branch wins. The business fills in the name and currency, and the
 * device's default locale gives the country.
 */
package Mc

import app.checkout.payment.CardOwner
import app.checkout.payment.PaymentScreenInfo
import app.checkout.payment.PaymentScreenState
import app.checkout.payment.PaymentSnapshot
import app.data.config.CertificateWrapper
import app.data.config.DynamicString
import app.data.config.ResourceText
import app.data.config.UiText
import app.fetch.ConfirmingPaymentState
import app.fetch.PaymentCancelled
import app.fetch.PaymentDeclined
import app.fetch.PaymentErrorState
import app.fetch.PaymentExpired
import app.fetch.PaymentPending
import app.fetch.PaymentResult2
import app.fetch.PaymentStatusError
import app.fetch.PaymentSuccessState
import app.model2.Business
import com.jalbenia.tech.checkout.payment.PaymentViewModel
import com.jalbenia.tech.places.R
import java.util.Locale
import result.DataState
import result.ErrorResult
import result.LoadingResult
import result.SuccessResult

/**
 * The payment screen's state from its three sources (PaymentViewModel's combine; kind 1 of the
 * first commit's app.location.address.AddressStateCombiner, which is written for another version
 * of PaymentScreenState): the payment, the last order request (cancel) and the place. Whichever of
 * the payment and the order request spoke last gives the title and message; on a tie the payment.
 */
class AddressStateCombiner(
    private val arity: Int,
    private val completion: Any?,
    private val owner: PaymentViewModel,
) : suspend (PaymentSnapshot<PaymentResult2>, PaymentSnapshot<DataState<*>?>, Business?) -> PaymentScreenState {
    override suspend fun invoke(
        payment: PaymentSnapshot<PaymentResult2>,
        orderRequest: PaymentSnapshot<DataState<*>?>,
        business: Business?,
    ): PaymentScreenState {
        // Strict less-than, so the order request wins only when it arrived strictly later. For
        // example, a payment at time 100 and an order request at 250 take the order branch, while
        // two snapshots both at 250 take the payment branch.
        val texts: Pair<UiText, UiText> = if (payment.time < orderRequest.time) {
            // There is no else branch, so this when must cover every state of the order request; a
            // new result type would need its own branch here.
            when (orderRequest.value) {
                is LoadingResult -> ResourceText(R.string.confirming_order_title) to ResourceText(R.string.order_check_ambiguous_message)
                is SuccessResult -> ResourceText(R.string.order_success_title) to ResourceText(R.string.order_success_message_completed)
                is ErrorResult -> ResourceText(R.string.order_error_title) to ResourceText(R.string.order_error_message)
                // With no order request yet, both texts are CertificateWrapper, the same pair a
                // pending payment gets.
                null -> CertificateWrapper to CertificateWrapper
            }
        } else {
            // Binding the value to state lets the error branch smart-cast and show the server's
            // own message as a DynamicString instead of a fixed resource.
            when (val state = payment.value) {
                is PaymentErrorState -> ResourceText(R.string.payment_error_title) to DynamicString(state.message)
                is PaymentPending -> CertificateWrapper to CertificateWrapper
                // Declined, cancelled, status error, expired and confirming are matched as single
                // objects, without is, and each gives a fixed title and message pair.
                PaymentDeclined -> ResourceText(R.string.payment_declined_title) to ResourceText(R.string.payment_decline_message)
                PaymentCancelled -> ResourceText(R.string.payment_cancelled_title) to ResourceText(R.string.payment_cancelled_message)
                PaymentStatusError -> ResourceText(R.string.payment_status_error_title) to ResourceText(R.string.payment_status_error_message)
                PaymentExpired -> ResourceText(R.string.payment_expired_title) to ResourceText(R.string.payment_expired_message)
                ConfirmingPaymentState -> ResourceText(R.string.payment_confirming_title) to ResourceText(R.string.payment_confirming_message)
                is PaymentSuccessState -> ResourceText(R.string.payment_success_title) to ResourceText(R.string.payment_success_message_confirming)
            }
        }
        // Progress follows the payment alone, even when the texts came from the order request.
        // Only an error or success payment leaves InProgress, so a declined or expired payment
        // still reports InProgress.
        val progress = when (payment.value) {
            is PaymentErrorState -> CardOwner.Error
            is PaymentSuccessState -> CardOwner.Success
            else -> CardOwner.InProgress
        }
        // A missing or empty business name becomes "-", and a missing currency code becomes an
        // empty string. The order flag is true only for a SuccessResult order request.
        return PaymentScreenState(
            business?.name?.takeIf { it.isNotEmpty() } ?: "-",
            Locale.getDefault().country,
            business?.currencyCode.orEmpty(),
            PaymentScreenInfo(texts.first, texts.second),
            payment.value,
            orderRequest.value is SuccessResult,
            progress,
        )
    }
}
