package app.location

import m6.j_2

/**
 * Resolvable error.
 */
data class Resolvable(
    val resolvable : j_2
) : LocationError {

}
