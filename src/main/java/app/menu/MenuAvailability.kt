/*
 * Holds an availability flag with start and end as time-zone-aware timestamps.
 */
package app.menu

import java.time.ZonedDateTime

data class MenuAvailability(
    val isAvailable: Boolean,
    val start: ZonedDateTime,
    val end: ZonedDateTime
)
