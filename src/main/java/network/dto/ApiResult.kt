package network.dto

/** One MainApi/BusinessApi call as the call adapter hands it back: Success, ApiErrorResponse or ExceptionResult. */
sealed class ApiResult<out T>
