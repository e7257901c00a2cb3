/*
 * Phone number held as country code and value, with a validity flag.
 */
package app.ui.compose5

data class PhoneNumberState(
    val countryCode: String,
    val value: String,
    val isValid: Boolean,
)
