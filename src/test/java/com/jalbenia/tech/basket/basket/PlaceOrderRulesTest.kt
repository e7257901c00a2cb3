/*
 * Robolectric tests that build the payment screen's order placement from the app's dependency
 * graph, run it against the in-process BackendServer, and read its final state. placeOrder first
 * submits the basket through the basket repository and then calls place with the same user and
 * place id, so the order of those two calls matches the app's. Each test seeds the local basket
 * table or the server's tables before calling placeOrder, then checks the request log or the local
 * basket afterwards.
 */
package com.jalbenia.tech.basket.basket

import androidx.test.core.app.ApplicationProvider
import app.basket4.DbBasketEntity
import app.basket4.DbBasketItemEntity
import app.model.OrderType
import app.redeem.signedInApi
import backend.BackendServer
import com.jalbenia.tech.places.App
import di.DaggerAppComponent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import order.OrderFailed
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** Placing an order fails with the server's word, and keeps the basket, when there is nothing to price or the place takes no orders. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class PlaceOrderRulesTest {
    /**
     * JUnit makes a new instance for every test method, so the server start runs before each test.
     */
    init {
        BackendServer.start()
    }

    /**
     * A getter, so the application and its graph are fetched only when a test first touches them,
     * not when the instance is built.
     */
    private val component get() = ApplicationProvider.getApplicationContext<App>().a() as DaggerAppComponent

    /** The order placement the payment screen runs (Y.PaymentViewModel2, after checkout priced the basket and Order and pay), as the component builds it. */
    private fun placeOrder(): Any? {
        val placement = order.OrderPlacement(component.orderRepositoryProvider.get(),
            component.placesDbProvider.get().basketDao(), component.appSettingsProvider.get().tokensPreferences)
        // Runs on the IO dispatcher because the DAO and repositories are called directly here, off
        // the main thread, and blocks so the state read below is the final one.
        runBlocking(Dispatchers.IO) {
            val userId = component.userIdUseCaseProvider.get().getUserId()
            component.basketRepositoryProvider.get().submitBasket(userId, "biz-green-cafe", null, null, emptyList())
            placement.place(userId, "biz-green-cafe", false, 1)
        }
        // Read after runBlocking returns, so this is the state that place left behind, not an
        // intermediate one.
        return placement.state.value
    }

    @Test
    fun withoutABasketNothingIsSent() {
        signedInApi()
        assertEquals(OrderFailed("The basket not found for business id biz-green-cafe"), placeOrder())
        // No request logged to the order endpoint proves the failure happens before anything is
        // sent.
        assertTrue(BackendServer.requestsTo("order").isEmpty())
    }

    @Test
    fun aPlaceThatPausedOrderingRefusesAndTheBasketStays() {
        signedInApi()
        // The same user id that placeOrder fetches again, so the seeded basket belongs to the user
        // who orders.
        val userId = runBlocking { component.userIdUseCaseProvider.get().getUserId() }
        val dao = component.placesDbProvider.get().basketDao()
        runBlocking(Dispatchers.IO) {
            // A basket row for the cafe with one tea at quantity 1, written straight to the DAO so
            // that placement finds something to price.
            dao.insertBasketItem(DbBasketEntity(userId, "biz-green-cafe", "merchant-green", "GBP", OrderType.PickUp, 1, 0, null, null,
                emptyList(), emptyList(), "", ""), DbBasketItemEntity(0, "biz-green-cafe", "food-tea", 1, 0), emptyList())
        }
        val businesses = BackendServer.state.table("businesses")
        val cafe = businesses.first { it["id"] == JsonPrimitive("biz-green-cafe") }
        // JsonObject is read-only, so the cafe is copied with orderingPaused set and swapped in at
        // its own index; the server then reads the paused place.
        businesses[businesses.indexOf(cafe)] = JsonObject(cafe + ("orderingPaused" to JsonPrimitive(true)))

        assertEquals(OrderFailed("Ordering is paused"), placeOrder())
        // The basket row is still there after the refusal.
        assertNotNull(runBlocking(Dispatchers.IO) { dao.getBasket(userId, "biz-green-cafe") })
    }
}
