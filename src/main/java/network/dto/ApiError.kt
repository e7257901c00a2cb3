package network.dto

/**
 * Adds an error string beside the status code, overriding the base message.
 */
data class ApiError(
    val statusCode: Int,
    override val message: String,
    val error: String
) : ApiErrorResponse()
