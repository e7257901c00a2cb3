package app.home

import app.auth.AuthFlow
import app.collectors.ForwardingCollector
import app.flow.CardOwner
import app.flow.FlowMapper
import app.flow.mapping.MappingCollector
import flow.TransformFlow
import ii.D0_2
import ii.k0_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/*
 * Flow over one of several sources, chosen by variant: collects the source
 * through a wrapping collector, emits each element of an array, or emits
 * the source value itself.
 */
internal class FlowSourceAdapter(private val source: Any, private val variant: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each branch casts source. If the variant does not match the source type, collect throws
        // ClassCastException.
        when (variant) {
            0 -> (source as AuthFlow).collect(FlowMapper(collector, 3))
            1 -> (source as TransformFlow).collect(FlowMapper(collector, 5))
            2 -> (source as k0_2<*>).collect(FlowMapper(collector, 12))
            3 -> (source as D0_2<*>).collect(ForwardingCollector(collector, 7))
            4 -> (source as CardOwner).collect(ForwardingCollector(collector, 11))
            5 -> {
                // Elements are emitted in order, nulls included. An empty array emits nothing.
                for (item in source as Array<*>) {
                    collector.emit(item)
                }
            }

            // Emits the source itself exactly once.
            6 -> collector.emit(source)
            7 -> (source as CardOwner).collect(ForwardingCollector(collector, 24))
            8 -> (source as CardOwner).collect(MappingCollector(collector, 11))
            else -> (source as CardOwner).collect(MappingCollector(collector, 16))
        }
    }
}
