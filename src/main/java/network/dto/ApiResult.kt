package network.dto

/**
 * The outcome of one API call as ResultCall hands it over: Success, an ApiErrorResponse or
 * ExceptionResult.
 */
sealed class ApiResult<out T>
