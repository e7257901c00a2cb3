/*
 * Passes each emitted value on to the wrapped collector as a g1_2. When the search settings ask
 * for open places and the enabled flag is set, it first rebuilds the value with its first part
 * wrapped by p1_2 around a ResourceFetcher made from the tracker.
 */
package app.cluster.flow

import B3.a
import B3.b
import B3.c
import B3.e1
import B3.g1_2
import B3.p1_2
import app.filters.SearchBusinessesParams
import com.google.android.gms.internal.measurement.F1_2
import ii.j_2

class FlowEmitter(
    val delegate: kotlinx.coroutines.flow.FlowCollector<Any?>,
    val settings: SearchBusinessesParams,
    val enabled: Boolean,
    val tracker: F1_2
) : j_2 {

    override suspend fun emit(value: Any?) {
        // When openNow is set, the item flow is wrapped with the availability lookup
        val flowValue = if (settings.openNow && enabled) {
            val itemFlow = value as g1_2
            val fetcher = ResourceFetcher(tracker)
            g1_2(
                p1_2(itemFlow.a, 0, fetcher), itemFlow.b, itemFlow.c, e1.x
            )
        } else {
            // Both branches cast, so a value that is not a g1_2 throws ClassCastException before
            // the delegate sees it.
            value as g1_2
        }

        delegate.emit(flowValue)
    }
}
