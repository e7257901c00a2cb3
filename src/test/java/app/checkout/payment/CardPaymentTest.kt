/*
 * Drives the order details screen under Robolectric against BackendServer. A seeded unpaid order
 * of the blue merchant's business is opened after logging in, and paying by card is tried while
 * the card gateway refuses. Pay by wallet is then tried once both the gateway and the server
 * accept. The test goes back to the details and checks that the server's order row is paid with a
 * single payment of the full total. CardGateway.acceptPayments is a static flag, so it is set back
 * to false after the test.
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
import app.payment.result.CardGateway
import backend.BackendServer
import com.jalbenia.tech.orders.details.OrderDetailsActivity
import com.jalbenia.tech.places.App
import di.DaggerAppComponent
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import start.awaitUntil

/** Card and wallet pay: an unpaid order's payment screen charges the card gateway; a decline is shown, a payment marks the order paid. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class CardPaymentTest {
    /**
     * The server is started when each test instance is created; the test itself calls reset()
     * before editing its tables.
     */
    init { BackendServer.start() }

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun decline() { CardGateway.acceptPayments = false }

    @Test
    fun aDeclinedCardIsShownAndWalletPayThenPaysTheOrder() {
        BackendServer.reset()
        // Edits the merchants table in place. The blue merchant gets a paymentProvider of stripe
        // in its settings, and since JsonObject is read-only, the list element is replaced with a
        // merged copy.
        val merchants = BackendServer.state.table("merchants")
        val blue = merchants.first { it["_id"]?.jsonPrimitive?.content == "merchant-blue" }
        merchants[merchants.indexOf(blue)] = JsonObject(blue + ("settings" to JsonObject(blue["settings"]!!.jsonObject + ("paymentProvider" to JsonPrimitive("stripe")))))
        // Seeds order-9 as unpaid in the AwaitingPayment column for the user who logs in below,
        // with a total of 1250 in GBP, which the screen shows as £12.50.
        BackendServer.state.table("orders") += buildJsonObject {
            put("_id", "order-9"); put("type", "PickUp"); put("column", "AwaitingPayment"); put("status", "unpaid"); put("orderNo", 9)
            put("userId", "user-anna"); put("users", JsonArray(listOf(buildJsonObject { put("userId", "user-anna") })))
            put("businessId", "biz-blue-bistro"); put("merchantId", "merchant-blue"); put("archived", false)
            put("total", 1250); put("currencyCode", "GBP"); put("createdAt", "2026-12-16T12:00:00Z"); put("items", JsonArray(emptyList()))
        }
        val app = ApplicationProvider.getApplicationContext<App>()
        // Logs in through the auth repository taken from the app's Dagger component before the
        // screen opens, so the screen works as a signed-in user.
        runBlocking { (app.a() as DaggerAppComponent).authRepositoryProvider.get().loginWithEmailPassword("anna@example.com", "secret123") }
        // The details screen takes the order and business ids from these extras.
        val intent = Intent(app, OrderDetailsActivity::class.java).putExtra("order-id", "order-9").putExtra("business-id", "biz-blue-bistro")

        ActivityScenario.launch<OrderDetailsActivity>(intent).use {
            compose.waitForText("Pay for order")
            compose.onNodeWithText("Pay for order").performClick()
            compose.waitForText("To pay: £12.50")
            compose.onNodeWithText("Pay by card").performClick()
            // While CardGateway refuses, the card attempt ends in the declined message.
            compose.waitForText("Payment declined")
            // Both accept flags are turned on before the wallet attempt, which is expected to
            // succeed.
            CardGateway.acceptPayments = true
            BackendServer.state.acceptPayments = true
            compose.onNodeWithText("Wallet pay").performClick()
            compose.waitForText("Payment successful")
            compose.onNodeWithText("Back").performClick()
            compose.waitForText("In progress \u2022 Pick up")
        }
        val order = BackendServer.state.table("orders").single { it["_id"]?.jsonPrimitive?.content == "order-9" }
        assertEquals("paid", order["status"]?.jsonPrimitive?.content)
        // The server's payments array must hold exactly one entry, with single() failing on none
        // or several, and its amount must equal the 1250 total.
        assertEquals(1250, order["payments"]?.let { (it as JsonArray).single().jsonObject["amount"]?.jsonPrimitive?.content?.toInt() })
    }

    /**
     * Waits through awaitUntil until at least one node shows the text, since the screen's content
     * appears only after its data loads.
     */
    private fun ComposeTestRule.waitForText(text: String) =
        awaitUntil { onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
}
