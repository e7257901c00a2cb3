// Adapter of the name app.flow.ErrorResult (PlacesRemoteMediator): RemoteMediator's
// MediatorResult.Error(throwable).
@file:OptIn(androidx.paging.ExperimentalPagingApi::class)

package app.flow

typealias ErrorResult = androidx.paging.RemoteMediator.MediatorResult.Error
