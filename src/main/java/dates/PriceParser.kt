package dates

/** Reads the backend's timestamps (ISO-8601 instants such as "2026-12-16T12:00:00Z"). */
object PriceParser {
    fun parse(text: String): kotlin.time.Instant = kotlin.time.Instant.parse(text)
}
