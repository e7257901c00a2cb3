/*
 * Seeds one new order for the fixture user, signs in and opens OrderListActivity directly, then
 * launches the intent that its row click starts. On the details screen the test checks the status,
 * item line and total, confirms the cancel dialog and waits for the cancelled label. Finally it
 * reads the order row back from the backend table. The backend is started once per class in a
 * static setup, not once per test instance.
 */
package com.jalbenia.tech.orders.details

import android.content.Intent
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.jalbenia.tech.orders.OrderListActivity
import com.jalbenia.tech.places.App
import di.DaggerAppComponent
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.awaitUntil
import start.nextStartedActivity

/** An order opened from the order list shows its status, items and total; a new order can be cancelled there. */
@RunWith(RobolectricTestRunner::class)
class OrderDetailsActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun anOrderOpensFromTheListWithItsStatusItemsAndTotalAndCanBeCancelled() {
        BackendServer.reset()
        BackendServer.state.table("orders") += buildJsonObject {
            // The seeded row has no status field, so a status found there later can only come from
            // the cancel.
            put("_id", "order-2"); put("type", "PickUp"); put("column", "NewOrders"); put("orderNo", 8); put("archived", false)
            put("userId", "user-anna"); put("users", JsonArray(listOf(buildJsonObject { put("userId", "user-anna") })))
            put("total", 550); put("currencyCode", "GBP"); put("createdAt", "2026-12-16T12:00:00Z")
            put("items", JsonArray(listOf(buildJsonObject {
                put("itemId", "flat-white"); put("name", "Flat white"); put("price", 300); put("amount", 2); put("adjustedPrice", 300)
            })))
        }
        val app = ApplicationProvider.getApplicationContext<App>()
        runBlocking { (app.a() as DaggerAppComponent).authRepositoryProvider.get().loginWithEmailPassword("anna@example.com", "secret123") }

        // use returns the intent started by clicking the order number.
        val opened: Intent = ActivityScenario.launch(OrderListActivity::class.java).use {
            compose.waitForText("#8")
            compose.onNodeWithText("#8").performClick()
            nextStartedActivity()
        }
        ActivityScenario.launch<OrderDetailsActivity>(opened).use {
            compose.waitForText("2 \u00d7 Flat white")
            compose.onNodeWithText("In progress \u2022 Pick up").assertExists()
            compose.onNodeWithText("£5.50").assertExists()
            // Cancelling takes two clicks: the button, then the confirmation in the dialog.
            compose.onNodeWithText("Cancel order").performClick()
            compose.onNodeWithText("Yes, cancel").performClick()
            compose.waitForText("Cancelled \u2022 Pick up")
        }
        // jsonPrimitive.content gives the string without JSON quotes, so it compares with plain
        // text; single fails if the id is missing or appears twice.
        val order = BackendServer.state.table("orders").single { it["_id"]?.jsonPrimitive?.content == "order-2" }
        assertEquals("cancelled", order["status"]?.jsonPrimitive?.content)
    }

    /**
     * An extension on the rule, so calls read as compose.waitForText; it waits through awaitUntil
     * until one or more nodes show the text.
     */
    private fun ComposeTestRule.waitForText(text: String) =
        awaitUntil { onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            BackendServer.start()
        }
    }
}
