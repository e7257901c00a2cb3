/*
 * Holds a cached country as an immutable record whose fields are all non-null strings, and keeps
 * an older alias.
 */
package app.cache.entities

data class CountryEntity(
    @JvmField
    val code: String,
    @JvmField
    val name: String,
    @JvmField
    val dialCode: String,
    @JvmField
    val emoji: String,
    @JvmField
    val currencyCode: String
)

/** The former name of [CountryEntity]. */
typealias DbCountryEntity = CountryEntity
