// Adapter of the short name B3.g1_2 (B3 = paging, among others): androidx.paging.PagingData. The
// first commit rebuilds a PagingData from its parts after transforming its page events
// (g1_2(events, uiReceiver, hintReceiver, cachedEvent)); here the transformed data stands for its
// own events (field a), so the rebuild hands back the transformed data (see B3.p1_2).
package B3

import androidx.paging.PagingData

typealias g1_2 = PagingData<Any>

/** The page events of the data: the data itself (what B3.p1_2 transforms). */
val PagingData<Any>.a: PagingData<Any> get() = this

/** The receivers the rebuilt data shares with this one: kept by the data itself. */
val PagingData<Any>.b: Any? get() = null
val PagingData<Any>.c: Any? get() = null

fun g1_2(events: PagingData<Any>, uiReceiver: Any?, hintReceiver: Any?, cachedEvent: Any?): PagingData<Any> = events
