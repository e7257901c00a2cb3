/*
 * Checks that businesses written through BusinessRelationDao are read back with their category,
 * similar-business and service links, and that saving a feed stores filter options per feature and
 * location. The Room PlacesDb is opened under the name places-db for each test instance and closed
 * after each test. A helper turns a BusinessResponse into a stored business through
 * BusinessMapper. Another helper reads one business with its linked rows by running a raw SELECT
 * through PlaceQueryCallable. Results are checked both through DAO reads and through direct SQL on
 * the cross-reference tables.
 */
package app.cache

import androidx.room.Room
import androidx.room.RoomSQLiteQuery
import androidx.test.core.app.ApplicationProvider
import app.business.convert.BusinessMapper
import app.cache.dao.BusinessRelationDao
import app.cache.dao.PlaceQueryCallable
import app.cache.entities.BusinessCategoryEntity
import app.cache.entities.CrossRefSimilarBusiness
import app.cache.entities.FilterOptionEntity
import app.filters.FeatureType
import app.filters.FilterType
import app.place.aggregate.DbBusinessInfoQueryResult
import com.jalbenia.tech.cache.room.PlacesDb
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import network.dto.BusinessLocationResponse
import network.dto.BusinessResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BusinessRelationDaoTest {
    /**
     * Built with a database name rather than in memory, so the rows go to the test application's
     * storage; close() after each test releases the connection.
     */
    private val db = Room.databaseBuilder(ApplicationProvider.getApplicationContext(), PlacesDb::class.java, "places-db").build()
    private val dao = db.businessRelationDao()

    @After
    fun close() = db.close()

    /**
     * The stored name is the id in upper case, so business a reads back as A, and the location is
     * a Point with coordinates 51.5 and -0.1. The !! fails the test if BusinessMapper returns null
     * for this response.
     */
    private fun business(id: String, categories: List<String>, services: List<String> = emptyList()) = BusinessMapper.fromBusinessResponse(
        BusinessResponse(id, name = id.uppercase(), merchant = "m1", categories = categories, services = services,
            location = BusinessLocationResponse("Point", listOf(51.5, -0.1))),
    )!!

    /**
     * Returns one business together with its joined rows; the cast assumes that call() yields a
     * DbBusinessInfoQueryResult for this query.
     */
    private fun details(id: String): DbBusinessInfoQueryResult {
        // acquire takes the number of bind arguments, here 1 for the single placeholder that the
        // next line binds to the id.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM businesses WHERE business_id =?", 1)
        query.bindString(1, id)
        return PlaceQueryCallable(dao, query, 5).call() as DbBusinessInfoQueryResult
    }

    @Test
    fun savedBusinessesComeBackWithTheirLinksAndStaleLinksAreDropped() = runBlocking(Dispatchers.IO) {
        // Only cafe gets a category row, so the bar id given to business a has nothing to join and
        // the details show one category.
        db.categoriesDao().insertAll(listOf(BusinessCategoryEntity("cafe", "Cafe", "", emptyList(), emptyList(), "", "", 0, 0, 1)))
        BusinessRelationDao.saveBusinesses(dao, arrayListOf(business("a", listOf("cafe", "bar"), listOf("wifi"))))
        // Links a to b as its similar business; b is stored with no categories of its own.
        dao.replaceSimilarLinks("a", arrayListOf(business("b", emptyList())), listOf(CrossRefSimilarBusiness("a", "b")))
        // Stored again with other services: its old service links go, its categories stay.
        dao.insertBusinessRecords(listOf(business("a", listOf("cafe", "bar"), listOf("terrace"))))

        // A single details read brings back the name, the coordinates, the joined categories and
        // the similar businesses.
        val result = details("a")
        assertEquals("A", result.business!!.name)
        assertEquals(listOf(51.5, -0.1), result.business!!.locationCoordinates)
        assertEquals(listOf("Cafe"), result.categories.map { it!!.name })
        assertEquals(listOf("B"), result.similarBusinesses.map { it.name })
        // Reads the service link ids straight from SQL, one string per cursor row, until
        // moveToNext returns false.
        val links = db.query("SELECT id FROM cross_ref_business_service WHERE business_id = 'a'", null).use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
        }
        assertEquals(listOf("terrace"), links)
    }

    @Test
    fun filterOptionsAreThoseOfTheFeatureAndLocationMarkedActiveForTheUser() = runBlocking(Dispatchers.IO) {
        // Location key used by the filter options and by the queries; it is written to match the
        // Pair(51.5, -0.1) passed to saveFeed.
        val here = "51.5,-0.1"
        db.categoriesDao().insertAll(listOf(BusinessCategoryEntity("cafe", "Cafe", "", emptyList(), emptyList(), "", "", 0, 0, 1)))
        // The bar option sits under another location key, 0.0,0.0, so the category query for here
        // must leave it out; the price option shares the location but has another filter type.
        BusinessRelationDao.saveFeed(dao, FeatureType.Nearby, Pair(51.5, -0.1), listOf(business("a", listOf("cafe"))), arrayListOf<Any>(),
            listOf(FilterOptionEntity("cafe", here, FeatureType.Nearby, FilterType.Categories), FilterOptionEntity("bar", "0.0,0.0", FeatureType.Nearby, FilterType.Categories),
                FilterOptionEntity("2", here, FeatureType.Nearby, FilterType.Prices)), true)
        // Marks cafe as an active Categories filter for one user id only.
        db.filterDao().savePlaceFilters("ann", FeatureType.Nearby, FilterType.Categories, listOf("cafe"))

        // The category option comes back with the category's short name and that user's id,
        // because the user has cafe marked active.
        val options = db.filterDao().getCategoryFilterOptions("ann", FeatureType.Nearby, here, FilterType.Categories).first()
        assertEquals(listOf(Triple("cafe", "Cafe", "ann")), options.map { Triple(it.categoryId, it.shortName, it.userId) })
        // A user id with nothing saved still gets the price option 2, so the price query returns
        // options whether or not they are active.
        assertEquals(listOf("2"), db.filterDao().getPriceFilterOptions("bob", FeatureType.Nearby, here, FilterType.Prices).first().map { it.filterId })

        // Saving the feed again for that place replaces its options.
        BusinessRelationDao.saveFeed(dao, FeatureType.Nearby, Pair(51.5, -0.1), listOf(business("a", listOf("cafe"))), arrayListOf<Any>(),
            listOf(FilterOptionEntity("2", here, FeatureType.Nearby, FilterType.Prices)), true)
        // After the second save only the price option is left for here, so the category query
        // returns nothing even though cafe is still marked active.
        assertEquals(emptyList<Any>(), db.filterDao().getCategoryFilterOptions("ann", FeatureType.Nearby, here, FilterType.Categories).first())
    }
}
