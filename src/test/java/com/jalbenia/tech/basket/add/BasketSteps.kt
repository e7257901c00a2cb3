package com.jalbenia.tech.basket.add

import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.jalbenia.tech.places.App
import start.awaitUntil

/** The intent ScreenUtils.openBasketActivity builds for a dish of the Green Cafe's menu. */
fun addToBasketIntent(foodId: String): Intent = Intent(ApplicationProvider.getApplicationContext<App>(), BasketActivity::class.java)
    .putExtra("arg-business-id", "biz-green-cafe").putExtra("arg-merchant-id", "merchant-green")
    .putExtra("arg-menu-id", "menu-green-day").putExtra("arg-food-id", foodId)
    .putExtra("arg-order-fun", "pickUp").putExtra("arg-category-id", "mcat-drinks")
    .putExtra("arg-timezone", "Europe/London").putExtra("arg-av-by-def", true)

/** On the add-to-basket screen: ticks [option], raises the quantity to 2, adds at [price] and waits for the screen to close. */
fun ComposeTestRule.addTwice(option: String, price: String) {
    ActivityScenario.launch<BasketActivity>(addToBasketIntent("food-latte")).use { scenario ->
        awaitUntil { onAllNodes(hasText(option)).fetchSemanticsNodes().isNotEmpty() }
        onNodeWithText(option).performClick()
        onNodeWithText("+").performClick()
        awaitUntil { onAllNodes(hasText("Add to basket") and hasText(price) and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        onNode(hasText("Add to basket") and hasText(price)).performClick()
        // Stored and priced: the screen closes.
        awaitUntil { var closing = false; scenario.onActivity { closing = it.isFinishing }; closing }
    }
}
