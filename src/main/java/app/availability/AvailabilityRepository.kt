package app.availability

import app.cache.dao.AvailabilityDao
import app.business.convert.EntityMapper
import app.model2.Availability
import java.time.DayOfWeek
import java.time.LocalDateTime
import java.time.ZoneId

class AvailabilityRepository(val database: AvailabilityDao) {

    /**
     * current.value is the ISO day number, 1 for Monday to 7 for Sunday; secondOfDay runs from 0
     * to 86399.
     */
    suspend fun findAvailability(itemId: String, current: DayOfWeek, secondOfDay: Int): Availability? {
        return with(EntityMapper) {
            database.findAvailability(itemId, current.value, secondOfDay).map()
        }
    }

    suspend fun getFirstAvailability(itemId: String, current: DayOfWeek): Availability? {
        return with(EntityMapper) {
            database.getAvailability(itemId, current.value).map()
        }
    }

    //reads the next available day from the earliest slot of the given day and returns that day's availability
    suspend fun findNextAvailableDay(itemId: String, current: DayOfWeek): Availability? {
        // A null day from the DAO ends here as null, and no second query is made.
        return database.findNextAvailableDay(itemId, dayOfWeek = current.value)?.let {
            with(EntityMapper) {
                database.getAvailability(itemId, it).map()
            }
        }
    }

    //whether an enabled availability slot covers the current time in the given time zone
    suspend fun isAvailableNow(itemId: String, tzId: String): Boolean {
        // An empty tzId returns false without querying; ZoneId.of still throws for a non-empty
        // unknown id.
        return if(tzId.isNotEmpty()) {
            val local = LocalDateTime.now(ZoneId.of(tzId))
            val resId = database.isAvailableNow(
                    itemId = itemId,
                    current = local.dayOfWeek.value,
                    localTime = local.toLocalTime().toSecondOfDay())
            // Only whether a row matched matters; its id is discarded.
            resId!=null
        } else false
    }
}
