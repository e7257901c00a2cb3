package app.cache.places

import app.cache.entities.AvailabilityEntity
import app.model2.AvailabilityType
import app.model2.ScheduleDay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import media.WorkingHourInfo
import java.time.DayOfWeek
import java.time.ZoneId

/** Turns a place's opening hours into the availability rows the app stores for it. */
class NoteRecord {
    /** The days of the week, Monday first. */
    val days: StateFlow<List<DayOfWeek>> = MutableStateFlow(DayOfWeek.entries.toList())

    /** The rows of [hours] for the place or item [parentId] (see ScheduleBuilder). */
    suspend fun buildMediaItems(hours: List<WorkingHourInfo>, type: AvailabilityType, parentId: String): List<AvailabilityEntity> =
        ScheduleBuilder(
            hours.map {
                ScheduleDay(it.days, it.dayOfWeek, it.from, it.to, it.start, it.end, it.timezone ?: ZoneId.systemDefault().id, it.closed)
            },
            this,
            type,
            parentId,
        ).build()
}

/** A time of day as LocalTime.parse reads it: "8:00" becomes "08:00". */
fun normalizeTime(week: NoteRecord, time: String): String = time.trim().let { if (it.indexOf(':') == 1) "0$it" else it }
