package network.dto

import result2.ResourceError

/**
 * An error answer of the server (ApiError, ResponseError) or one whose body could not be read
 * (ApplicationError).
 */
sealed class ApiErrorResponse : ApiResult<Nothing>() {
    abstract val message: String

    fun errorMessage(): String = message

    fun message(): String = message

    /**
     * The error for the screen: the server's code where the body has one, else the HTTP status.
     */
    fun mapResultToModel(): ResourceError = when (this) {
        is ResponseError -> ResourceError(message, code)
        is ApiError -> ResourceError(message, statusCode.toString())
        is ApplicationError -> ResourceError(message, statusCode.toString())
    }

    fun mapResultToUiError(): ResourceError = mapResultToModel()
}
