package app.hours

import java.time.Duration

/** How close an opening or closing time must be for HoursResolver to call it "soon". */
internal val soonThresholdMillis: Long = Duration.ofMinutes(30).toMillis()
