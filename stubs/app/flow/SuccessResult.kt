// Adapter of the name app.flow.SuccessResult (PlacesRemoteMediator): RemoteMediator's
// MediatorResult.Success(endOfPaginationReached).
@file:OptIn(androidx.paging.ExperimentalPagingApi::class)

package app.flow

typealias SuccessResult = androidx.paging.RemoteMediator.MediatorResult.Success
