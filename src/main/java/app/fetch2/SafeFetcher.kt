package app.fetch2

import app.network.MainApi
import errors.IllegalArgumentHolder
import helpers.UiHelpers
import network.dto.ApiError
import network.dto.ApiErrorResponse
import network.dto.ExceptionResult
import responses.Success
import results.ApiResult
import result2.ErrorResult
import result2.SuccessResult

class SafeFetcher(val source: MainApi) {

    /**
     * Maps the three outcomes of redeemCode onto ApiResult, and any other outcome throws. A
     * success with null data gives an empty message.
     */
    suspend fun fetch(code: String): ApiResult {
        return when (val r = source.redeemCode(code)) {
            is Success -> SuccessResult((r.data as ApiError?)?.message ?: "")
            is ApiErrorResponse -> ErrorResult(r.message(), UiHelpers.mapResultToModel(r))
            is ExceptionResult -> ErrorResult(r.throwable.message ?: "", null)
            else -> throw IllegalArgumentHolder(0)
        }
    }
}
