package app.cache.places

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import app.cache.entities.EventEntity
import network.dto.ApiErrorResponse
import network.dto.ExceptionResult
import network.dto.RemoteResult
import network.dto.Success

/**
 * The remote side of a place's events list, under the name app.events.ui.EventsViewModelLambda
 * gives it: pages `business/{id}/event` by PAGE_SIZE and hands each page to [onLoaded], which
 * stores it (clear = true on a refresh). It does what PlacesRemoteMediator's events case does
 * (entityType 1, events, is the only kind asked for here).
 */
@OptIn(ExperimentalPagingApi::class)
class BusinessPageSource(
    private val onLoaded: suspend (Boolean, RemoteResult) -> Unit,
    private val store: BusinessRepository,
    private val businessId: String,
    private val entityType: Int,
) : RemoteMediator<Int, EventEntity>() {

    /** The start of the next append: the number of events stored so far. */
    private var offset = 0

    override suspend fun load(loadType: LoadType, state: PagingState<Int, EventEntity>): MediatorResult {
        val start = when (loadType) {
            LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
            LoadType.REFRESH -> 0
            LoadType.APPEND -> offset
        }
        return when (val result = store.api.getBusinessEvents(businessId, start, PAGE_SIZE)) {
            is Success -> {
                val count = result.data?.itemCount() ?: 0
                result.data?.let { onLoaded(loadType == LoadType.REFRESH, it) }
                offset = start + count
                MediatorResult.Success(endOfPaginationReached = count < PAGE_SIZE)
            }
            is ApiErrorResponse -> MediatorResult.Error(Throwable(result.errorMessage()))
            is ExceptionResult -> MediatorResult.Error(result.throwable)
        }
    }

    private companion object {
        const val PAGE_SIZE = 25
    }
}
