/*
 * Closed status, with the optional reopening time and whether it is imminent.
 */
package app.hours

import java.time.ZonedDateTime

data class Closed(
    val opensAt: ZonedDateTime?,
    val opensSoon: Boolean,
) : HoursState
