/*
 * Checks basketDao on a Room PlacesDb. Item inserts add rows, with their option rows, under the
 * user's basket. insertBasket replaces all items with the priced list, and deleteBasket removes
 * the basket together with its option rows. observeBasket returns the basket with its items and
 * their options, or null when there is none.
 */
package app.cache

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.basket4.DbBasketEntity
import app.basket4.DbBasketItemEntity
import app.basket4.DbBasketItemOptionEntity
import app.model.OrderType
import com.jalbenia.tech.cache.room.PlacesDb
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BasketDaoTest {
    /**
     * Main-thread queries are allowed because the DAO calls here run directly on the test thread.
     */
    private val db = Room.databaseBuilder(ApplicationProvider.getApplicationContext(), PlacesDb::class.java, "places-db")
        .allowMainThreadQueries().build()
    private val dao = db.basketDao()

    @After
    fun close() = db.close()

    /**
     * The totals are null for the unpriced basket and the given value for the priced one; the
     * other fields are fixed.
     */
    private fun basket(user: String, total: Int?) =
        DbBasketEntity(user, "biz", "m", "GBP", OrderType.PickUp, 1L, 2L, total, total, emptyList(), emptyList(), "", "")
    private fun item(id: String, amount: Int) = DbBasketItemEntity(0, "biz", id, amount, 0)
    private fun option(id: String) = DbBasketItemOptionEntity(optionsCategoryId = "milk", optionId = id, amount = 1, price = 40)

    @Test
    fun itemsAddUpUntilThePricedBasketReplacesThemAndPlacingTheOrderEmptiesIt() {
        dao.insertBasketItem(basket("ann", null), item("latte", 1), listOf(option("oat")))
        // The second insert keeps the first item, so both appear afterwards.
        dao.insertBasketItem(basket("ann", null), item("tea", 2), emptyList())
        val added = dao.observeBasket("ann", "biz")!!
        // Items come back in insert order, each with its own options.
        assertEquals(listOf("latte" to listOf("oat"), "tea" to emptyList<String>()), added.items.map { it.item!!.itemId to it.options.map { o -> o.optionId } })
        // Each option row belongs to the item it was stored with.
        assertEquals(added.items[0].item!!.internalId, added.items[0].options.single().parentInternalId)
        // Another user has no basket for the same business.
        assertNull(dao.getBasket("bob", "biz"))

        // The priced basket's single item replaces both earlier items along with the oat option.
        dao.insertBasket(basket("ann", 650), listOf(item("latte", 2) to listOf(option("soy"))))
        val priced = dao.observeBasket("ann", "biz")!!
        assertEquals(650, priced.basket.total)
        assertEquals(listOf("latte:2:soy"), priced.items.map { "${it.item!!.itemId}:${it.item!!.amount}:${it.options.single().optionId}" })

        dao.deleteBasket("ann", "biz")
        assertNull(dao.observeBasket("ann", "biz"))
        // Counting the option rows directly shows they were deleted together with the basket.
        assertEquals(0, dao.select("SELECT COUNT(*) FROM basket_item_options", emptyArray()) { it.getInt(0) }.single())
    }
}
