package media

/**
 * Opening hours of one day (dayOfWeek, from, to, closed) or of a span of days (days, start, end).
 */
interface WorkingHourInfo {
    val dayOfWeek: String?
    val from: String?
    val to: String?
    val closed: Boolean?
    val days: List<String>?
    val start: String?
    val end: String?
    val timezone: String?
}
