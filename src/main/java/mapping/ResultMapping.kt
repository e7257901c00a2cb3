package mapping

import network.dto.ApiErrorResponse
import result2.ResourceError

/** The error a failed backend call reports to the app (errors.mapResultToModel), as an extension. */
fun ApiErrorResponse.mapResultToModel(): ResourceError = errors.mapResultToModel(this)
