// Stand-in for the card-payment gateway and its SDK's payment sheet and wallet-pay (Google Pay)
// launcher (a payment gateway that can't be had here). The payment screen hands it the payment it
// created (an intent for the order's amount) and gets back the sheet's result: CompletedResult,
// FailedResult or CanceledResult. It declines every payment unless a test sets acceptPayments.
// It also answers which cards it keeps saved for a customer: none, unless a test saves one.
package app.payment.result

import app.payment2.PaymentParcelable
import kotlinx.parcelize.Parcelize
import org.json.JSONArray

/** The payment sheet took the payment [paymentIntentId]. */
@Parcelize
data class CompletedResult(val paymentIntentId: String) : PaymentParcelable()

/** The payment sheet failed with the gateway's [message]. */
@Parcelize
data class FailedResult(val message: String) : PaymentParcelable()

/** The user closed the payment sheet. */
@Parcelize
data object CanceledResult : PaymentParcelable()

object CardGateway {
    /** Payments are declined unless a test sets this. */
    @Volatile
    var acceptPayments = false
    private var count = 0

    /** The cards kept for each customer (the user id), as the gateway names them: none unless a test adds some. */
    val savedCards = mutableMapOf<String, List<String>>()

    /** The saved payment methods of [customerId]. */
    fun savedPaymentMethods(customerId: String): List<String> = savedCards[customerId].orEmpty()

    /** A payment intent of [amount] minor units of [currencyCode] for [orderId]; its id. */
    @Synchronized
    fun createPaymentIntent(orderId: String, amount: Int, currencyCode: String): String = "pi_local_${++count}"

    /** The card form of the payment sheet: the card is charged for the intent, or declined. */
    fun presentPaymentSheet(paymentIntentId: String): PaymentParcelable = charge(paymentIntentId, "Your card was declined.")

    /**
     * Wallet pay (Google Pay) for the intent with the request's allowed payment methods: charged,
     * or declined; a request that allows no card payment fails.
     */
    fun presentWalletPay(paymentIntentId: String, allowedPaymentMethods: JSONArray): PaymentParcelable {
        val card = (0 until allowedPaymentMethods.length()).any { allowedPaymentMethods.getJSONObject(it).optString("type") == "CARD" }
        return if (card) charge(paymentIntentId, "Wallet payment declined.") else FailedResult("No card payment allowed")
    }

    private fun charge(paymentIntentId: String, declined: String): PaymentParcelable =
        if (acceptPayments) CompletedResult(paymentIntentId) else FailedResult(declined)
}
