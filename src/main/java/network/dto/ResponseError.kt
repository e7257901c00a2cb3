/*
 * ApiErrorResponse subtype holding an HTTP code, a message and a string error code.
 */
package network.dto

data class ResponseError(
    val httpCode: Int,
    override val message: String,
    val code: String
) : ApiErrorResponse()
