/*
 * Plain data holder pairing a country with its dial code, emoji and currency.
 */
package app.model2

data class Country(
    val code: String,
    val name: String,
    val dialCode: String,
    val emoji: String,
    val currencyCode: String
)
