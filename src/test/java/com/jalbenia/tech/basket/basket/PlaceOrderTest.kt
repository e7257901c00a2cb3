/*
 * Compose UI tests under Robolectric that go from the menu's basket to a placed order and check
 * both the backend's stored order and the local basket. Each step waits with awaitUntil for
 * server-priced text before clicking, since prices and enabled buttons appear only after network
 * round trips. The server's merchant table is edited before the basket opens so that checkout sees
 * card payments. The second test removes dishes one by one and checks that the subtotal row goes
 * with the last one.
 */
package com.jalbenia.tech.basket.basket

import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.redeem.signedInApi
import backend.BackendServer
import com.jalbenia.tech.basket.add.addTwice
import com.jalbenia.tech.basket.add.openBasketFromMenu
import com.jalbenia.tech.places.App
import di.DaggerAppComponent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import start.awaitUntil

/**
 * The menu's basket button opens BasketActivity without a dish, showing what was added; with
 * one more and a note typed, Place order goes on to checkout at the place, whose Order and pay
 * creates the order on the backend (the payment screen then asks for it) and empties the basket.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
// A phone's height, so that checkout's prices show below its first rows (as in CheckoutSummaryTest).
@Config(qualifiers = "w320dp-h800dp")
class PlaceOrderTest {
    /**
     * Runs before every test, as JUnit builds a fresh instance per test method.
     */
    init {
        BackendServer.start()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theBasketIsReviewedAndOrdered() {
        signedInApi()
        // The later checks read "2 × Latte" at £7.00, so each latte is £3.50.
        compose.addTwice("Soy milk", "£7.00")
        // The place takes card payments.
        val merchants = BackendServer.state.table("merchants")
        val green = merchants.first { it["_id"]?.jsonPrimitive?.content == "merchant-green" }
        // The nested settings object is rebuilt with paymentProvider added and the merchant
        // replaced at its index; the !! fails the test if the merchant has no settings.
        merchants[merchants.indexOf(green)] = JsonObject(green + ("settings" to JsonObject(green["settings"]!!.jsonObject + ("paymentProvider" to JsonPrimitive("stripe")))))
        // The scenario is closed when the block ends, so the backend and database checks below run
        // after the activity is gone.
        compose.openBasketFromMenu("£7.00").use {
            compose.awaitUntil { compose.onAllNodes(hasText("Subtotal £7.00")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Green Cafe").assertExists()
            compose.onNodeWithText("2 × Latte").assertExists()
            // One more latte: the basket is priced again.
            compose.onNodeWithText("+").performClick()
            // 3 × £3.50 = £10.50, priced again by the server after the tap.
            compose.awaitUntil { compose.onAllNodes(hasText("Subtotal £10.50")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("3 × Latte").assertExists()
            compose.onNode(hasSetTextAction() and hasText("Allergies")).performTextInput("No nuts")
            // Clicking before the button is enabled would do nothing, so the test waits for it.
            compose.awaitUntil { compose.onAllNodes(hasText("Place order") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Place order").performClick()
            compose.awaitUntil { compose.onAllNodes(hasText("Order and pay") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
            // On the 320×800 dp screen the button can sit below the prices, and a click needs it
            // on screen.
            compose.onNode(hasScrollAction()).performScrollToNode(hasText("Order and pay"))
            compose.onNodeWithText("Order and pay").performClick()
            // The payment screen shows the amount to pay only after the order exists on the
            // backend.
            compose.awaitUntil { compose.onAllNodes(hasText("To pay: £10.50")).fetchSemanticsNodes().isNotEmpty() }
        }
        val order = BackendServer.state.table("orders").last()
        // Total is stored in pence (1050 for £10.50) and the comment is the text typed into the
        // Allergies field; both sit in one string so one assertion reports both.
        assertEquals("1050/No nuts", "${order["total"]!!.jsonPrimitive.content}/${order["comment"]!!.jsonPrimitive.content}")
        val component = ApplicationProvider.getApplicationContext<App>().a() as DaggerAppComponent
        // A null basket for this user and place shows that ordering removed it.
        assertNull(runBlocking(Dispatchers.IO) { component.placesDbProvider.get().basketDao().observeBasket(component.userIdUseCaseProvider.get().getUserId(), "biz-green-cafe") })
    }

    /** The last dish taken out of the basket takes its subtotal with it. */
    @Test
    fun theLastDishTakenOutLeavesNoSubtotal() {
        signedInApi()
        compose.addTwice("Soy milk", "£7.00")
        compose.openBasketFromMenu("£7.00").use {
            compose.awaitUntil { compose.onAllNodes(hasText("Subtotal £7.00")).fetchSemanticsNodes().isNotEmpty() }
            // From 2 lattes to 1: £7.00 − £3.50 = £3.50.
            compose.onNodeWithText("−").performClick()
            compose.awaitUntil { compose.onAllNodes(hasText("Subtotal £3.50")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("−").performClick()
            // After the second tap no text containing Latte is left, which is when the empty
            // basket has settled.
            compose.awaitUntil { compose.onAllNodes(hasText("Latte", substring = true)).fetchSemanticsNodes().isEmpty() }
            // With no dishes the subtotal row is gone, not left at its last value.
            compose.onNodeWithText("Subtotal £3.50").assertDoesNotExist()
        }
    }
}
