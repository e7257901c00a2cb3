/*
 * Compose and view-model tests for partial cashback on checkout. The first test seeds a paid order
 * and a cashback award on the backend, turns cashback on, then goes through the custom-cashback
 * screen: Robolectric records the start-for-result instead of running it, so the test launches
 * that activity itself, reads its result, and hands the result back to checkout. It then checks
 * the reduced amount on checkout, on the payment screen and in the stored order. The second test
 * drives TypeCashbackViewModel directly to check that a many-digit amount is still refused.
 */
package com.jalbenia.tech.checkout.payment.cashback

import android.app.Activity
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.redeem.awaitMain
import app.redeem.signedInApi
import backend.BackendServer
import com.jalbenia.tech.basket.add.openBasketFromMenu
import com.jalbenia.tech.basket.add.addTwice
import com.jalbenia.tech.places.App
import di.DaggerAppComponent
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import start.awaitUntil

/**
 * On checkout (the basket's Place order) the user turns the cashback on and picks
 * another amount, which opens the custom-cashback screen; it takes no more than the user's cashback,
 * and the amount it returns is taken off the amount to pay, and off the order that Order and pay places.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
// A phone's height, so that checkout's prices show below its first rows (as in CheckoutSummaryTest).
@Config(qualifiers = "w320dp-h800dp")
class CustomCashbackTest {
    /**
     * Runs before each test, as JUnit builds a new instance per test method.
     */
    init {
        BackendServer.start()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun partOfTheCashbackIsTakenOffTheAmountToPay() {
        signedInApi()
        // A paid order of £100.00 earns anna 5% cashback: £5.00, spent at the Green Cafe as a pseudo-currency award.
        BackendServer.state.table("orders") += JsonObject(mapOf("_id" to JsonPrimitive("order-paid"), "userId" to JsonPrimitive("user-anna"),
            "status" to JsonPrimitive("paid"), "total" to JsonPrimitive(10000)))
        // Amount 500 is £5.00 in pence, the balance checkout shows next.
        BackendServer.state.table("awards") += Json.parseToJsonElement("""{"_id": "award-anna-cashback", "user": "user-anna", "amount": 500, "merchant": "merchant-green",
            "perk": {"_id": "perk-cashback", "type": "PseudoCurrency", "name": "Cashback", "merchant": "merchant-green", "enabled": true, "discount": {"redemption": 100}}}""").jsonObject
        compose.addTwice("Soy milk", "£7.00")
        compose.openBasketFromMenu("£7.00").use { checkout ->
            compose.awaitUntil { compose.onAllNodes(hasText("Place order") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Place order").performClick()
            compose.awaitUntil { compose.onAllNodes(hasText("Balance: £5.00")).fetchSemanticsNodes().isNotEmpty() }
            // The only toggleable node is the cashback switch; turning it on takes the whole £5.00
            // off, shown as -£5.00.
            compose.onNode(isToggleable()).performClick()
            compose.awaitUntil { compose.onAllNodes(hasText("-£5.00")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Use another amount").performClick()
            var started: android.content.Intent? = null
            // The shadow holds the intent that checkout tried to start for a result; nothing has
            // run it yet.
            checkout.onActivity { started = shadowOf(it).nextStartedActivityForResult.intent }
            assertEquals(CustomCashbackActivity::class.java.name, started!!.component?.className)

            // The activity is launched by hand from that same intent, so it gets the extras
            // checkout put in.
            val result = ActivityScenario.launchActivityForResult<CustomCashbackActivity>(started).use { scenario ->
                compose.awaitUntil { compose.onAllNodes(hasText("You have 5.00 cashback")).fetchSemanticsNodes().isNotEmpty() }
                compose.onNodeWithText("Amount").performTextInput("6")
                // 6.00 is over the 5.00 balance, so the screen shows the error and the button
                // stays disabled.
                compose.onNodeWithText("That is more than your 5.00 cashback").assertExists()
                compose.onNodeWithText("Use 6.00").assertIsNotEnabled()

                // The field is found by its current text, 6, before it is cleared.
                compose.onNodeWithText("6").performTextClearance()
                compose.onNodeWithText("Amount").performTextInput("2.5")
                compose.onNodeWithText("Use 2.50").assertIsEnabled().performClick()
                // ActivityScenario.getResult waits for the activity to finish, which the enabled
                // button's click causes.
                scenario.result
            }
            assertEquals(Activity.RESULT_OK, result.resultCode)
            // Robolectric does not route the result back by itself, so it is delivered to checkout
            // under the original intent.
            checkout.onActivity { shadowOf(it).receiveResult(started, result.resultCode, result.resultData) }
            // £7.00 less £2.50 of cashback.
            compose.awaitUntil { compose.onAllNodes(hasText("Use £2.50")).fetchSemanticsNodes().isNotEmpty() && compose.onAllNodes(hasText("-£2.50")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasScrollAction()).performScrollToNode(hasText("To pay"))
            // £7.00 − £2.50 = £4.50.
            compose.onNodeWithText("£4.50").assertExists()
            // The order is placed with that cashback: the payment screen asks for what checkout showed.
            compose.onNode(hasScrollAction()).performScrollToNode(hasText("Order and pay"))
            compose.onNodeWithText("Order and pay").performClick()
            compose.awaitUntil { compose.onAllNodes(hasText("To pay: £4.50")).fetchSemanticsNodes().isNotEmpty() }
        }
        // 450 pence, the £4.50 checkout showed.
        assertEquals("450", BackendServer.state.table("orders").last()["total"].toString())
    }

    @Test
    fun anAmountOfManyDigitsIsStillMoreThanTheCashback() {
        signedInApi()
        BackendServer.state.table("orders") += JsonObject(mapOf("_id" to JsonPrimitive("order-paid"), "userId" to JsonPrimitive("user-anna"),
            "status" to JsonPrimitive("paid"), "total" to JsonPrimitive(10000)))
        val component = ApplicationProvider.getApplicationContext<App>().a() as DaggerAppComponent
        // The view model is built from the graph with the place id in its saved state, so no
        // screen is needed.
        val model = component.createViewModel(TypeCashbackViewModel::class.java.name,
            SavedStateHandle(mapOf("extra-business-id" to "biz-green-cafe"))) as TypeCashbackViewModel
        // Waits until the balance has loaded as 500 pence, so the check below compares against a
        // real balance.
        awaitMain { model.uiState.value.balance.takeIf { it == 500 } }
        // 42,949,673.00 in pence is past the largest Int: it must not pass for a few pence.
        model.onAmountChanged("42949673")
        // Waits for the state that holds the typed amount, so doneEnabled is not read from the
        // state before the change.
        assertFalse(awaitMain { model.uiState.value.takeIf { it.amount == "42949673" } }.doneEnabled)
    }
}
