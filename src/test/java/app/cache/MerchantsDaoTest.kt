/*
 * Checks that inserting a merchant whose id is already stored replaces that row instead of adding
 * a second one. It also checks that updatedAt returns the stored time for a known id and null for
 * an unknown one.
 */
package app.cache

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.cache.entities.MerchantEntity
import com.jalbenia.tech.cache.room.PlacesDb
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
class MerchantsDaoTest {
    private val db = Room.databaseBuilder(ApplicationProvider.getApplicationContext(), PlacesDb::class.java, "places-db").build()

    @After
    fun close() = db.close()

    @Test
    fun savingAMerchantAgainUpdatesItsRowAndItsTime() = runBlocking {
        val dao = db.merchantsDao()
        // The last constructor argument is the time that updatedAt later reads back for this id.
        dao.insertMerchants(MerchantEntity("m1", "Cafe", "a.png", true, false, 1000L))
        dao.insertMerchants(MerchantEntity("m2", "Deli", "b.png", true, false, 1500L))
        // Second write of m1: both its name and its time change, while m2 keeps 1500.
        dao.insertMerchants(MerchantEntity("m1", "Cafe Two", "c.png", true, false, 2000L))

        assertEquals(2000L, dao.updatedAt("m1"))
        assertEquals(1500L, dao.updatedAt("m2"))
        assertNull(dao.updatedAt("unknown"))
        // Reading the names ordered by id gives two rows, which shows m1 was overwritten and not
        // added again.
        val names = db.query("SELECT name FROM merchants ORDER BY id", null).use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
        }
        assertEquals(listOf("Cafe Two", "Deli"), names)
    }
}
