/*
 * Checks that CategoriesDao.insertAll replaces a row that shares an id with an incoming one and
 * leaves the other stored rows in place, by inserting two batches and reading business_categories
 * straight from SQL ordered by id.
 */
package app.cache

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.cache.entities.BusinessCategoryEntity
import com.jalbenia.tech.cache.room.PlacesDb
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CategoriesDaoTest {
    private val db = Room.databaseBuilder(ApplicationProvider.getApplicationContext(), PlacesDb::class.java, "places-db").build()

    @After
    fun close() = db.close()

    /**
     * Every category gets the third field cat. plus its id and a blacklisted locale list holding
     * fr; only the id, the name and the last argument vary.
     */
    private fun category(id: String, name: String, v: Long) =
        BusinessCategoryEntity(id, name, "cat.$id", listOf("fr"), emptyList(), "", "", 1L, 2L, v)

    @Test
    fun fetchedCategoriesReplaceTheStoredOnesById() = runBlocking {
        val dao = db.categoriesDao()
        dao.insertAll(listOf(category("c1", "Cafe", 1), category("c2", "Bar", 1)))
        // c1 comes again with a new name and a higher last value, and c3 is new; c2 is not in this
        // batch but must stay.
        dao.insertAll(listOf(category("c1", "Coffee", 2), category("c3", "Deli", 1)))
        val rows = db.query("SELECT id, name, v, blacklisted_locales FROM business_categories ORDER BY id", null).use { c ->
            generateSequence { if (c.moveToNext()) "${c.getString(0)}/${c.getString(1)}/${c.getLong(2)}/${c.getString(3)}" else null }.toList()
        }
        // blacklisted_locales reads back as the JSON array text ["fr"], so the list is kept as a
        // single text column.
        assertEquals(listOf("c1/Coffee/2/[\"fr\"]", "c2/Bar/1/[\"fr\"]", "c3/Deli/1/[\"fr\"]"), rows)
    }
}
