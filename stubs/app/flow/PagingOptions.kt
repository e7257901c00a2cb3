// Adapter of the name app.flow.PagingOptions (ViewModelCollector casts each page of a paged list to
// it): Paging's PagingData.
package app.flow

typealias PagingOptions = androidx.paging.PagingData<*>
