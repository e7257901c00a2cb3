/*
 * Seeds two orders in the backend's orders table, signs in through the auth repository and
 * launches MainActivity from its launcher intent. The Orders tab must show both totals and the
 * state label derived from each order's column. Clicking one order's number yields the intent that
 * the second scenario launches, and the details screen there must show the same order.
 */
package com.jalbenia.tech.orders

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.jalbenia.tech.orders.details.OrderDetailsActivity
import com.jalbenia.tech.places.App
import com.jalbenia.tech.places.MainActivity
import di.DaggerAppComponent
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import start.StartTest
import start.awaitUntil
import start.nextStartedActivity

/** The launcher's Orders tab lists the signed-in user's orders from the backend, with their state; one opens in OrderDetailsActivity. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class OrderListActivityTest {
    init {
        BackendServer.start()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun theOrdersTabListsTheUsersOrdersAndOpensOne() {
        BackendServer.reset()
        // Builds an order row in the backend's JSON shape. Totals and prices are in minor units,
        // so a total of 1250 in GBP shows as £12.50 and 550 shows as £5.50.
        fun order(id: String, column: String, number: Int, total: Int) = buildJsonObject {
            put("_id", id); put("type", "PickUp"); put("column", column); put("orderNo", number); put("archived", false)
            put("userId", "user-anna"); put("users", JsonArray(listOf(buildJsonObject { put("userId", "user-anna") })))
            put("total", total); put("currencyCode", "GBP"); put("createdAt", "2026-12-16T12:00:00Z")
            put("items", JsonArray(listOf(buildJsonObject {
                put("itemId", "flat-white"); put("name", "Flat white"); put("price", 300); put("amount", 2); put("adjustedPrice", 300)
            })))
        }
        // The two orders sit in different columns: Ready is shown as Ready, while NewOrders is
        // shown as In progress.
        BackendServer.state.table("orders") += order("order-1", "Ready", 7, 1250)
        BackendServer.state.table("orders") += order("order-2", "NewOrders", 8, 550)
        val app = ApplicationProvider.getApplicationContext<App>()
        StartTest.online(app)
        runBlocking { (app.a() as DaggerAppComponent).authRepositoryProvider.get().loginWithEmailPassword("anna@example.com", "secret123") }
        StartTest.onboarded(app)

        // use returns the block's last value, here the intent started by clicking the order
        // numbered 8.
        val opened = ActivityScenario.launch<MainActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!).use {
            compose.awaitUntil { shown("Home") }
            compose.onNodeWithText("Orders").performClick()
            // Both totals on screen means both orders have loaded; the two label checks that
            // follow then pair each column with its text.
            compose.awaitUntil { shown("£12.50") && shown("£5.50") }
            compose.onNodeWithText("Ready \u2022 Pick up").assertExists()
            compose.onNodeWithText("In progress \u2022 Pick up").assertExists()
            compose.onNodeWithText("#8").performClick()
            nextStartedActivity()
        }
        ActivityScenario.launch<OrderDetailsActivity>(opened).use {
            // The item line is the amount, a multiplication sign and the name, so amount 2 gives 2
            // × Flat white.
            compose.awaitUntil { shown("2 \u00d7 Flat white") }
            compose.onNodeWithText("In progress \u2022 Pick up").assertExists()
            compose.onNodeWithText("£5.50").assertExists()
        }
    }
}
