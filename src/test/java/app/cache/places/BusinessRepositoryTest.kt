/*
 * Runs the Dagger-built business repository against a test BackendServer and checks what it
 * stores. The stored data covers a place's details, currency, number and opening hours, nearby
 * places saved as similar links, reviews, and a search page along with the sort order sent. The
 * server is started when each test instance is created, and each test calls reset() before
 * anything else. Results are read through repository methods and direct SQL on repository.db,
 * which is closed after each test.
 */
package app.cache.places

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.business.BusinessDataSource
import app.filters.BusinessFilters
import app.filters.FeatureType
import app.filters.SearchBusinessesParams
import app.model2.BusinessData
import app.sort.SortOrder
import backend.BackendServer
import di.DaggerAppComponent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import result2.ErrorResult
import result2.SuccessResult
import java.time.DayOfWeek
import java.time.LocalTime

/** The place data home, details and deep links rest on: fetched from the backend, stored, read back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BusinessRepositoryTest {
    init {
        BackendServer.start()
    }

    /**
     * The builder's result is cast to DaggerAppComponent to reach businessRepositoryProvider.
     */
    private val component = DaggerAppComponent.builder().application(ApplicationProvider.getApplicationContext()).build() as DaggerAppComponent
    private val repository = component.businessRepositoryProvider.get()

    @After
    fun close() = repository.db.close()

    @Test
    fun aPlacesDetailsAreFetchedAndStoredWithItsOpeningHours() = runBlocking(Dispatchers.IO) {
        BackendServer.reset()
        // The casts fail the test unless the call returns a SuccessResult that holds BusinessData.
        val details = (repository.getBusinessDetails("biz-green-cafe") as SuccessResult).resultData as BusinessData
        assertEquals("Green Cafe" to "+442070000001", details.business.name to details.business.phone)
        assertEquals("GBP", repository.getCurrencyCode("biz-green-cafe"))
        // These reads come after getBusinessDetails, so they see the place it has just stored.
        assertEquals(101, repository.getBusinessSid("biz-green-cafe"))
        assertEquals(true, repository.isBusinessOpen("biz-green-cafe"))
        // Monday's first availability runs from 08:00 to 18:00; the !! fails the test if no window
        // is found.
        val monday = repository.config.getFirstAvailability("biz-green-cafe", DayOfWeek.MONDAY)!!
        assertEquals(LocalTime.of(8, 0) to LocalTime.of(18, 0), monday.from to monday.to)

        // Places near it are stored as its similar places; the details flow reads the stored place.
        assert(repository.fetchNearbyFiltered("biz-green-cafe", null, 51.5072, -0.1276, 1.0e12, 10) is SuccessResult)
        // BusinessDataSource wraps the repository, and first() takes the place it currently emits.
        assertEquals("Green Cafe", BusinessDataSource(repository).observeBusiness("biz-green-cafe").first()?.name)
        val similar = repository.db.query("SELECT child_business_id FROM cross_ref_similar_businesses WHERE owner_business_id = 'biz-green-cafe'", null).use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
        }
        // At least one similar place must be stored, and the place must not be linked to itself.
        assertEquals(true, similar.isNotEmpty() && "biz-green-cafe" !in similar)

        // Its reviews are stored with their authors and the total the backend gives.
        assert(repository.fetchSearchPage("biz-green-cafe", 10, 0) is SuccessResult)
        // Names are sorted so the check does not depend on the order in which the reviews were
        // stored.
        val reviews = repository.db.query("SELECT user_name FROM reviews_db_view WHERE business_id = 'biz-green-cafe' ORDER BY user_name", null).use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
        }
        assertEquals(listOf("Anna Smith", "Bob"), reviews)

        // An unknown id gives an ErrorResult that carries the message Business not found.
        val missing = repository.getBusinessDetails("no-such-place") as ErrorResult
        assertEquals("Business not found", missing.message)
    }

    @Test
    fun aSearchStoresItsPageOfPlaces() = runBlocking(Dispatchers.IO) {
        BackendServer.reset()
        // Sorts by distance with an empty BusinessFilters.
        val params = SearchBusinessesParams(SortOrder.Distance, BusinessFilters(), 50_000, "", false)
        assert(repository.searchRemote(FeatureType.Nearby, 51.5 to -0.12, params, 20, true) is SuccessResult)
        // Takes the body of the last request sent to business/search and extracts its sortBy field
        // with a regex, so SortOrder.Distance must go out as DISTANCE.
        assertEquals("DISTANCE", Regex("\"sortBy\":\"(\\w+)\"").find(BackendServer.requestsTo("business/search").last().body)?.groupValues?.get(1))
        // Search results are stored under the location key 51.5,-0.12, written to match the pair
        // passed to searchRemote, and under the feature name Nearby; a set is used since only
        // membership is checked.
        val stored = repository.db.query("SELECT business_id FROM cross_ref_paged_businesses WHERE lat_lng_id = '51.5,-0.12' AND feature_type = 'Nearby'", null).use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toSet()
        }
        assertEquals(true, "biz-green-cafe" in stored)
        // The place's time zone is read after the search.
        assertEquals("Europe/London", repository.getBusinessTimeZone("biz-green-cafe").id)
    }
}
