package order

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/** A timeslot as the checkout shows it: "Mon 12 May, 10:00 - 10:30". */
object TimeslotFormatter {
    private val day = DateTimeFormatter.ofPattern("EEE d MMM, HH:mm")
    private val time = DateTimeFormatter.ofPattern("HH:mm")

    fun format(start: ZonedDateTime, end: ZonedDateTime): String = "${day.format(start)} - ${time.format(end)}"
}
