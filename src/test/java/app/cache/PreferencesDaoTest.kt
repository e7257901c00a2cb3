/*
 * Checks how preferencesDao stores the tags a user has selected, and how refreshed user
 * preferences replace older rows. Selected rows are read through a raw query filtered by user id
 * and ordered by id, and turned into id:type strings. The placeholder id -1 is tested against real
 * ids of the same type, and inserted rows are checked per user.
 */
package app.cache

import androidx.room.Room
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.test.core.app.ApplicationProvider
import app.cache.entities.DbSelectedUserPreference
import app.cache.entities.DbUserPreference
import app.model2.Nutrition
import app.model2.PreferenceType.Diet
import app.model2.PreferenceType.Ingredient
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
class PreferencesDaoTest {
    private val db = Room.databaseBuilder(ApplicationProvider.getApplicationContext(), PlacesDb::class.java, "places-db").build()
    private val dao = db.preferencesDao()

    @After
    fun close() = db.close()

    /**
     * Binds the user id to the query's only placeholder and renders each row as id:type, for
     * example 5:Diet.
     */
    private fun selected(user: String) = runBlocking {
        dao.getSelectedPreferences(SimpleSQLiteQuery("SELECT * FROM selected_preferences WHERE user_id =? ORDER BY id", arrayOf(user)))
            .map { "${it.id}:${it.type}" }
    }

    @Test
    fun selectingATagFollowsThePlaceholderAndTypeRules() = runBlocking {
        // Saves two tags, one with id -1 and one with id 3, before single tags are added.
        dao.saveTags("ann", listOf(Nutrition(-1, Diet, "any", "", ""), Nutrition(3, Ingredient, "nuts", "", "")))
        dao.saveTag(Diet, "ann", 5, add = true)
        // Adding 5 twice still leaves one row, and after these calls -1 is not among the selected
        // ids.
        dao.saveTag(Diet, "ann", 5, add = true)
        assertEquals(listOf("3:Ingredient", "5:Diet"), selected("ann"))

        dao.saveTag(Ingredient, "ann", 3, add = false)
        // Adding -1 for Diet leaves only -1:Diet, so the earlier 5:Diet selection is gone as well.
        dao.saveTag(Diet, "ann", -1, add = true)
        assertEquals(listOf("-1:Diet"), selected("ann"))

        // The same id and type under a second user id is stored as its own row, while the first
        // user's existing row is not duplicated.
        dao.insert(listOf(DbSelectedUserPreference(-1, "guest", Diet), DbSelectedUserPreference(-1, "ann", Diet)))
        assertEquals(listOf("-1:Diet"), selected("ann"))
        assertEquals(listOf("-1:Diet"), selected("guest"))
    }

    @Test
    fun refreshedPreferencesUpdateRowsOfTheSameIdAndType() = runBlocking {
        // Only rows that share both id and type are merged: the second insert replaces Vegan but
        // not Milk, and the new row then sorts before Milk by the order column.
        dao.insertUserPreferences(listOf(DbUserPreference(1, 2, Diet, "Vegan", "v", ""), DbUserPreference(1, 1, Ingredient, "Milk", "m", "")))
        dao.insertUserPreferences(listOf(DbUserPreference(1, 0, Diet, "Plant based", "v", "")))
        val rows = dao.getLocalPreferences(SimpleSQLiteQuery("SELECT * FROM user_preferences ORDER BY `order` ASC"))
        assertEquals(listOf("Plant based", "Milk"), rows.map { it.name })
    }
}
