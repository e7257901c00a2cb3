/*
 * Models an API failure that carries an optional error detail, request id and status code, with
 * the message taken from the detail by default. Equality, hashing and the string form are all
 * built from those fields, and subclasses supply only an error id.
 */
package app.error

import app.error.detail.ErrorDetail
import java.util.Objects

abstract class ApiException internal constructor(
    val detail: ErrorDetail? = null,
    val requestId: String? = null,
    val statusCode: Int = DEFAULT_CODE,
    cause: Throwable? = null,
    message: String? = detail?.message


) : Exception(message, cause) {


    /**
     * This is false for the default code 0, so an exception built without a status never counts as
     * a client error.
     */
    val clientError: Boolean = statusCode in 400..499

    abstract val errorId: String

    /**
     * The cause and the concrete subclass are ignored here, so two different subclasses with equal
     * fields compare equal.
     */
    override fun equals(other: Any?): Boolean =
        this === other || (other is ApiException && detail == other.detail && requestId == other.requestId && statusCode == other.statusCode && message == other.message)

    override fun hashCode(): Int = Objects.hash(detail, requestId, statusCode, message)

    override fun toString(): String = listOfNotNull(requestId?.let { "Request-id: $it" }, super.toString()).joinToString("\n")

    companion object {
        private const val DEFAULT_CODE = 0
    }
}
