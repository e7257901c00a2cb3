package network.dto

import result2.ResourceError

/** The backend answered with an error status; [message] is the text of its body. */
sealed class ApiErrorResponse : ApiResult<Nothing>() {
    abstract val message: String

    fun message(): String = message

    fun errorMessage(): String = message

    /** The error for the screen, as errors.mapResultToModel gives it. */
    fun mapResultToModel(): ResourceError = errors.mapResultToModel(this)

    fun mapResultToUiError(): ResourceError = mapResultToModel()
}
