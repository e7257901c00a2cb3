package com.jalbenia.tech.checkout

import android.content.Context
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.test.espresso.Espresso
import kotlinx.serialization.json.JsonArray
import java.time.DayOfWeek
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.payment.result.CardGateway
import com.jalbenia.tech.orders.details.OrderDetailsActivity
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.robolectric.Shadows.shadowOf
import app.redeem.signedInApi
import backend.BackendServer
import com.jalbenia.tech.basket.add.BasketActivity
import com.jalbenia.tech.basket.add.addToBasketIntent
import com.jalbenia.tech.basket.add.openBasketFromMenu
import com.jalbenia.tech.basket.add.addTwice
import com.jalbenia.tech.places.App
import di.DaggerAppComponent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import start.awaitUntil

/**
 * On checkout the user sees the place and the basket priced by the server, picks a 12.5% tip,
 * which the price rows add to the amount to pay, and orders and pays: the payment screen
 * places the order, a declined card is shown, an accepted one pays the order with the tip, and the
 * paid order opens its details. The basket's Place order opens checkout (the route with its
 * argument) in BasketActivity.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
// A phone's height: checkout's first rows (the place, a pick-up's timeslot, the form, tip, cashback, awards) leave its prices on screen.
@Config(qualifiers = "w320dp-h800dp")
class CheckoutSummaryTest {
    init {
        BackendServer.start()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aTipIsAddedToTheAmountToPayAndPaidWithTheNewOrder() {
        signedInApi()
        compose.addTwice("Soy milk", "£7.00")
        val app = ApplicationProvider.getApplicationContext<App>()
        // The place's page and menu have stored the place and its dishes on the way to checkout.
        val component = app.a() as DaggerAppComponent
        runBlocking(Dispatchers.IO) {
            component.businessRepositoryProvider.get().getBusinessDetails("biz-green-cafe")
            component.menuRepositoryProvider.get().loadCashbacks("biz-green-cafe", 101)
        }
        // The place takes card payments.
        val merchants = BackendServer.state.table("merchants")
        val green = merchants.first { it["_id"]?.jsonPrimitive?.content == "merchant-green" }
        merchants[merchants.indexOf(green)] = JsonObject(green + ("settings" to JsonObject(green["settings"]!!.jsonObject + ("paymentProvider" to JsonPrimitive("stripe")))))
        // The basket (the menu's basket button) goes on to checkout.
        compose.openBasketFromMenu("£7.00").use { scenario ->
            compose.awaitUntil { compose.onAllNodes(hasText("Place order") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Place order").performClick()
            // Subtotal and amount to pay, once the server has priced the basket.
            compose.awaitUntil { compose.onAllNodes(hasText("£7.00")).fetchSemanticsNodes().size == 2 && compose.onAllNodes(hasText("Order and pay")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Green Cafe").performClick()
            compose.awaitUntil { compose.onAllNodes(hasText("2 × Latte")).fetchSemanticsNodes().isNotEmpty() }

            compose.onNodeWithText("12.5%").performClick()
            compose.onNode(hasScrollAction()).performScrollToNode(hasText("To pay"))
            compose.awaitUntil { compose.onAllNodes(hasText("£7.87")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("£0.87").assertExists()
            compose.onNode(hasScrollAction()).performScrollToNode(hasText("Order and pay"))
            compose.onNodeWithText("Order and pay").performClick()
            compose.awaitUntil { compose.onAllNodes(hasText("To pay: £7.87")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Pay by card").performClick()
            compose.awaitUntil { compose.onAllNodes(hasText("Payment declined")).fetchSemanticsNodes().isNotEmpty() }
            CardGateway.acceptPayments = true
            BackendServer.state.acceptPayments = true
            compose.onNodeWithText("Pay by card").performClick()
            compose.awaitUntil { compose.onAllNodes(hasText("Payment successful")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Back").performClick()
            scenario.onActivity { assertEquals(OrderDetailsActivity::class.java.name, shadowOf(it).nextStartedActivity.component?.className) }
        }
        val order = BackendServer.state.table("orders").single { it["businessId"]?.jsonPrimitive?.content == "biz-green-cafe" }
        val payment = order["payments"]!!.jsonArray.single().jsonObject
        assertEquals("paid 787 87", "${order["status"]?.jsonPrimitive?.content} ${payment["amount"]} ${payment["tip"]}")
    }

    @After
    fun decline() { CardGateway.acceptPayments = false; BackendServer.state.acceptPayments = false }

    @Test
    fun anEatInOrderWaitsForItsTableNumber() {
        signedInApi()
        ActivityScenario.launch<BasketActivity>(addToBasketIntent("food-latte").putExtra("arg-order-fun", "eatIn")).use { basket ->
            compose.awaitUntil { compose.onAllNodes(hasText("Add to basket") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasText("Add to basket")).performClick()
            compose.awaitUntil { var closing = false; basket.onActivity { closing = it.isFinishing }; closing }
        }
        ActivityScenario.launch<BasketActivity>(addToBasketIntent("").apply { removeExtra("arg-food-id") }.putExtra("arg-order-fun", "eatIn")).use {
            compose.awaitUntil { compose.onAllNodes(hasText("Place order") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Place order").performClick()
            compose.awaitUntil { compose.onAllNodes(hasText("Order and pay") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasScrollAction()).performScrollToNode(hasText("Order and pay"))
            compose.onNodeWithText("Order and pay").performClick()
            // The table number field shows its error; the order waits.
            val inError = hasSetTextAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.Error)
            compose.awaitUntil { compose.onAllNodes(inError and hasText("Table number")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasScrollAction()).performScrollToNode(hasText("Table number"))
            compose.onNode(hasSetTextAction()).performTextInput("7")
            compose.awaitUntil { compose.onAllNodes(inError).fetchSemanticsNodes().isEmpty() }
            compose.onNodeWithText("To pay: ", substring = true).assertDoesNotExist()
            compose.onNode(hasScrollAction()).performScrollToNode(hasText("Order and pay"))
            compose.onNodeWithText("Order and pay").performClick()
            compose.awaitUntil { compose.onAllNodes(hasText("To pay: ", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        }
        // The order reaches the backend with the table number.
        assertEquals("7", Json.parseToJsonElement(BackendServer.requestsTo("order").last().body).jsonObject["amount"].toString())
    }

    @Test
    fun aSlotAndAnAwardChosenOnCheckoutArePricedAndOrdered() {
        signedInApi()
        // Green Cafe opens 08:00-10:00 every day, so today has pick-up slots whatever the day.
        val places = BackendServer.state.table("businesses")
        val i = places.indexOfFirst { it["id"]?.jsonPrimitive?.content == "biz-green-cafe" }
        places[i] = JsonObject(places[i] + ("workingHours" to JsonArray(DayOfWeek.entries.map { JsonObject(mapOf("dayOfWeek" to JsonPrimitive(it.name.lowercase()), "from" to JsonPrimitive("08:00"), "to" to JsonPrimitive("10:00"))) })))
        compose.addTwice("Soy milk", "£7.00")
        compose.openBasketFromMenu("£7.00").use {
            compose.awaitUntil { compose.onAllNodes(hasText("Place order") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Place order").performClick()
            // The pick-up's timeslot row opens the timeslot dialog; the 08:30 slot is picked and shown on the row.
            compose.onNode(hasText("›") and hasClickAction()).performClick()
            compose.awaitUntil { compose.onAllNodesWithTag("timeslot").fetchSemanticsNodes().size == 4 }
            compose.onAllNodesWithTag("timeslot")[1].performClick()
            compose.awaitUntil { compose.onAllNodes(hasText(", 08:30 - 09:00", substring = true)).fetchSemanticsNodes().isNotEmpty() }
            Espresso.pressBack()
            // The award row: checkout prices the basket with the award, and the amount to pay falls.
            compose.awaitUntil { runCatching { compose.onNode(hasScrollAction()).performScrollToNode(hasText("10% off")) }.isSuccess }
            compose.onNodeWithText("10% off").performClick()
            compose.onNode(hasScrollAction()).performScrollToNode(hasText("To pay"))
            compose.awaitUntil { compose.onAllNodes(hasText("£6.30")).fetchSemanticsNodes().isNotEmpty() }
            val priced = Json.parseToJsonElement(BackendServer.requestsTo("basket").last().body).jsonObject
            assertEquals("award-anna-coffee", priced["awards"]!!.jsonArray.single().jsonObject["awardId"]?.jsonPrimitive?.content)
            compose.onNode(hasScrollAction()).performScrollToNode(hasText("Order and pay"))
            compose.onNodeWithText("Order and pay").performClick()
            // The order is placed with the slot and the award: the payment screen asks for what checkout showed.
            compose.awaitUntil { compose.onAllNodes(hasText("To pay: £6.30")).fetchSemanticsNodes().isNotEmpty() }
        }
        val order = BackendServer.state.table("orders").single()
        assertEquals(true, order["timeslot"]!!.jsonObject["start"]?.jsonPrimitive?.content?.contains("T08:30"))
        assertEquals("630", order["total"].toString())
    }
}
