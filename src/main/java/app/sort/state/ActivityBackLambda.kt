package app.sort.state

import app.model2.PlacesUser

/**
 * The outcome of a step run for a user: success or an error message, each with the user it ran for
 * (null when none is signed in).
 */
internal sealed class ActivityBackLambda {
    abstract val user: PlacesUser?
}
