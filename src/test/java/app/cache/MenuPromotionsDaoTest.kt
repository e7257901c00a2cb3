/*
 * Checks that CategoryDao.replaceCategories swaps the rows stored in menu_promotions for one
 * business for a new list while the rows of other businesses stay. An id found in both the old and
 * new lists must end up as one updated row, not two. Results are read with direct SQL ordered by
 * id.
 */
package app.cache

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.cache.dao.CategoryDao
import app.cache.entities.MenuPromotionEntity
import com.jalbenia.tech.cache.room.PlacesDb
import com.jalbenia.tech.cache.room.PlacesDb_Impl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MenuPromotionsDaoTest {
    private val db = Room.databaseBuilder(ApplicationProvider.getApplicationContext(), PlacesDb::class.java, "places-db").build()

    @After
    fun close() = db.close()

    /**
     * The promotion name is the id in upper case; the business and merchant ids are set by each
     * call.
     */
    private fun promo(id: String, business: String, merchant: String) = MenuPromotionEntity(id, id.uppercase(), merchant, business, "", true)

    private fun stored() = db.query("SELECT id FROM menu_promotions ORDER BY id", null).use { c ->
        generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
    }

    @Test
    fun replacingAPlacesPromotionsKeepsOtherPlacesAndUpdatesKnownIds() = runBlocking(Dispatchers.IO) {
        // CategoryDao is built straight from the database object, and its constructor takes a
        // PlacesDb_Impl, hence the cast.
        val dao = CategoryDao(db as PlacesDb_Impl)
        CategoryDao.replaceCategories(dao, "b2", "m1", listOf(promo("q1", "b2", "m1")))
        CategoryDao.replaceCategories(dao, "b1", "m1", listOf(promo("p1", "b1", "m1"), promo("p2", "b1", "m1")))

        // p2 is missing from the new b1 list so it goes, p3 is added, and p1 keeps its id with the
        // name NEW; q1 under b2 is not touched.
        CategoryDao.replaceCategories(dao, "b1", "m1", listOf(promo("p3", "b1", "m1"), promo("p1", "b1", "m1").copy(name = "NEW")))
        assertEquals(listOf("p1", "p3", "q1"), stored())
        assertEquals("NEW", db.query("SELECT name FROM menu_promotions WHERE id = 'p1'", null).use { it.moveToFirst(); it.getString(0) })
    }
}
