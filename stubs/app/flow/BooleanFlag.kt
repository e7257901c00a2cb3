// Adapter of the name app.flow.BooleanFlag (the paged lists' collector, ViewModelCollector): Paging's
// PagingDataTransforms; map hands on to PagingData.map.
@file:Suppress("UNCHECKED_CAST")

package app.flow

import androidx.paging.PagingData
import androidx.paging.map

object BooleanFlag {
    @JvmStatic fun map(data: PagingData<*>, transform: suspend (Nothing) -> Any): PagingData<Any> =
        (data as PagingData<Any>).map(transform as suspend (Any) -> Any)
}
