package app.time

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/** Formats the bounds of a menu's availability as a time of day ("08:30"). */
object DateFormatHolder {
    private val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")

    fun format(time: ZonedDateTime): String = formatter.format(time)
}
