/*
 * Checks the active_filter_options table. savePlaceFilters replaces the set stored for one user,
 * feature and filter type, and leaves the rows of other users and other types in place.
 * insertFilterParams overwrites a row that clashes with an existing key. Rows are read as
 * id/user/type/feature strings ordered by id.
 */
package app.cache

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.cache.entities.DbActiveFilterOptionEntity
import app.filters.FeatureType
import app.filters.FilterType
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
class PlaceFilterDaoTest {
    private val db = Room.databaseBuilder(ApplicationProvider.getApplicationContext(), PlacesDb::class.java, "places-db").build()

    @After
    fun close() = db.close()

    /**
     * Enum columns read back as their names, such as Prices and Nearby, which is what the expected
     * strings rely on.
     */
    private fun rows(): List<String> = db.query("SELECT id, user_id, type, feature_type FROM active_filter_options ORDER BY id", null).use { c ->
        generateSequence { if (c.moveToNext()) "${c.getString(0)}/${c.getString(1)}/${c.getString(2)}/${c.getString(3)}" else null }.toList()
    }

    @Test
    fun savingFiltersReplacesOnlyThatUsersSetOfThatFeatureAndType() = runBlocking {
        val dao = db.filterDao()
        dao.savePlaceFilters("ann", FeatureType.Nearby, FilterType.Categories, listOf("cafe", "bar"))
        dao.savePlaceFilters("ann", FeatureType.Nearby, FilterType.Prices, listOf("2"))
        dao.savePlaceFilters("bob", FeatureType.Nearby, FilterType.Categories, listOf("deli"))

        // Replacing this user's Categories set with pub removes cafe and bar but keeps the same
        // user's Prices row and the other user's Categories row.
        dao.savePlaceFilters("ann", FeatureType.Nearby, FilterType.Categories, listOf("pub"))
        assertEquals(listOf("2/ann/Prices/Nearby", "deli/bob/Categories/Nearby", "pub/ann/Categories/Nearby"), rows())

        // An empty list clears that user's Categories set and adds nothing.
        dao.savePlaceFilters("ann", FeatureType.Nearby, FilterType.Categories, emptyList())
        assertEquals(listOf("2/ann/Prices/Nearby", "deli/bob/Categories/Nearby"), rows())
    }

    @Test
    fun insertingAnExistingKeyReplacesTheRow() = runBlocking {
        val dao = db.filterDao()
        // The second row differs only in its feature type, yet only one row remains, so the
        // feature type is not part of the key that decides the replacement.
        dao.insertFilterParams(listOf(DbActiveFilterOptionEntity("2", "ann", FilterType.Prices, FeatureType.Nearby)))
        dao.insertFilterParams(listOf(DbActiveFilterOptionEntity("2", "ann", FilterType.Prices, FeatureType.Delivery)))
        assertEquals(listOf("2/ann/Prices/Delivery"), rows())
    }
}
