/*
 * Success variant of the ActivityBackLambda outcome, holding only an optional user.
 */
package app.sort.state

import app.model2.PlacesUser

internal data class SuccessOutcome(override val user: PlacesUser?) : ActivityBackLambda() {
    override fun toString(): String = "Success(user=$user)"
}
