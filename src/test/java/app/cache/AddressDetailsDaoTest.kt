/*
 * Checks, through AddressDetailsRepository over a Room PlacesDb, that details are kept once per
 * user and location, so saving for the same pair again replaces the row instead of adding one.
 */
package app.cache

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.flow.mapping.AddressDetailsRepository
import com.jalbenia.tech.cache.room.PlacesDb
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AddressDetailsDaoTest {
    /**
     * A named database in the Robolectric context, closed after each test.
     */
    private val db = Room.databaseBuilder(ApplicationProvider.getApplicationContext(), PlacesDb::class.java, "places-db").build()

    @After
    fun close() = db.close()

    @Test
    fun savingTheDetailsOfAnAddressAgainReplacesThem() = runBlocking {
        val repository = AddressDetailsRepository(db.addressDetailsDao())
        // There are no rows for the pair before any save.
        assertEquals(0, repository.countForUser("ann", "loc1"))

        repository.save("ann", "loc1", "Flat 2", null, "Ring twice", "Mill House")
        // A save for another location of the same user must not touch the first location's row.
        repository.save("ann", "loc2", "Flat 9", null, "", "")
        repository.save("ann", "loc1", "Flat 3", null, "Leave at door", "Mill House")

        // Three saves, two of them for loc1, leave a single row for it.
        assertEquals(1, repository.countForUser("ann", "loc1"))
        val details = repository.observeAddressDetails("ann", "loc1").first()
        // Both fields come from the latest save; missing details would read null/null.
        assertEquals("Flat 3/Leave at door", "${details?.flatSuitFloor}/${details?.instructions}")
    }
}
