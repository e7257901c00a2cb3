/*
 * Loads one business's articles, events or reviews from the network in pages of PAGE_SIZE and
 * passes each page to onLoaded, which stores it. fetchPage takes the start from the load type and
 * moves the shared offset forward before the request. It then picks one of three API calls by
 * entityType and turns the result into a success or an error result. A refresh starts again at
 * zero and sets onLoaded's clear flag. A failed request puts the offset back, so the next append
 * asks for the same window again.
 */
@file:OptIn(androidx.paging.ExperimentalPagingApi::class)

package app.cache.places

import app.flow.ErrorResult
import app.flow.FlowCollector
import app.flow.LoadType
import app.flow.PagingState
import app.flow.SuccessResult
import network.dto.ApiErrorResponse
import network.dto.ApiResult
import network.dto.ExceptionResult
import network.dto.RemoteResult
import network.dto.Success
import androidx.paging.RemoteMediator.MediatorResult

private const val PAGE_SIZE = 25

class PlacesRemoteMediator(
    private val onLoaded: suspend (clear: Boolean, result: RemoteResult) -> Unit,
    private val store: BusinessRepository,
    private val businessId: String,
    private val entityType: Int,
) : FlowCollector() {

    /**
     * The start of the next append. It is advanced before the request and restored if the fetch
     * fails.
     */
    private var offset = 0

    override suspend fun load(loadType: LoadType, state: PagingState) =
        fetchPage(loadType, state)

    /** The load under its compiled name, as the Java frame app.flowcontrol.FetchContinuation re-enters it. */
    suspend fun f(loadType: LoadType, state: PagingState): MediatorResult = fetchPage(loadType, state)

    private suspend fun fetchPage(loadType: LoadType, state: PagingState): MediatorResult {
        // Worked example: a REFRESH starts at 0 and sets offset to 25, so the request gets 0 and
        // 25. The next APPEND starts at 25 and sends 25 and 50.
        val currentOffset = when (loadType) {
            // Prepend never fetches anything and reports that the end has been reached, so pages
            // only grow forward.
            LoadType.PREPEND -> return SuccessResult(true)
            LoadType.REFRESH -> 0
            LoadType.APPEND -> offset
        }

        val previousOffset = offset
        offset = currentOffset + PAGE_SIZE

        val apiResult: ApiResult<*> = when (entityType) {
            0 -> store.api.getBusinessArticles(
                businessId,
                currentOffset,
                offset
            )

            1 -> store.api.getBusinessEvents(
                businessId,
                currentOffset,
                offset
            )

            else -> store.api.getBusinessReviews(
                businessId,
                currentOffset,
                offset
            )
        }

        val data = (apiResult as? Success<*>)?.data
        // This stays true for a failed request and for a success whose data is not a RemoteResult,
        // so either ends pagination.
        var endOfPagination = true

        if (data is RemoteResult) {
            // A short page ends paging; for example, 12 items is less than 25.
            endOfPagination = data.itemCount() < PAGE_SIZE
            onLoaded(loadType == LoadType.REFRESH, data)
        }

        // This undoes the advance made above, so a retried append uses the same start.
        if (apiResult is ApiErrorResponse || apiResult is ExceptionResult) offset = previousOffset
        return when (apiResult) {
            is ApiErrorResponse -> ErrorResult(Throwable(apiResult.errorMessage()))
            is ExceptionResult -> ErrorResult(apiResult.throwable)
            else -> SuccessResult(endOfPagination)
        }
    }
}
