/*
 * Holds a single error message string as a value-equal data class.
 */
package app.auth

data class Error(val message: String)
