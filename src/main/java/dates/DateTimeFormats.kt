package dates

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import timeformat.DateFormatHolder

/** The order screen's date and time formats. */
object DateTimeFormats {
    val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")
    val dateTimeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm")
    private val timeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")

    /** A slot's span of day times, "10:00 - 10:30". */
    fun formatRange(start: LocalDateTime, end: LocalDateTime): String = DateFormatHolder.format(start.toLocalTime(), end.toLocalTime())

    /** A time of day, "10:00"; blank for none. */
    fun formatTime(time: LocalDateTime?): String = time?.let(timeFormatter::format).orEmpty()
}
