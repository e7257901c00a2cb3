package network.dto

/**
 * Payload is untyped; callers must cast data, which may be null.
 */
data class Success<out T>(val statusCode: Int, val data: T) : ApiResult<T>()
