package format

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/** Clock times as the select-menu screen shows them ("21:45"), in the zone the time carries. */
object ZonedFormat {
    private val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")

    fun formatTime(time: ZonedDateTime): String = formatter.format(time)
}
