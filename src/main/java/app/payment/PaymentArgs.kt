package app.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What the Beldedor payment screen (PABeldedorPaymentActivity) charges, handed over in its intent under [KEY]. */
@Parcelize
data class PaymentArgs(
    @JvmField val amount: Int,
    @JvmField val description: String,
    @JvmField val orderId: String,
    @JvmField val publishableKey: String,
) : Parcelable {
    companion object {
        const val KEY = "payment-args"
    }
}
