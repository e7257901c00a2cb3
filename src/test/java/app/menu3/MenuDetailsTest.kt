/*
 * Opens MenuDetailsActivity directly with MenuDetailActivityArgs for the cafe's day menu, then
 * checks the dishes loaded from the backend and the dish search. The first test follows the search
 * through a dish-name match, a category-title match and no match at all. The second edits the
 * menus table so one dish belongs to two categories, then expects that dish once under each
 * category. Every step waits with awaitUntil because the menu loads and filters asynchronously.
 */
package app.menu3

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.assertCountEquals
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.model.OrderType
import backend.BackendServer
import com.jalbenia.tech.menu.details.MenuDetailsActivity
import com.jalbenia.tech.places.App
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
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

/** The menu selector opens MenuDetailsActivity on a place's menu; its dishes are listed and searched by dish or category. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class MenuDetailsTest {
    init {
        BackendServer.start()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun menuIsListedAndSearched() {
        // Resetting restores the default menus table, since the other test in this class rewrites
        // it.
        BackendServer.reset()
        val app = ApplicationProvider.getApplicationContext<App>()
        // The Intent MenuSelectorViewModel's "open menu" action builds (MenuActionLambda).
        val args = MenuDetailActivityArgs("biz-green-cafe", "merchant-green", "menu-green-day", OrderType.PickUp, null, null, null)
        ActivityScenario.launch<MenuDetailsActivity>(Intent(app, MenuDetailsActivity::class.java).putExtra("args", args)).use {
            compose.awaitUntil { shown("Latte") && shown("Carrot cake") }
            // Exactly one recorded request to menu/101 means the dishes and categories shown all
            // came from a single fetch.
            assertEquals(1, BackendServer.requestsTo("menu/101").size)
            compose.onNodeWithText("Drinks").assertExists()

            // The search field is only reachable after the Search icon is clicked.
            compose.onNodeWithContentDescription("Search").performClick()
            compose.onNodeWithText("Search dishes").performTextReplacement("green")
            // Waiting for Latte to disappear ensures the filter has been applied before the count
            // check runs.
            compose.awaitUntil { shown("Green tea") && !shown("Latte") }
            // Carrot cake does not contain "green", so the count must be zero.
            compose.onAllNodesWithText("Carrot cake").assertCountEquals(0)

            // A category whose title matches lists all of its dishes.
            compose.onNodeWithText("green").performTextReplacement("cakes")
            compose.awaitUntil { shown("Carrot cake") && !shown("Green tea") }

            // The field is found by the text it now holds, since the Search dishes placeholder no
            // longer shows once text is typed.
            compose.onNodeWithText("cakes").performTextReplacement("pizza")
            // With no match, the screen shows a message quoting the query in curly quotes, and the
            // text must match exactly.
            compose.awaitUntil { shown("No dishes found for “pizza”") }
        }
    }

    @Test
    fun aDishInTwoCategoriesIsFoundOncePerCategory() {
        BackendServer.reset()
        // Green tea is sold under Cakes as well as Drinks.
        val menus = BackendServer.state.table("menus")
        // first throws if menu-green-day is missing from the default data.
        val menu = menus.first { it["_id"]?.jsonPrimitive?.content == "menu-green-day" }
        // Only the food-tea entry changes: its categories become both ids. Every other food entry
        // is kept as is.
        val food = menu["food"]!!.jsonArray.map { f ->
            if (f.jsonObject["_id"]?.jsonPrimitive?.content != "food-tea") f
            else JsonObject(f.jsonObject + ("categories" to JsonArray(listOf(JsonPrimitive("mcat-drinks"), JsonPrimitive("mcat-cakes")))))
        }
        // indexOf still finds the original object, because the change built a new JsonObject and
        // left the table untouched until this assignment.
        menus[menus.indexOf(menu)] = JsonObject(menu + ("food" to JsonArray(food)))
        val app = ApplicationProvider.getApplicationContext<App>()
        val args = MenuDetailActivityArgs("biz-green-cafe", "merchant-green", "menu-green-day", OrderType.PickUp, null, null, null)
        ActivityScenario.launch<MenuDetailsActivity>(Intent(app, MenuDetailsActivity::class.java).putExtra("args", args)).use {
            compose.awaitUntil { shown("Latte") }
            compose.onNodeWithContentDescription("Search").performClick()
            compose.onNodeWithText("Search dishes").performTextReplacement("green")
            // Searching "green" leaves only Green tea, so two nodes with that text mean one row
            // under each of its two categories.
            compose.awaitUntil { shown("Green tea") && !shown("Latte") }
            compose.onAllNodesWithText("Green tea").assertCountEquals(2)
        }
    }
}
