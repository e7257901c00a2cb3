package app.model2

/**
 * One entry of a place's opening hours as ScheduleBuilder reads it: a single day (dayName) or a
 * span of days (days), its local start and end ("08:00"), or the same as UTC instants in timeZone,
 * and whether the place is closed then (overnight).
 */
data class ScheduleDay(
    val days: List<String>?,
    val dayName: String?,
    val startLocal: String?,
    val endLocal: String?,
    val startUtc: String?,
    val endUtc: String?,
    val timeZone: String,
    val overnight: Boolean?,
)
