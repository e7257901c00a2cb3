/*
 * Decides whether a place is open, closed or unscheduled right now in a given time zone. statusAt
 * looks up the slot that covers the current weekday and second of the day, or else that day's
 * first slot. It then compares the current instant with the slot's start and end. A slot that is
 * disabled or already over leads to the first slot of its next open weekday.
 */
package app.hours

import app.availability.AvailabilityRepository
import java.time.DayOfWeek
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime

class HoursResolver(
    private val repository: AvailabilityRepository,
) {
    /**
     * An empty zone id means no schedule. Any other id must be valid for ZoneId.of.
     */
    suspend fun statusAt(parentId: String, zoneId: String): HoursState {
        if (zoneId.isEmpty()) return NoSchedule
        val zone = ZoneId.of(zoneId)

        var dateTime = LocalDateTime.now(zone)
        val date = dateTime.toLocalDate()
        val now = java.time.Instant.now()
        var dayOfWeek: DayOfWeek = dateTime.dayOfWeek
        var seconds = dateTime.toLocalTime().toSecondOfDay()

        // Fall back to the day's first slot when none covers the current time.
        var result = repository.findAvailability(parentId, dayOfWeek, seconds)
        if (result == null) {
            result = repository.getFirstAvailability(parentId, dayOfWeek)
        }
        if (result == null) return NoSchedule
        val a = result

        val entryTime = a.from.atDate(date).atZone(zone).toInstant()
        // The end lands on tomorrow when toTheNextDay is set. The extra second keeps the closing
        // second open: a slot ending at 18:00 still counts as open at 18:00:00.5.
        val exitTime = (a.toTheNextDay
            ?.let { it.atDate(date.plusDays(1)) }
            ?: a.to.atDate(date))
            .atZone(zone).toInstant()
            .plusSeconds(1)

        if (a.disabled || now.isAfter(exitTime)) {
            var daysUntil = 0L
            val nextDay = a.nextOpenDayOfWeek ?: return Closed(null, false)
            // The count runs forward to the next open weekday, for example Monday to Wednesday
            // gives 2. The same weekday means a week ahead, which is 7.
            if (dayOfWeek == nextDay) {
                daysUntil = 7
            } else {
                while (dayOfWeek != nextDay) {
                    daysUntil++
                    dayOfWeek = dayOfWeek.plus(1)
                }
            }

            val nextAvailability = repository.getFirstAvailability(parentId, nextDay)
            if (nextAvailability != null) {
                var opensAt: ZonedDateTime? = nextAvailability.from
                    .atDate(date.plusDays(daysUntil))
                    .atZone(zone).toInstant()
                    .atZone(zone)
                return Closed(opensAt, false)
            } else {
                return Closed(null, false)
            }
        }

        // A fallback slot that starts later today ends up here.
        if (now.isBefore(entryTime)) {
            return Closed(
                opensAt = entryTime.atZone(zone),
                opensSoon = (entryTime.toEpochMilli() - now.toEpochMilli()) <= soonThresholdMillis,
            )
        }

        return Open(
            closesAt = exitTime.atZone(zone),
            closesSoon = (exitTime.toEpochMilli() - now.toEpochMilli()) <= soonThresholdMillis,
        )
    }
}
