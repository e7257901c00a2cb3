package network.dto

/**
 * The payload of a 2xx reply; data is null when the reply has no body (for example a 204).
 */
data class Success<out T>(val statusCode: Int, val data: T?) : ApiResult<T>()
