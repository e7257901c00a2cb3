/*
 * Runs the gateway's payment screen from end to end. The contract builds the launching intent from
 * PaymentArgs, Robolectric creates the activity, which must finish during setup, and the contract
 * turns its result code and intent back into a PaymentResult. acceptPayments is a global switch,
 * so the test turns it on only for the last charge and turns it off after each test.
 */
package app.payment

import android.app.Activity
import androidx.test.core.app.ApplicationProvider
import com.beldedor.android.sdk.BeldedorGateway
import com.beldedor.android.sdk.Payment
import com.beldedor.android.sdk.PaymentResult
import com.jalbenia.tech.checkout.payment.beldedor.PABeldedorPaymentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Beldedor gateway: the payment screen charges what it was opened with and answers the caller. */
@RunWith(RobolectricTestRunner::class)
class BeldedorPaymentTest {
    private val contract = BeldedorPaymentContract()

    /**
     * Builds the intent and creates the activity. The activity must have finished by itself before
     * its result is read.
     */
    private fun pay(args: PaymentArgs): PaymentResult? {
        val intent = contract.createIntent(ApplicationProvider.getApplicationContext(), args)
        val activity = Robolectric.buildActivity(PABeldedorPaymentActivity::class.java, intent).setup().get()
        assertEquals(true, activity.isFinishing)
        return contract.parseResult(shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
    }

    @After
    fun decline() { BeldedorGateway.acceptPayments = false }

    @Test
    fun theGatewayDeclinesOrChargesTheOrderAndABadConfigurationFails() {
        val args = PaymentArgs(1250, "Order 7", "order-7", "pk_local_beldedor")
        assertEquals(PaymentResult.Failed("Payment declined"), pay(args))
        // With the key blanked, the failure names the missing key instead of the decline.
        assertEquals(PaymentResult.Failed("Missing publishable key"), pay(args.copy(publishableKey = "")))
        BeldedorGateway.acceptPayments = true
        // The completed payment carries the order reference "order-7" and the amount 1250 from the
        // args.
        assertEquals(PaymentResult.Completed(Payment("bel-pay-1", "order-7", 1250)), pay(args))
    }
}
