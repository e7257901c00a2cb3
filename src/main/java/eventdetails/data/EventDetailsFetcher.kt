/*
 * Wraps three MainApi calls into FetchResult values, mapping each network outcome the same way. A
 * Success yields a SuccessResult carrying a string from the response data. An ApiErrorResponse
 * yields an ErrorResult with its message and a model from UiHelpers.mapResultToModel. An
 * ExceptionResult yields an ErrorResult with the throwable's message and a null model. A missing
 * data object, token, message or throwable message becomes an empty string.
 */
package eventdetails.data

import app.network.MainApi
import app.network.bodies.ReadNfcBody
import helpers.UiHelpers
import network.dto.ApiErrorResponse
import network.dto.ExceptionResult
import network.dto.Success
import result2.ErrorResult
import result2.FetchResult
import result2.SuccessResult

class EventDetailsFetcher(val api: MainApi) {

    suspend fun fetchDetails(): FetchResult {
        return when (val result = api.getNfcToken()) {
            is Success -> SuccessResult(result.data?.token ?: "")
            is ApiErrorResponse -> ErrorResult(result.errorMessage(), UiHelpers.mapResultToModel(result))
            is ExceptionResult -> ErrorResult(result.throwable.message ?: "", null)
        }
    }

    suspend fun fetchEventById(eventId: String): FetchResult {
        // The event id is wrapped in ReadNfcBody here, and fetchEventSummary sends the same body
        // type to redeemNfc.
        return when (val result = api.readNfcTag(ReadNfcBody(eventId))) {
            is Success -> SuccessResult(result.data?.message ?: "")
            is ApiErrorResponse -> ErrorResult(result.errorMessage(), UiHelpers.mapResultToModel(result))
            is ExceptionResult -> ErrorResult(result.throwable.message ?: "", null)
        }
    }

    suspend fun fetchEventSummary(eventId: String): FetchResult {
        return when (val result = api.redeemNfc(ReadNfcBody(eventId))) {
            is Success -> SuccessResult(result.data?.message ?: "")
            is ApiErrorResponse -> ErrorResult(result.errorMessage(), UiHelpers.mapResultToModel(result))
            is ExceptionResult -> ErrorResult(result.throwable.message ?: "", null)
        }
    }
}
