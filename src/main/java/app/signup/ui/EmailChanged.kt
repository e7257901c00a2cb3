/*
 * SignUpEvent carrying the email text the user just entered.
 */
package app.signup.ui

data class EmailChanged(val email: String): SignUpEvent
