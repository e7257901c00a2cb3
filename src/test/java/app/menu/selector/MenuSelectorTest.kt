/*
 * Drives one order flow end to end under Robolectric. The businesses table is edited so the cafe
 * opens every day, and its details screen is launched from a hand-built Intent. The Compose rule
 * then clicks through order type, timeslot and menu. The Intent captured from "Show menu" is
 * checked for the chosen menu, merchant, order type and slot start. That Intent is relaunched to
 * change the order type on the menu screen, and the change is read back from
 * MenuDetailsViewModel's orderTypeFlow. Each step waits with awaitUntil because the screens load
 * from the backend asynchronously.
 */
package app.menu.selector

import android.content.Intent
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.menu3.MenuDetailActivityArgs
import app.model.OrderType
import backend.BackendServer
import com.jalbenia.tech.menu.details.MenuDetailsActivity
import com.jalbenia.tech.places.App
import com.jalbenia.tech.business.details.BusinessDetailsActivity
import com.jalbenia.tech.menu.details.MenuDetailsViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.compose.ui.test.performScrollTo
import java.time.DayOfWeek
import java.time.LocalTime
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import start.awaitUntil
import start.nextStartedActivity

/**
 * On a place's page (BusinessDetailsActivity) Order opens the menu selector
 * (select-menu-route); the user picks pick-up, a timeslot on the timeslot sheet (POST timeslot) and
 * a menu; "Show menu" opens MenuDetailsActivity with those picks, where the order function is
 * changed on its sheet (select-order-function-route).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class MenuSelectorTest {
    init {
        BackendServer.start()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Exact-text match, true while at least one node shows the text. As an awaitUntil condition, a
     * missing node keeps the wait going instead of throwing.
     */
    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun pickUpTimeslotAndMenuOpenTheMenuAndItsOrderFunctionChanges() {
        // Resetting first means the edit below starts from the default tables rather than from
        // changes an earlier test left.
        BackendServer.reset()
        // Green cafe opens 08:00-10:00 every day, so today has four pick-up slots whatever the day.
        val places = BackendServer.state.table("businesses")
        // If the id is absent, indexOfFirst returns -1 and the assignment below throws, so the
        // cafe's row must be in the default data.
        val i = places.indexOfFirst { it["id"]?.jsonPrimitive?.content == "biz-green-cafe" }
        // Builds a new row with workingHours replaced by seven entries, one per DayOfWeek in
        // lowercase, each from 08:00 to 10:00. The map plus operator overwrites any existing
        // workingHours key.
        places[i] = JsonObject(places[i] + ("workingHours" to JsonArray(DayOfWeek.entries.map {
            JsonObject(mapOf("dayOfWeek" to JsonPrimitive(it.name.lowercase()), "from" to JsonPrimitive("08:00"), "to" to JsonPrimitive("10:00")))
        })))
        val app = ApplicationProvider.getApplicationContext<App>()
        // The extras of business_details_activity_route/{business_id}/{merchant_id}/{sid}/{order_fun}.
        val intent = Intent(app, BusinessDetailsActivity::class.java).putExtra("business_id", "biz-green-cafe")
            .putExtra("merchant_id", "merchant-green").putExtra("sid", "101").putExtra("order_fun", "EatIn")
        val menuIntent = ActivityScenario.launch<BusinessDetailsActivity>(intent).use {
            compose.awaitUntil { shown("Order") }
            compose.onNodeWithText("Order").performScrollTo().performClick()
            compose.awaitUntil { shown("All day") && shown("Pick up") }
            // Green cafe offers eat-in and pick-up, not delivery.
            compose.onAllNodesWithText("Delivery").assertCountEquals(0)
            compose.onNodeWithText("Pick up").performClick()
            compose.awaitUntil { shown("Choose a pick-up time") }
            compose.onNodeWithText("Choose a pick-up time").performClick()
            // 08:00 to 10:00 is 120 minutes, and four slots make them half an hour each, which
            // matches the 08:30 start expected for index 1 below.
            compose.awaitUntil { compose.onAllNodesWithTag("timeslot").fetchSemanticsNodes().size == 4 }
            // The last timeslot request is the one this sheet sent, and its JSON body must name
            // the cafe.
            val request = Json.parseToJsonElement(BackendServer.requestsTo("timeslot").last().body).jsonObject
            assertEquals("biz-green-cafe", request["businessId"]?.jsonPrimitive?.content)
            // Index 1 is the second slot, whose start is checked below as 08:30.
            compose.onAllNodesWithTag("timeslot")[1].performClick()
            // Choosing a slot closes the sheet, so no timeslot-tagged nodes remain.
            compose.awaitUntil { compose.onAllNodesWithTag("timeslot").fetchSemanticsNodes().isEmpty() }
            compose.onNodeWithText("All day").performClick()
            // runCatching turns a failed enabled check into false, so awaitUntil keeps polling
            // until the menu choice enables Show menu.
            compose.awaitUntil { runCatching { compose.onNodeWithText("Show menu").assertIsEnabled() }.isSuccess }
            compose.onNodeWithText("Show menu").performClick()
            nextStartedActivity()
        }
        assertEquals(MenuDetailsActivity::class.java.name, menuIntent.component?.className)
        // From API 33, getParcelableExtra without a class argument is deprecated. The suppression
        // keeps the untyped call.
        @Suppress("DEPRECATION")
        val args = menuIntent.getParcelableExtra<MenuDetailActivityArgs>("args")!!
        assertEquals(listOf("menu-green-day", "merchant-green"), listOf(args.menuId, args.merchantId))
        assertEquals(OrderType.PickUp, args.orderFunction)
        // toLocalTime drops the date, so the check holds on whatever day the test runs.
        assertEquals(LocalTime.of(8, 30), args.timeslot!!.start.toLocalTime())

        ActivityScenario.launch<MenuDetailsActivity>(menuIntent).use { scenario ->
            compose.awaitUntil { shown("Pick up") }
            compose.onNodeWithText("Pick up").performClick()
            compose.awaitUntil { shown("Eat in") && shown("Done") }
            compose.onNodeWithText("Eat in").performClick()
            compose.onNodeWithText("Done").performClick()
            // Waiting for Done to vanish while Eat in shows confirms that the sheet closed with
            // the new choice on screen.
            compose.awaitUntil { !shown("Done") && shown("Eat in") }
            // onActivity runs on the main thread. ViewModelProvider on this activity returns the
            // view model the screen uses, so its flow reflects the clicks.
            scenario.onActivity { assertEquals(OrderType.EatIn, ViewModelProvider(it)[MenuDetailsViewModel::class.java].orderTypeFlow.value) }
        }
    }
}
