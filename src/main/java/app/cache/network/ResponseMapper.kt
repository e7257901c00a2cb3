package app.cache.network

import app.cache.dao.PlaceMetadataDao
import app.cache.entities.CashbackDiscountDto
import app.cache.entities.CashbackVisualisationDto
import app.cache.entities.DbPerkDto
import app.cache.entities.UserCashbackEntity
import app.network.MainApi
import network.dto.ApiErrorResponse
import network.dto.ExceptionResult
import network.dto.ResponseError
import network.dto.Success
import app.cache.dao.deleteCashback
import app.cache.dao.insertCashback
import result2.ApiResult
import result2.ErrorResult
import result2.ResourceError
import result2.SuccessResult

class ResponseMapper(
    private val client: MainApi,
    private val service: PlaceMetadataDao
) {
    /**
     * Fetches cashback and caches it when the call succeeds, then maps the response to a
     * result (SuccessResult, or ErrorResult with the mapped error).
     */
    suspend fun requestMedia(id: String): ApiResult {
        val baseCash = client.getCashback()
        if (baseCash is Success) {
            val cashback = baseCash.data
            // Success with null data stores nothing and still returns SuccessResult.
            cashback?.run {
                // Missing amountFormatted becomes an empty string and missing amount 0 before the insert.
                val entity = UserCashbackEntity(
                    userId, amountFormatted ?: "",
                    amount ?: 0,
                    perkDto?.run {
                        DbPerkDto(id ?: "", type ?: "", name ?: "", visualisation?.run { CashbackVisualisationDto(title ?: "", subtitle ?: "") },
                            discount?.run { CashbackDiscountDto(redemption, currency, max, min) }
                        )
                    },
                    createdAt, updatedAt
                )
                service.insertCashback(entity)
            }
        }
        if (baseCash is ApiErrorResponse) {
            // This error code drops the locally cached entry
            if (baseCash is ResponseError && baseCash.code == "E-API-0063") {
                // Other API errors leave the cached entry for id in place.
                service.deleteCashback(id)
            }
        }
        return when (baseCash) {
            is Success -> SuccessResult(null)
            is ApiErrorResponse -> ErrorResult(baseCash.message, baseCash.mapResultToModel())
            is ExceptionResult -> ErrorResult(baseCash.throwable.message ?: "", null)
        }
    }
}
