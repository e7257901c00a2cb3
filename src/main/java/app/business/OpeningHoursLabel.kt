/*
 * Turns an availability into display text, either 24 hours or the formatted start and end.
 */
package app.business

import java.time.LocalTime
import app.model2.Availability
import timeformat.DateFormatHolder

class OpeningHoursLabel {
  operator fun invoke(availability: Availability): String {
    // 23:59:59 is treated as midnight
    val to = if (availability.to.toSecondOfDay() == 86399) {
      LocalTime.ofSecondOfDay(0)
    } else {
      availability.to
    }

    // Example: 00:00 to 23:59:59 becomes 00:00 to 00:00, so it reads 24 hours.
    if (availability.from.toSecondOfDay() == 0 && to.toSecondOfDay() == 0) {
      return "24 hours"
    }

    return DateFormatHolder.format(availability.from, to)
  }
}
