package app.time

import format.ZonedFormat
import java.time.ZonedDateTime

/** Formats the bounds of a menu's availability as a time of day ("08:30"): format.ZonedFormat's clock time. */
object DateFormatHolder {
    fun format(time: ZonedDateTime): String = ZonedFormat.formatTime(time)
}
