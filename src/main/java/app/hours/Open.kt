/*
 * Open status, with the closing time and whether it is imminent.
 */
package app.hours

import java.time.ZonedDateTime

data class Open(
    val closesAt: ZonedDateTime,
    val closesSoon: Boolean,
) : HoursState
