package network.dto

/** The backend answered with an error status; [message] is the text of its body. */
sealed class ApiErrorResponse : ApiResult<Nothing>() {
    abstract val message: String

    fun message(): String = message

    fun errorMessage(): String = message
}
