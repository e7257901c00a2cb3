/*
 * Looks up a menu's availability window in a given time zone, either for today or for its next
 * available weekday, and combines two open-state lookups into one boolean. findSlot first asks for
 * a window covering the current second of today's weekday. If there is none, it projects the next
 * available weekday's window onto that future date.
 */
package catering

import app.availability.AvailabilityRepository
import app.menu.Menu
import app.menu.MenuAvailability
import app.cache.places.BusinessRepository
import schedule.BackgroundModel
import java.time.DateTimeException
import java.time.LocalDateTime
import java.time.ZoneId

class AvailabilityChecker(
    private val service: AvailabilityRepository,
    private val slotRepository: BusinessRepository
) {
    @Suppress("KotlinConstantConditions")
    suspend fun findSlot(businessObject: Menu, zoneId: String): MenuAvailability? {
        try {
            // ZoneId.of throws a DateTimeException for malformed or unknown ids, and the catch
            // below turns that into null.
            val zoneId = ZoneId.of(zoneId)
            val localZoneId = ZoneId.systemDefault()
            val localDateTime = LocalDateTime.now(zoneId)
            // Seconds since local midnight in the requested zone, e.g. 13:30:00 gives 48600.
            val second = localDateTime.toLocalTime().toSecondOfDay()
            val dayOfWeek = localDateTime.dayOfWeek
            val byBusinessAndDay: BackgroundModel? = service.findAvailability(businessObject.id, dayOfWeek, second)
            if (byBusinessAndDay != null) {
                // Both bounds are inclusive, and only to is compared, never toTheNextDay, so the
                // check does not reach past midnight.
                val isAvailableNow = second >= byBusinessAndDay.from.toSecondOfDay() &&
                        second <= byBusinessAndDay.to.toSecondOfDay()
                val localDate = localDateTime.toLocalDate()
                // Times are dated and attached in the requested zone.
                val from = byBusinessAndDay.from.atDate(localDate).atZone(zoneId)
                // When toTheNextDay is set it replaces to as the end time, dated to the following
                // local date.
                val to = byBusinessAndDay.toTheNextDay?.atDate(localDate.plusDays(1))?.atZone(zoneId)
                    ?: byBusinessAndDay.to.atDate(localDate).atZone(zoneId)
                return MenuAvailability(isAvailableNow, from, to)
            }
            val nextAvailableDay = service.findNextAvailableDay(businessObject.id, dayOfWeek)
            if (nextAvailableDay != null) {
                // Weekdays run from Monday=1 to Sunday=7, and a negative difference wraps forward
                // a week: Friday (5) to Monday (1) gives -4, so 7 - 4 = 3 days ahead.
                val daysBefore = nextAvailableDay.dayOfWeek.value - localDateTime.dayOfWeek.value
                val days = if (daysBefore < 0) 7 - daysBefore * -1 else daysBefore
                val localDate = localDateTime.plusDays(days.toLong()).toLocalDate()
                val from = nextAvailableDay.from.atDate(localDate).atZone(zoneId)
                val to = nextAvailableDay.toTheNextDay?.atDate(localDate.plusDays(1))?.atZone(zoneId)
                    ?: nextAvailableDay.to.atDate(localDate).atZone(zoneId)
                // A window found this way is always reported as not available now.
                return MenuAvailability(false, from, to)
            }
            return null
        } catch (e: DateTimeException) {
            return null
        }
    }

    suspend fun isAvailable(businessObjectId: String, zoneId: String, tableCanBeBooked: String): Boolean {
        // Both lookups always run before the results are combined.
        val availableNow = service.isAvailableNow(zoneId, tableCanBeBooked)
        val businessOpen = slotRepository.isBusinessOpen(businessObjectId)
        return availableNow && businessOpen
    }
}
