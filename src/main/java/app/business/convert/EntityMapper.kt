package app.business.convert

import app.cache.entities.AvailabilityEntity
import app.model2.Availability
import java.time.DayOfWeek
import java.time.LocalTime

/** Maps stored rows to the app's models. */
object EntityMapper {
    /** A stored availability slot as the app reads it (seconds of day to times, 1..7 to days). */
    fun AvailabilityEntity?.map(): Availability? = this?.let {
        Availability(
            parentId = it.parentId,
            from = LocalTime.ofSecondOfDay(it.fromSecOfDay.toLong()),
            to = LocalTime.ofSecondOfDay(it.toSecOfDay.toLong()),
            toTheNextDay = it.toSecOfDayTheNextDay?.let { sec -> LocalTime.ofSecondOfDay(sec.toLong()) },
            dayOfWeek = DayOfWeek.of(it.dayOfWeek),
            nextOpenDayOfWeek = it.nextAvailableDayOfWeek?.let { day -> DayOfWeek.of(day) },
            disabled = it.disabled,
        )
    }
}
