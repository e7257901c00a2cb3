/*
 * Seeds two unpaid orders for one user at biz-green-cafe on BackendServer, logs in, and opens each
 * order's payment screen from its details screen. The first order is paid: the click makes the
 * details activity start PABeldedorPaymentActivity for a result, which the test builds, runs and
 * feeds back by hand. The second order is cancelled from its payment screen. The server's order
 * rows are then checked for paid and cancelled. BeldedorGateway.acceptPayments is static state and
 * is set back to false after the test.
 */
package app.checkout.payment

import android.content.Intent
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.redeem.awaitMain
import backend.BackendServer
import com.beldedor.android.sdk.BeldedorGateway
import com.jalbenia.tech.checkout.payment.beldedor.PABeldedorPaymentActivity
import com.jalbenia.tech.orders.details.OrderDetailsActivity
import com.jalbenia.tech.places.App
import di.DaggerAppComponent
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import start.awaitUntil

/**
 * An unpaid order is paid from its details through PaymentViewModel's payForOrder (the
 * Beldedor screen takes the payment), and another is cancelled from its payment screen.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class PayForOrderTest {
    init { BackendServer.start() }

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun decline() { BeldedorGateway.acceptPayments = false }

    @Test
    fun anUnpaidOrderIsPaidThroughBeldedorAndAnotherIsCancelled() {
        BackendServer.reset()
        // Order numbers come from the index, so order-5 gets 5 and order-6 gets 6; both total 800,
        // shown as £8.00.
        listOf("order-5", "order-6").forEachIndexed { i, id ->
            BackendServer.state.table("orders") += buildJsonObject {
                put("_id", id); put("type", "PickUp"); put("column", "AwaitingPayment"); put("status", "unpaid"); put("orderNo", 5 + i)
                put("userId", "user-anna"); put("users", JsonArray(listOf(buildJsonObject { put("userId", "user-anna") })))
                put("businessId", "biz-green-cafe"); put("merchantId", "merchant-green"); put("archived", false)
                put("total", 800); put("currencyCode", "GBP"); put("createdAt", "2026-12-16T12:00:00Z"); put("items", JsonArray(emptyList()))
            }
        }
        val app = ApplicationProvider.getApplicationContext<App>()
        // Logs in through the auth repository from the app's Dagger component so the screens work
        // as the order's user.
        runBlocking { (app.a() as DaggerAppComponent).authRepositoryProvider.get().loginWithEmailPassword("anna@example.com", "secret123") }
        // Both accept flags are on before any screen opens, so the first payment is expected to
        // succeed.
        BeldedorGateway.acceptPayments = true
        BackendServer.state.acceptPayments = true

        openPayment(app, "order-5").use { scenario ->
            compose.onNodeWithText("Pay").performClick()
            // Robolectric records an activity started for a result instead of running it, so the
            // test takes the recorded intent, builds the payment activity from it, and hands its
            // result code and intent back to the details activity.
            scenario.onActivity { details ->
                val started = awaitMain { shadowOf(details).nextStartedActivityForResult }
                // setup() takes the activity through create, start and resume, after which its
                // result code and result intent are read.
                val beldedor = Robolectric.buildActivity(PABeldedorPaymentActivity::class.java, started.intent).setup().get()
                shadowOf(details).receiveResult(started.intent, shadowOf(beldedor).resultCode, shadowOf(beldedor).resultIntent)
            }
            compose.waitForText("Payment successful")
        }
        // The second order takes the same path to its payment screen but is cancelled there
        // instead of paid.
        openPayment(app, "order-6").use {
            compose.onNodeWithText("Cancel order").performClick()
            compose.waitForText("Order cancelled")
        }
        // Maps each server order id to its status string for the two checks that follow.
        val orders = BackendServer.state.table("orders").associate { it["_id"]?.jsonPrimitive?.content to it["status"]?.jsonPrimitive?.content }
        assertEquals("paid", orders["order-5"])
        assertEquals("cancelled", orders["order-6"])
    }

    /**
     * Launches the details screen for one order, opens its payment screen and returns once the
     * £8.00 amount shows; the caller closes the scenario with use.
     */
    private fun openPayment(app: App, orderId: String): ActivityScenario<OrderDetailsActivity> {
        val intent = Intent(app, OrderDetailsActivity::class.java).putExtra("order-id", orderId).putExtra("business-id", "biz-green-cafe")
        return ActivityScenario.launch<OrderDetailsActivity>(intent).also {
            compose.waitForText("Pay for order")
            compose.onNodeWithText("Pay for order").performClick()
            compose.waitForText("To pay: £8.00")
        }
    }

    /**
     * Waits through awaitUntil until at least one node shows the text, since the screens fill in
     * after their data loads.
     */
    private fun ComposeTestRule.waitForText(text: String) =
        awaitUntil { onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
}
