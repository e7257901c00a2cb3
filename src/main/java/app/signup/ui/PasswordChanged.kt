/*
 * SignUpEvent carrying the password text the user just entered.
 */
package app.signup.ui

data class PasswordChanged(val password: String): SignUpEvent
