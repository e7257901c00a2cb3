package app.lambdas

import android.app.Activity
import androidx.core.content.IntentCompat
import app.payment.PaymentArgs

/** Reads a value an activity was started with; kind 5 is the Beldedor payment screen's PaymentArgs. */
class ActivityValueLambda(private val activity: Activity, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        5 -> IntentCompat.getParcelableExtra(activity.intent, PaymentArgs.KEY, PaymentArgs::class.java)
        else -> null
    }
}
