// Stand-in for the Beldedor payment SDK's payment screen (com.beldedor.android.sdk, a payment gateway
// that can't be had here). The app subclasses it and hands it the payment's amount, description,
// order id and publishable key; it checks them, asks the gateway (BeldedorGateway) to charge, and
// finishes with a PaymentResult under BELDEDOR_PAYMENT_RESULT. The gateway declines unless a test
// sets it to accept.
package com.beldedor.android.sdk

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity

abstract class BeldedorPaymentActivity : ComponentActivity() {
    abstract val amount: Int
    abstract val description: String
    abstract val orderId: String
    abstract val publishableKey: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val errors = buildList {
            if (publishableKey.isBlank()) add("Missing publishable key")
            if (amount <= 0) add("Amount must be positive")
            if (orderId.isBlank()) add("Missing order id")
        }
        val result = if (errors.isNotEmpty()) PaymentResult.Failed(InvalidConfigException(errors.toTypedArray()).toString())
        else BeldedorGateway.charge(publishableKey, orderId, amount, description)
        setResult(RESULT_OK, Intent().putExtra(BeldedorPaymentActivityKt.BELDEDOR_PAYMENT_RESULT, result))
        finish()
    }
}
