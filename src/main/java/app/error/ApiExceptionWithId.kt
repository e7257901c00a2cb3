/*
 * Wraps any cause as an ApiException with no detail and status 0, reusing the cause's message and
 * reporting "unknown" when no identifier is given.
 */
package app.error

class ApiExceptionWithId internal constructor(private val errorIdentifier: String?, cause: Throwable) :

    ApiException(cause = cause, message = cause.message) {

    override val errorId: String
        get() {
            val id = errorIdentifier ?: "unknown"

            return id
        }
}
