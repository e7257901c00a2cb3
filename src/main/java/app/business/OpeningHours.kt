/*
 * One opening-hours entry: a starting weekday, an optional ending weekday and its text.
 */
package app.business

import java.time.DayOfWeek

data class OpeningHours(
  val dayOfWeekFrom: DayOfWeek,
  val dayOfWeekTo: DayOfWeek?,
  val value: String
)
