package com.jalbenia.tech.orders

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.jalbenia.tech.places.App
import di.DaggerAppComponent
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.awaitUntil

/** J26: the order list shows the signed-in user's orders, fetched from the backend, with their state. */
@RunWith(RobolectricTestRunner::class)
class OrderListActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theUsersOrdersAreListed() {
        BackendServer.reset()
        BackendServer.state.table("orders") += buildJsonObject {
            put("_id", "order-1"); put("type", "PickUp"); put("column", "Ready"); put("orderNo", 7); put("archived", false)
            put("userId", "user-anna"); put("users", JsonArray(listOf(buildJsonObject { put("userId", "user-anna") })))
            put("total", 1250); put("currencyCode", "GBP"); put("createdAt", "2026-12-16T12:00:00Z")
        }
        val component = ApplicationProvider.getApplicationContext<App>().a() as DaggerAppComponent
        runBlocking { component.authRepositoryProvider.get().loginWithEmailPassword("anna@example.com", "secret123") }

        ActivityScenario.launch(OrderListActivity::class.java).use {
            compose.awaitUntil { compose.onAllNodesWithText("£12.50").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("#7").assertExists()
            compose.onNodeWithText("Ready \u2022 Pick up").assertExists()
        }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            BackendServer.start()
        }
    }
}
