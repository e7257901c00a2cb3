package com.jalbenia.tech.basket.add

import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.menu3.MenuDetailActivityArgs
import app.model.OrderType
import backend.BackendServer
import com.jalbenia.tech.menu.details.MenuDetailsActivity
import com.jalbenia.tech.places.App
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive
import start.awaitUntil

/** The intent ScreenUtils.openBasketActivity builds for a dish of the Green Cafe's menu. */
fun addToBasketIntent(foodId: String): Intent = Intent(ApplicationProvider.getApplicationContext<App>(), BasketActivity::class.java)
    .putExtra("arg-business-id", "biz-green-cafe").putExtra("arg-merchant-id", "merchant-green")
    .putExtra("arg-menu-id", "menu-green-day").putExtra("arg-food-id", foodId)
    .putExtra("arg-order-fun", "pickUp").putExtra("arg-category-id", "mcat-drinks")
    .putExtra("arg-timezone", "Europe/London").putExtra("arg-av-by-def", true)

/**
 * The Green Cafe's menu opened as the place's Show menu opens it (MenuActionLambda's Intent), for
 * pick-up, on its second menu "Brunch" (added to the backend: the All day menu's dishes).
 */
fun openMenu(): ActivityScenario<MenuDetailsActivity> {
    val menus = BackendServer.state.table("menus")
    if (menus.none { it["_id"]?.jsonPrimitive?.content == "menu-green-brunch" }) {
        menus += JsonObject(menus.first() + mapOf("_id" to JsonPrimitive("menu-green-brunch"), "name" to JsonPrimitive("Brunch")))
    }
    val args = MenuDetailActivityArgs("biz-green-cafe", "merchant-green", "menu-green-brunch", OrderType.PickUp, null, null, null)
    return ActivityScenario.launch(Intent(ApplicationProvider.getApplicationContext<App>(), MenuDetailsActivity::class.java).putExtra("args", args))
}

/** On the open menu, whose bar names the chosen menu: taps the Latte, opening the add-to-basket screen. */
fun ComposeTestRule.openLatte(): ActivityScenario<BasketActivity> {
    awaitUntil { onAllNodes(hasText("Brunch")).fetchSemanticsNodes().isNotEmpty() && onAllNodes(hasText("Latte")).fetchSemanticsNodes().isNotEmpty() }
    onNodeWithText("Latte").performClick()
    return ActivityScenario.launch(start.nextStartedActivity())
}

/**
 * From the menu: the Latte with [option], its quantity raised to 2, added at [price]; the add
 * screen closes and the menu's basket button shows the basket's [price].
 */
fun ComposeTestRule.addTwice(option: String, price: String) {
    openMenu().use {
        openLatte().use { scenario ->
            awaitUntil { onAllNodes(hasText(option)).fetchSemanticsNodes().isNotEmpty() }
            onNodeWithText(option).performClick()
            onNodeWithText("+").performClick()
            awaitUntil { onAllNodes(hasText("Add to basket") and hasText(price) and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
            onNode(hasText("Add to basket") and hasText(price)).performClick()
            // Stored and priced: the screen closes.
            awaitUntil { var closing = false; scenario.onActivity { closing = it.isFinishing }; closing }
        }
        awaitUntil { onAllNodes(hasText(price)).fetchSemanticsNodes().isNotEmpty() }
    }
}

/** The menu opened again: its basket button, showing the basket's [price], opens the basket (BasketActivity without a dish). */
fun ComposeTestRule.openBasketFromMenu(price: String): ActivityScenario<BasketActivity> {
    openMenu().use {
        awaitUntil { onAllNodes(hasText(price)).fetchSemanticsNodes().isNotEmpty() }
        onNodeWithText(price).performClick()
    }
    return ActivityScenario.launch(start.nextStartedActivity())
}
