/*
 * Seeds the backend's orders table with one unpaid pick-up order and signs the test user in
 * through the app component. It then drives the order repository three ways: fetching the order
 * from the backend, reading it back from local storage, and cancelling it with a reason. The
 * fetched status is expected to be Cooking, the seeded "column" value, not the seeded "unpaid"
 * status. The cancellation is checked on both sides: the body the backend received and the status
 * of the stored row.
 */
package app.order

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.model.Order
import app.model.OrderStatus
import backend.BackendServer
import di.DaggerAppComponent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import result2.SuccessResult

/** An order the backend holds is fetched into the orders table; cancelling it marks the stored row. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderRepositoryTest {
    /**
     * Starts the backend when the test instance is built, before the test body creates any
     * component.
     */
    init {
        BackendServer.start()
    }

    @Test
    fun aFetchedOrderIsStoredAndCancellingItMarksTheRow() = runBlocking {
        // Clears what earlier tests left, so the one seeded row and the last cancel request are
        // the ones the assertions see.
        BackendServer.reset()
        BackendServer.state.table("orders") += buildJsonObject {
            put("_id", "order-1"); put("type", "PickUp"); put("column", "Cooking"); put("orderNo", 7)
            put("userId", "user-anna"); put("status", "unpaid"); put("total", 1250); put("currencyCode", "GBP")
            put("businessId", "b1"); put("createdAt", "2026-12-16T12:00:00Z"); put("closed", JsonPrimitive(false))
        }
        val component = DaggerAppComponent.builder().application(ApplicationProvider.getApplicationContext()).build() as DaggerAppComponent
        // Signs in first, so the repository calls below run as this user.
        component.authRepositoryProvider.get().loginWithEmailPassword("anna@example.com", "secret123")
        val repository = component.orderRepositoryProvider.get()

        val fetched = (repository.fetchPoint("order-1") as SuccessResult).resultData as Order
        assertEquals(OrderStatus.Cooking to 1250, fetched.status to fetched.total)
        // observeOrder reads the stored row, so orderNo 7 shows that the fetch also wrote the
        // order locally.
        assertEquals(7, repository.observeOrder("order-1").first()?.orderNo)

        assertEquals("Order cancelled", (repository.sendRequest("order-1", "changed my mind") as SuccessResult).resultData)
        // last() takes the newest request to this path; its body holds only the reason, under
        // "description".
        assertEquals("""{"description":"changed my mind"}""", BackendServer.requestsTo("order/order-1/cancel").last().body)
        assertEquals(OrderStatus.Cancelled, repository.observeOrder("order-1").first()?.status)
    }
}
