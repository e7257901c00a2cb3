/*
 * Turns ScheduleDay entries into AvailabilityEntity rows for one parent id and availability type.
 * Entries are matched to the days of weekContext by name, then sorted and grouped by day. Each
 * time range that can be resolved becomes a row, and a range that runs past midnight adds a second
 * row on the next day. Afterwards, each configured day without entries gets a disabled placeholder
 * that points at the next enabled row.
 */
package app.cache.places

import app.cache.entities.AvailabilityEntity
import app.model2.AvailabilityType
import app.model2.ScheduleDay
import java.time.Instant
import java.time.LocalTime
import java.time.ZoneId

class ScheduleBuilder(
    private val entries: List<ScheduleDay>,
    private val weekContext: NoteRecord,
    private val source: AvailabilityType,
    private val stationCode: String,
) {
    suspend fun build(): List<AvailabilityEntity> {
        val result = mutableListOf<AvailabilityEntity>()
        val week = weekContext.days.value
        // The matching mode comes from the first entry alone: if it lists day names, every entry
        // is matched through its days list, otherwise through its single dayName.
        val linkedDays = !entries.firstOrNull()?.days.isNullOrEmpty()
        val paired = if (linkedDays) {
            entries.flatMap { schedule ->
                schedule.days.orEmpty().mapNotNull { name ->
                    val dayName = name.lowercase()
                    // A listed name pairs with the first configured day whose lowercased name
                    // contains it, so "mon" matches "Monday"; a name with no match is dropped.
                    week.firstOrNull { day -> day.name.lowercase().contains(dayName) }?.let { Pair(it, schedule) }
                }
            }
        } else {
            entries.mapNotNull { schedule ->
                val needle = schedule.dayName?.lowercase()
                // An entry with a null dayName or no matching day is dropped.
                week.find { needle?.let(it.name.lowercase()::contains) ?: false } ?.let { Pair(it, schedule) }
            }
        }
        val timeline = paired.sortedBy { it.first.value }
        // groupBy keeps the sorted order, so days are visited by ascending value and each day's
        // entries keep their input order.
        val daySlots = timeline.groupBy { it.first }
        for ((day, entries) in daySlots) {
            entries.forEachIndexed { index, (_, schedule) ->
                val start = runCatching {
                    // A missing local time throws inside runCatching, so a null or unparsable
                    // value falls back to the UTC instant shifted into the entry's time zone; if
                    // that also fails, the time is null and the entry yields no row.
                    LocalTime.parse(normalizeTime(weekContext, schedule.startLocal!!))
                }.getOrElse {
                    runCatching {
                        Instant.parse(schedule.startUtc.orEmpty())
                            .atZone(ZoneId.of(schedule.timeZone))
                            .toLocalTime()
                    }.getOrNull()
                }
                val end = runCatching {
                    LocalTime.parse(normalizeTime(weekContext, schedule.endLocal!!))
                }.getOrElse {
                    runCatching {
                        Instant.parse(schedule.endUtc.orEmpty())
                            .atZone(ZoneId.of(schedule.timeZone))
                            .toLocalTime()
                    }.getOrNull()
                }
                if (start == null || end == null) return@forEachIndexed
                val startSec = start.toSecondOfDay()
                val endSec = end.toSecondOfDay()
                // For 22:00 to 02:00, endSec 7200 is below startSec 79200, so the range crosses
                // midnight; an end of exactly 00:00 does not count and becomes end of day.
                val crossesMidnight = endSec != 0 && endSec < startSec

                // Only the last entry of a day records the next later day that has entries;
                // earlier entries get null.
                val nextDayName = if (index == entries.lastIndex) {
                    var cursor = day.plus(1)
                    while (cursor !in daySlots) {
                        cursor = cursor.plus(1)
                    }
                    cursor
                } else {
                    null
                }
                // 86399 is the last second of the day
                val primaryEnd = when {
                    crossesMidnight   -> 86399
                    endSec == 0   -> 86399
                    else   -> endSec
                }
                val nextStart = when {
                    crossesMidnight   -> endSec
                    else   -> null
                }
                result.add(
                    AvailabilityEntity(
                        id = 0,
                        type = source,
                        parentId = stationCode,
                        dayOfWeek = day.value,
                        nextAvailableDayOfWeek = nextDayName?.value,
                        fromSecOfDay = startSec,
                        toSecOfDay = primaryEnd,
                        disabled = schedule.overnight ?: false,
                        toSecOfDayTheNextDay = nextStart,
                    )
                )
                // The part after midnight becomes its own row on the following day, from 0 to
                // endSec. For Friday 22:00 to 02:00 with entries only on Monday and Friday,
                // Saturday gets 0 to 7200 and points to Monday, because the search starts two days
                // after Friday.
                if (crossesMidnight) {
                    val continuationDay = day.plus(1).value
                    val endOnly = schedule.overnight ?: false
                    // next day with slots after the continuation day
                    var followDay = day.plus(1)
                    do {
                        followDay = followDay.plus(1)
                    } while (followDay !in daySlots)
                    result.add(
                        AvailabilityEntity(
                            id = 0,
                            type = source,
                            parentId = stationCode,
                            dayOfWeek = continuationDay,
                            nextAvailableDayOfWeek = followDay.value,
                            fromSecOfDay = 0,
                            toSecOfDay = endSec,
                            disabled = endOnly,
                            toSecOfDayTheNextDay = null,
                        )
                    )
                }
            }
        }
        if (result.isNotEmpty()) {
            // Days without slots get a flagged placeholder that points to the next day whose entry is not flagged
            for (configured in week) {
                if (configured !in daySlots) {
                    var cursor = configured
                    var steps = 0
                    var searching = true
                    while (searching) {
                        steps++
                        cursor = cursor.plus(1)
                        // This uses the first row already stored for that day, which may be an
                        // after-midnight row; a missing or disabled row keeps the search going for
                        // at most 7 steps.
                        val following = result.firstOrNull { it.dayOfWeek == cursor.value }
                        val flagged = following?.disabled ?: true
                        searching = steps < 7 && flagged
                        if (!flagged && following != null) {
                            // The placeholder spans second 1 to 1, is disabled and points to the
                            // found day; with entries only on Monday and Wednesday, Tuesday points
                            // to Wednesday.
                            result.add(
                                following.copy(
                                    dayOfWeek = configured.value,
                                    nextAvailableDayOfWeek = following.dayOfWeek,
                                    fromSecOfDay = 1,
                                    toSecOfDay = 1,
                                    disabled = true,
                                )
                            )
                        }
                    }
                }
            }
        }
        return result
    }
}
