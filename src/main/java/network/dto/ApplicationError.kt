/*
 * ApiErrorResponse subtype with status code and message, but without the Serializable annotation.
 */
package network.dto

data class ApplicationError(
    val statusCode: Int,
    override val message: String
) : ApiErrorResponse()
