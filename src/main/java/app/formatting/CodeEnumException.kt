package app.formatting

import app.model2.Event
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.time.ExperimentalTime

/**
 * The schedule line of an event as the events list and an event's details show it: the start's
 * day and time and the end's time (its day too when it ends on another day), in this device's
 * zone; empty when the event has no start.
 */
@OptIn(ExperimentalTime::class)
object CodeEnumException {
    @JvmStatic
    fun displayText(event: Event): String {
        val zone = ZoneId.systemDefault()
        val from = event.from?.let { java.time.Instant.ofEpochMilli(it.toEpochMilliseconds()).atZone(zone) } ?: return ""
        val to = event.to?.let { java.time.Instant.ofEpochMilli(it.toEpochMilliseconds()).atZone(zone) }
        val day = DateTimeFormatter.ofPattern("EEE d MMM yyyy, HH:mm", Locale.getDefault())
        val time = DateTimeFormatter.ofPattern("HH:mm", Locale.getDefault())
        return when {
            to == null -> from.format(day)
            to.toLocalDate() == from.toLocalDate() -> "${from.format(day)} – ${to.format(time)}"
            else -> "${from.format(day)} – ${to.format(day)}"
        }
    }
}
