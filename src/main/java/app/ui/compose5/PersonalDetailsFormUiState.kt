/*
 * Name, email and phone values; defaults are empty, with the phone marked valid.
 */
package app.ui.compose5

data class PersonalDetailsFormUiState(
    val name: String = "",
    val email: String = "",
    val phone: PhoneNumberState = PhoneNumberState(
        countryCode = "", value = "", isValid = true
    ),
)
