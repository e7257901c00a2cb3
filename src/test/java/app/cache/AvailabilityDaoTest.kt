/*
 * Checks AvailabilityDao queries on a Room PlacesDb, with times in seconds of the day.
 * replaceForParent swaps all slots of one parent, and the lookups find a slot by day, the next
 * open day, the slot holding a given second, and whether a time falls inside an enabled slot.
 */
package app.cache

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.cache.dao.AvailabilityDao
import app.cache.entities.AvailabilityEntity
import app.model2.AvailabilityType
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
class AvailabilityDaoTest {
    private val db = Room.databaseBuilder(ApplicationProvider.getApplicationContext(), PlacesDb::class.java, "places-db").build()

    @After
    fun close() = db.close()

    /**
     * In seconds of the day, 28800 is 08:00, 43200 is 12:00, 64800 is 18:00 and 79200 is 22:00.
     */
    private fun slot(day: Int, from: Int, to: Int, next: Int? = null, disabled: Boolean = false) =
        AvailabilityEntity(0, AvailabilityType.Business, "cafe", day, next, from, to, disabled, null)

    @Test
    fun openingHoursAreFoundByDayAndSecondAndReplacedPerPlace() = runBlocking {
        val dao = db.availabilityDao()
        // This 0–100 slot must be gone after the second replace.
        AvailabilityDao.replaceForParent(dao, "cafe", listOf(slot(1, 0, 100)))
        AvailabilityDao.replaceForParent(dao, "cafe", listOf(slot(1, 64800, 79200, next = 3), slot(1, 28800, 43200, next = 2), slot(2, 28800, 43200, disabled = true)))

        // Of day 1's two slots, the one starting at 28800 is returned, although it was listed
        // second.
        assertEquals(28800, dao.getAvailability("cafe", 1)?.fromSecOfDay)
        // The result is 2, the next-day value of the 28800 slot, not the 3 of the evening slot.
        assertEquals(2, dao.findNextAvailableDay("cafe", 1))
        // 70000 lies between 64800 and 79200, so the evening slot matches.
        assertEquals(64800, dao.findAvailability("cafe", 1, 70000)?.fromSecOfDay)
        // Second 50 matches nothing now that the 0–100 slot was replaced.
        assertNull(dao.findAvailability("cafe", 1, 50))
        assertEquals(true, dao.isAvailableNow("cafe", 1, 30000) != null)
        // 50000 falls in the gap between the two day-1 slots.
        assertNull(dao.isAvailableNow("cafe", 1, 50000))
        // Day 2's slot covers 30000 but is disabled, so it does not count.
        assertNull(dao.isAvailableNow("cafe", 2, 30000))
    }
}
