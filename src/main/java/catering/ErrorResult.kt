/*
 * Failure variant of QueryResult carrying only a message.
 */
package catering

data class ErrorResult(val message: String) : QueryResult {
    override fun toString(): String = "Error(message=$message)"
}
