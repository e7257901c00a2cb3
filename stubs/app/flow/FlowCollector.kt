// Adapter of the name app.flow.FlowCollector (PlacesRemoteMediator's base class): Paging's
// RemoteMediator of Int-keyed pages.
@file:OptIn(androidx.paging.ExperimentalPagingApi::class)

package app.flow

typealias FlowCollector = androidx.paging.RemoteMediator<Int, Any>
