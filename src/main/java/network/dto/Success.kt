package network.dto

/**
 * Payload is untyped; callers must cast data, which may be null.
 */
data class Success(val statusCode: Int, val data: Any?) : ApiResult()
