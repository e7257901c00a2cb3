/*
 * Start and end of an order's timeslot as LocalDateTime values without a zone.
 */
package app.model

import java.time.LocalDateTime

data class Timeslot(val start: LocalDateTime, val end: LocalDateTime)
