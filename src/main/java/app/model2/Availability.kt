/*
 * Holds one weekday time window for a parent id, with an optional next-day end time and a disabled
 * flag.
 */
package app.model2

import java.time.DayOfWeek
import java.time.LocalTime

data class Availability(
    val parentId: String,
    val from: LocalTime,
    val to: LocalTime,
    val toTheNextDay: LocalTime?,
    val dayOfWeek: DayOfWeek,
    val nextOpenDayOfWeek: DayOfWeek?,
    val disabled: Boolean,
)
