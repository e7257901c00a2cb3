/*
 * Checks that addressesDao keeps one address per user and coordinate pair: inserting again at the
 * same latitude and longitude replaces the stored entity, while other coordinates and other users
 * stay separate.
 */
package app.cache

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.cache.entities.DbAddressEntity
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
class AddressesDaoTest {
    private val db = Room.databaseBuilder(ApplicationProvider.getApplicationContext(), PlacesDb::class.java, "places-db").build()

    @After
    fun close() = db.close()

    /**
     * Only the latitude, street and time vary, and the longitude is fixed at -0.1, so the latitude
     * alone picks the place.
     */
    private fun address(lat: Double, street: String, time: Long) = DbAddressEntity(
        "ann", lat, -0.1, listOf("$street 1", "London"), "1", street, "", "", "London", "N1", "", "England", "UK", "GB", time,
    )

    @Test
    fun anAddressIsKeptPerUserAndPlaceAndUpdatedWhenGeocodedAgain() = runBlocking {
        val dao = db.addressesDao()
        // On an empty table, observing emits null.
        assertNull(dao.observeAddress("ann", 51.5, -0.1).first())

        dao.insertAddress(address(51.5, "High St", 1))
        dao.insertAddress(address(52.0, "Mill Rd", 2))
        // Same coordinates as the first insert, with a newer time.
        dao.insertAddress(address(51.5, "Upper St", 3))

        // The whole entity equals the third insert, so every field was replaced, not merged.
        assertEquals(address(51.5, "Upper St", 3), dao.observeAddress("ann", 51.5, -0.1).first())
        assertEquals("Mill Rd", dao.observeAddress("ann", 52.0, -0.1).first()?.thoroughfare)
        // Another user at the same point gets null.
        assertNull(dao.observeAddress("bob", 51.5, -0.1).first())
    }
}
