package com.jalbenia.tech.basket.add

import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.redeem.signedInApi
import backend.BackendServer
import com.jalbenia.tech.places.App
import di.DaggerAppComponent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** J21: the menu's add button opens BasketActivity; the dish with an option, twice, goes into the basket priced by the backend. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class AddToBasketTest {
    init {
        BackendServer.start()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aLatteWithOatMilkTwiceIsStoredInTheBasket() {
        signedInApi()
        val app = ApplicationProvider.getApplicationContext<App>()
        // The extras ScreenUtils.openBasketActivity puts on the intent.
        val intent = Intent(app, BasketActivity::class.java)
            .putExtra("arg-business-id", "biz-green-cafe").putExtra("arg-merchant-id", "merchant-green")
            .putExtra("arg-menu-id", "menu-green-day").putExtra("arg-food-id", "food-latte")
            .putExtra("arg-order-fun", "pickUp").putExtra("arg-category-id", "mcat-drinks")
            .putExtra("arg-timezone", "Europe/London").putExtra("arg-av-by-def", true)
        ActivityScenario.launch<BasketActivity>(intent).use { scenario ->
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("Oat milk")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Latte").assertExists()
            compose.onNodeWithText("Oat milk").performClick()
            compose.onNodeWithText("+").performClick()
            // 2 x (3.20 + 0.40), as the backend prices it.
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("Add to basket £7.20") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Add to basket £7.20").performClick()
            // Stored and priced: the screen closes.
            compose.waitUntil(10_000) { var closing = false; scenario.onActivity { closing = it.isFinishing }; closing }
        }
        val component = app.a() as DaggerAppComponent
        val stored = runBlocking(Dispatchers.IO) {
            component.placesDbProvider.get().basketDao().observeBasket(component.userIdUseCaseProvider.get().getUserId(), "biz-green-cafe")!!
        }
        assertEquals(720, stored.basket.total)
        assertEquals(listOf("food-latte" to 2), stored.items.map { it.item!!.itemId to it.item!!.amount })
        assertEquals(listOf("opt-oat"), stored.items.single().options.map { it.optionId })
    }
}
