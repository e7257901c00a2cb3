/*
 * Wraps an upstream flow and, on each collection, routes its values to the downstream collector
 * through an adapter picked by an integer variant. Variants 0–3 use FlowMapper, 4–7 and 9 use
 * MappingCollector, and 10–12 and any other value use TransformCollector, each with a fixed
 * integer argument read by that adapter. Variant 8 instead collects through AbortingCollector with
 * a fresh counter and owner token. The suppression lets this file reach the internal
 * AbortFlowException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package orderlist.ui

import app.flow.AbortingCollector
import app.flow.FlowMapper
import app.flow.mapping.MappingCollector
import app.flow.transform.TransformCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlin.jvm.internal.Ref

/** Collects [upstream] through the collector adapter selected by [variant]. */
class OrderListFlow(val upstream: Flow<Any?>, val variant: Int) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (variant) {
            0 -> upstream.collect(FlowMapper(collector, 8))
            1 -> upstream.collect(FlowMapper(collector, 16))
            2 -> upstream.collect(FlowMapper(collector, 28))
            3 -> upstream.collect(FlowMapper(collector, 29))
            4 -> upstream.collect(MappingCollector(collector, 0))
            5 -> upstream.collect(MappingCollector(collector, 1))
            6 -> upstream.collect(MappingCollector(collector, 5))
            7 -> upstream.collect(MappingCollector(collector, 10))
            8 -> {
                // A new token for each collection, so an abort from any other collection carries a
                // different owner and is rethrown rather than swallowed.
                val owner = Any()
                val counter = Ref.IntRef()
                try {
                    upstream.collect(AbortingCollector(counter, collector, owner))
                } catch (e: AbortFlowException) {
                    // Only an abort raised for this collection ends it quietly.
                    if (e.owner !== owner) {
                        throw e
                    }
                }
            }
            9 -> upstream.collect(MappingCollector(collector, 19))
            10 -> upstream.collect(TransformCollector(collector, 2))
            11 -> upstream.collect(TransformCollector(collector, 3))
            12 -> upstream.collect(TransformCollector(collector, 18))
            else -> upstream.collect(TransformCollector(collector, 19))
        }
    }
}
