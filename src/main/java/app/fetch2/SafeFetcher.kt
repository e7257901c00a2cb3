package app.fetch2

import app.network.MainApi
import app.redeem.RedeemState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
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

    /** The redemption of one code as the redeem screen shows it: Loading, then Success or Error. */
    fun redeemCodeFlow(code: String): Flow<RedeemState> = flow {
        emit(RedeemState.Loading)
        emit(when (val r = fetch(code)) {
            is SuccessResult -> RedeemState.Success(r.resultData as String)
            is ErrorResult -> RedeemState.Error(r.message)
        })
    }
}
