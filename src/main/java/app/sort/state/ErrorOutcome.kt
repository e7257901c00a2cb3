/*
 * Error variant of the ActivityBackLambda outcome, carrying a message and an optional user.
 */
package app.sort.state

import app.model2.PlacesUser

internal data class ErrorOutcome(val message: String, override val user: PlacesUser?) : ActivityBackLambda() {
    override fun toString(): String = "Error(message=$message, user=$user)"
}
