/*
 * Checks the orders table through CacheTask jobs passed to runInTransaction. The jobs are a list
 * insert, an array write for one order, and a cancel given only an order id. observeOrder is read
 * after each step, and first() takes the value it currently emits.
 */
package app.cache

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.cache.dao.CacheTask
import app.cache.entities.DbOrderEntity
import app.cache.entities.DbTimeslotEntity
import app.model.OrderStatus
import app.model.OrderType
import com.jalbenia.tech.cache.room.PlacesDb
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OrdersDaoTest {
    private val db = Room.databaseBuilder(ApplicationProvider.getApplicationContext(), PlacesDb::class.java, "places-db").build()

    @After
    fun close() = db.close()

    /**
     * Builds an order for one fixed user in which only the id, the status and the total vary; the
     * total fills two constructor fields, and the timeslot runs from 12:00 to 12:15.
     */
    private fun order(id: String, status: OrderStatus, total: Int) = DbOrderEntity(
        id, "ann", "Ann", "cafe", "m1", 7, OrderType.PickUp, 12, status, "GBP", total, total,
        DbTimeslotEntity("12:00", "12:15", true), "2024-01-01", "2024-01-01", emptyList(), emptyList(), emptyList(),
        "app", "", "", "", "", "", "",
    )

    @Test
    fun ordersAreStoredUpdatedAndCancelledAsTheRepositoryWritesThem() = runBlocking {
        val dao = db.ordersDao()
        // Before any row exists, observeOrder emits null.
        assertNull(dao.observeOrder("o1").first())

        // CacheTask is given a number and a list of orders; this job stores o1 and o2 together.
        dao.runInTransaction(CacheTask(dao, 24, listOf(order("o1", OrderStatus.NewOrders, 500), order("o2", OrderStatus.Cooking, 900))))
        // Writing o1 again with status Ready and 650 updates it in place, as the next read shows.
        dao.runInTransaction(CacheTask(dao, 25, arrayOf(order("o1", OrderStatus.Ready, 650))))
        val o1 = dao.observeOrder("o1").first()
        assertEquals(OrderStatus.Ready to 650, o1?.status to o1?.total)
        // The nested timeslot comes back intact, with its end time.
        assertEquals("12:15", o1?.timeslot?.end)

        // Given only an order id, the task leaves o2 with the Cancelled status.
        dao.runInTransaction(CacheTask(dao, "o2"))
        assertEquals(OrderStatus.Cancelled, dao.observeOrder("o2").first()?.status)
    }
}
