package app.fetch2

import app.network.MainApi
import network.dto.ApiError
import network.dto.ApiErrorResponse
import network.dto.ExceptionResult
import network.dto.Success
import result2.ApiResult
import result2.ErrorResult
import result2.SuccessResult

class SafeFetcher(val source: MainApi) {

    /**
     * Maps the three outcomes of redeemCode onto ApiResult. A
     * success with null data gives an empty message.
     */
    suspend fun fetch(code: String): ApiResult {
        return when (val r = source.redeemCode(code)) {
            is Success -> SuccessResult((r.data as ApiError?)?.message ?: "")
            is ApiErrorResponse -> ErrorResult(r.message(), r.mapResultToModel())
            is ExceptionResult -> ErrorResult(r.throwable.message ?: "", null)
        }
    }
}
