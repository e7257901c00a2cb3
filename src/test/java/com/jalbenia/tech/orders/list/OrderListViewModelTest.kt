package com.jalbenia.tech.orders.list

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.data.config.ResourceText
import app.redeem.awaitMain
import backend.BackendServer
import com.jalbenia.tech.places.R
import di.DaggerAppComponent
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import orderlist.ui.Order
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J26: the signed-in user's orders are fetched from the backend and listed with their state. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderListViewModelTest {
    init {
        BackendServer.start()
    }

    @Test
    fun theUsersOrdersAreFetchedAndListed() {
        BackendServer.reset()
        BackendServer.state.table("orders") += buildJsonObject {
            put("_id", "order-1"); put("type", "PickUp"); put("column", "Ready"); put("orderNo", 7); put("archived", false)
            put("userId", "user-anna"); put("users", kotlinx.serialization.json.JsonArray(listOf(buildJsonObject { put("userId", "user-anna") })))
            put("total", 1250); put("currencyCode", "GBP"); put("createdAt", "2026-12-16T12:00:00Z")
        }
        val component = DaggerAppComponent.builder().application(ApplicationProvider.getApplicationContext()).build() as DaggerAppComponent
        runBlocking { component.authRepositoryProvider.get().loginWithEmailPassword("anna@example.com", "secret123") }

        val model = component.createViewModel(OrderListViewModel::class.java.name, SavedStateHandle()) as OrderListViewModel
        val row = awaitMain { model.uiFlow.value.items.firstOrNull() } as Order
        assertEquals(listOf("#7", "£12.50", "2026-12-16"), listOf(row.orderNo, row.price, row.date))
        assertEquals(ResourceText(R.string.order_status_ready), row.statusText)
    }
}
