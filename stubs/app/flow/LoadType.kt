// Adapter of the name app.flow.LoadType (PlacesRemoteMediator): Paging's LoadType.
package app.flow

typealias LoadType = androidx.paging.LoadType
