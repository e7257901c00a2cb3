/*
 * Validators for email and password input. Each one trims the value and returns it paired with an
 * error text, or with null when the value is valid.
 */
package app.validation

import androidx.lifecycle.s0_2
import app.data.config.DynamicString
import app.patterns.EmailPatterns

abstract class FormValidators() : s0_2() {

    companion object {
        /**
         * Checking emptiness after trimming means a value of only spaces gets the empty error
         * instead of the format error.
         */
        fun validateEmail(value: String): Pair<String, DynamicString?> {

            val trimmedValue = value.trim()

            val errorMessage =
                if (trimmedValue.isEmpty()) {
                    DynamicString("Email cannot be empty")
                } else if (!EmailPatterns.emailAddress.matcher(trimmedValue).matches()) {
                    DynamicString("Invalid email address format. Please provide a valid email address.")
                } else {
                    null
                }

            return Pair(trimmedValue, errorMessage)
        }

        /**
         * Callers should store the returned trimmed password, since that is the value that was
         * checked.
         */
        fun validatePassword(value: String): Pair<String, DynamicString?> {
            val trimmedValue = value.trim()

            val errorMessage =
                if (trimmedValue.isEmpty()) {
                    DynamicString("Password cannot be empty")
                } else if (trimmedValue.length < 4) {
                    DynamicString("Password length should be at least 4 characters")
                } else {
                    null
                }

            return Pair(trimmedValue, errorMessage)
        }
    }
}
