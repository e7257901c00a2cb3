package app.menu.selector

import android.content.Intent
import androidx.activity.compose.setContent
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
import com.jalbenia.tech.redeem.RedeemCodeActivity
import di.DaggerAppComponent
import java.time.DayOfWeek
import java.time.LocalTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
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
 * J19: on a place's menu selector the user picks pick-up, one of today's timeslots (POST timeslot)
 * and a menu; "Show menu" opens MenuDetailsActivity with those picks. The selector's host (the
 * place's page, J14) is not in yet, so it is shown in an app activity whose view models the
 * component creates.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class MenuSelectorTest {
    init {
        BackendServer.start()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun pickUpTimeslotAndMenuOpenTheMenu() {
        BackendServer.reset()
        // Green cafe opens 08:00-10:00 every day, so today has four pick-up slots whatever the day.
        val places = BackendServer.state.table("businesses")
        val i = places.indexOfFirst { it["id"]?.jsonPrimitive?.content == "biz-green-cafe" }
        places[i] = JsonObject(places[i] + ("workingHours" to JsonArray(DayOfWeek.entries.map {
            JsonObject(mapOf("dayOfWeek" to JsonPrimitive(it.name.lowercase()), "from" to JsonPrimitive("08:00"), "to" to JsonPrimitive("10:00")))
        })))
        val app = ApplicationProvider.getApplicationContext<App>()
        val component = app.a() as DaggerAppComponent
        // The place's page has stored the place and its menus when the selector opens.
        runBlocking(Dispatchers.IO) {
            component.businessRepositoryProvider.get().getBusinessDetails("biz-green-cafe")
            component.menuRepositoryProvider.get().loadCashbacks("biz-green-cafe", 101)
        }
        ActivityScenario.launch<RedeemCodeActivity>(Intent(app, RedeemCodeActivity::class.java)).use { scenario ->
            scenario.onActivity { it.setContent { MenuSelectorScreen("biz-green-cafe", OrderType.EatIn, "Green Cafe") } }
            compose.awaitUntil { compose.onAllNodesWithText("All day").fetchSemanticsNodes().isNotEmpty() }

            // Green cafe offers eat-in and pick-up, not delivery.
            compose.awaitUntil { compose.onAllNodesWithText("Pick up").fetchSemanticsNodes().isNotEmpty() }
            compose.onAllNodesWithText("Delivery").assertCountEquals(0)
            compose.onNodeWithText("Pick up").performClick()
            compose.awaitUntil { compose.onAllNodesWithTag("timeslot").fetchSemanticsNodes().size == 4 }
            val request = Json.parseToJsonElement(BackendServer.requestsTo("timeslot").single().body).jsonObject
            assertEquals("biz-green-cafe", request["businessId"]?.jsonPrimitive?.content)
            compose.onAllNodesWithTag("timeslot")[1].performClick()
            compose.onNodeWithText("All day").performClick()
            compose.awaitUntil { runCatching { compose.onNodeWithText("Show menu").assertIsEnabled() }.isSuccess }
            compose.onNodeWithText("Show menu").performClick()

            run {
                val next = nextStartedActivity()
                assertEquals(MenuDetailsActivity::class.java.name, next.component?.className)
                @Suppress("DEPRECATION")
                val args = next.getParcelableExtra<MenuDetailActivityArgs>("args")!!
                assertEquals("menu-green-day", args.menuId)
                assertEquals("merchant-green", args.merchantId)
                assertEquals(OrderType.PickUp, args.orderFunction)
                assertEquals(LocalTime.of(8, 30), args.timeslot!!.start.toLocalTime())
            }
        }
    }
}
