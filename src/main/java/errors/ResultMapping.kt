package errors

import network.dto.ApiError
import network.dto.ApiErrorResponse
import network.dto.ApplicationError
import network.dto.ResponseError
import result2.ResourceError

/** The error a failed backend call reports to the app: its message and the code that names it. */
fun mapResultToModel(response: ApiErrorResponse): ResourceError = when (response) {
    is ApiError -> ResourceError(response.message, response.error)
    is ResponseError -> ResourceError(response.message, response.code)
    is ApplicationError -> ResourceError(response.message, response.statusCode.toString())
}
