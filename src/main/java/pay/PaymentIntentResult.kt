/*
 * Holds a StripeIntentSetup, a flow outcome code and an optional failure message as a parcelable
 * LinkRecord, passing the outcome code to the base class and exposing the intent as a
 * PaymentMethodModel.
 */
package pay

import model.PaymentMethodModel
import model.StripeIntentSetup
import android.os.Parcel
import android.os.Parcelable
import parcel.ParcelCreator

data class PaymentIntentResult(
    @JvmField val intent: StripeIntentSetup,
    @JvmField val outcomeFromFlow: Int,
    @JvmField val failureMessage: String?
) : LinkRecord(outcomeFromFlow) {
    override fun getIntent(): PaymentMethodModel = intent
    override fun getFailureMessage(): String? = failureMessage

    override fun describeContents(): Int = 0
    /**
     * Parcel order is intent, then outcome, then message; writeString accepts the message even
     * when it is null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        intent.writeToParcel(dest, flags)
        dest.writeInt(outcomeFromFlow)
        dest.writeString(failureMessage)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentIntentResult> = ParcelCreator(9)
    }
}
