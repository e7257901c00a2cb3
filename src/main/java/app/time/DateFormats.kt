package app.time

import java.time.format.DateTimeFormatter

/** Date formats of the screens; the order list shows an order's creation time with orderDateFormatter. */
object DateFormats {
    val orderDateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("d MMM yyyy, HH:mm")
}
