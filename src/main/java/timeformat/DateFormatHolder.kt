package timeformat

import java.time.LocalTime
import java.time.format.DateTimeFormatter

/** Formats an opening-hours span as "HH:mm - HH:mm". */
object DateFormatHolder {
    private val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")

    fun format(from: LocalTime, to: LocalTime): String = "${formatter.format(from)} - ${formatter.format(to)}"
}
