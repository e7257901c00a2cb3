/*
 * Checks OpeningHoursLabel on Monday availabilities: a normal span prints as start - end in HH:mm,
 * and an end of 23:59:59 is shown as midnight.
 */
package app.business

import app.model2.Availability
import java.time.DayOfWeek
import java.time.LocalTime
import org.junit.Assert.assertEquals
import org.junit.Test

class OpeningHoursLabelTest {
    /**
     * Only the two times vary; every other Availability field is fixed.
     */
    private fun slot(from: String, to: String) =
        Availability("biz-green-cafe", LocalTime.parse(from), LocalTime.parse(to), null, DayOfWeek.MONDAY, null, false)

    @Test
    fun labelsASpanAndTheWholeDay() {
        val label = OpeningHoursLabel()
        assertEquals("09:00 - 17:30", label(slot("09:00", "17:30")))
        // 23:59:59 counts as midnight, so midnight to 23:59:59 reads as the whole day.
        assertEquals("24 hours", label(slot("00:00", "23:59:59")))
        // A span ending at 23:59:59 that starts later than midnight prints 00:00 as its end.
        assertEquals("18:00 - 00:00", label(slot("18:00", "23:59:59")))
    }
}
