// Adapter of the name app.flow.PagingState (PlacesRemoteMediator): Paging's PagingState of the
// Int-keyed pages that its RemoteMediator (app.flow.FlowCollector) loads.
package app.flow

typealias PagingState = androidx.paging.PagingState<Int, Any>
