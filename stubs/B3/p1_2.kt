// Adapter of the short name B3.p1_2 (B3 = paging): the page events of a PagingData kept where a
// suspend predicate answers true, i.e. androidx.paging's PagingData.filter.
package B3

import androidx.paging.PagingData
import androidx.paging.filter

@Suppress("UNCHECKED_CAST")
fun <T> p1_2(events: PagingData<Any>, flags: Int, predicate: suspend (T) -> Any?): PagingData<Any> =
    events.filter { predicate(it as T) == true }
