/*
 * SignUpEvent carrying the confirm-password text the user just entered.
 */
package app.signup.ui

data class ConfirmPasswordChanged(val password: String): SignUpEvent
