package app.payment

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.IntentCompat
import com.beldedor.android.sdk.BeldedorPaymentActivityKt
import com.beldedor.android.sdk.PaymentResult
import com.jalbenia.tech.checkout.payment.beldedor.PABeldedorPaymentActivity

/**
 * Opens the Beldedor payment screen for a payment and hands back its PaymentResult (null when the
 * screen was left without one), the form PaymentResultCallback takes.
 */
class BeldedorPaymentContract : ActivityResultContract<PaymentArgs, PaymentResult?>() {
    override fun createIntent(context: Context, input: PaymentArgs): Intent =
        Intent(context, PABeldedorPaymentActivity::class.java).putExtra(PaymentArgs.KEY, input)

    override fun parseResult(resultCode: Int, intent: Intent?): PaymentResult? =
        intent?.let { IntentCompat.getParcelableExtra(it, BeldedorPaymentActivityKt.BELDEDOR_PAYMENT_RESULT, PaymentResult::class.java) }
}
