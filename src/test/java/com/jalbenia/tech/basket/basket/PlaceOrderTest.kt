package com.jalbenia.tech.basket.basket

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.basket.BasketFoodListItemUiState
import app.redeem.awaitMain
import app.redeem.signedInApi
import backend.BackendServer
import com.jalbenia.tech.basket.add.addTwice
import com.jalbenia.tech.places.App
import di.DaggerAppComponent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** J22: the basket screen shows what was added; with a note typed, placing the order creates it on the backend and empties the basket. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class PlaceOrderTest {
    init {
        BackendServer.start()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theBasketIsReviewedAndOrdered() {
        signedInApi()
        compose.addTwice("Soy milk", "£7.00")
        val component = ApplicationProvider.getApplicationContext<App>().a() as DaggerAppComponent
        val args = SavedStateHandle(mapOf("arg-business-id" to "biz-green-cafe", "arg-menu-id" to "menu-green-day", "arg-order-fun" to "pickUp"))
        val model = component.createViewModel(BasketViewModel::class.java.name, args) as BasketViewModel

        val shown = awaitMain { model.uiState.value.takeIf { it.subTotal == "£7.00" && it.businessName.isNotEmpty() } }
        assertEquals("Green Cafe", shown.businessName)
        assertEquals(listOf("Latte" to 2), shown.listItems.filterIsInstance<BasketFoodListItemUiState>().map { it.title to it.amount })

        model.onAllergiesChange("No nuts")
        awaitMain { model.uiState.value.allergies.takeIf { it == "No nuts" } }
        // Stored with the basket: the screen opened again shows the note.
        val again = component.createViewModel(BasketViewModel::class.java.name, args) as BasketViewModel
        awaitMain { again.uiState.value.allergies.takeIf { it == "No nuts" } }
        runBlocking(Dispatchers.IO) { BasketViewModel.placeOrder(model, 2, false) }

        awaitMain { model.uiState.value.exit.takeIf { it } }
        val order = BackendServer.state.table("orders").last()
        assertEquals("700/No nuts", "${order["total"]!!.jsonPrimitive.content}/${order["comment"]!!.jsonPrimitive.content}")
        assertNull(runBlocking(Dispatchers.IO) { component.placesDbProvider.get().basketDao().observeBasket(component.userIdUseCaseProvider.get().getUserId(), "biz-green-cafe") })
    }
}
