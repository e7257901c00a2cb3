package app.cache.entities

/**
 * A data class, so equality compares every field, including the emoji.
 */
data class DbCountryEntity(
    val code: String,
    val name: String,
    val dialCode: String,
    val emoji: String,
    val currencyCode: String
)
