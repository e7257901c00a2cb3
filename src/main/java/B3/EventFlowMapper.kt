package B3

import app.cache.entities.EventEntity
import app.model2.Event
import app.util.toEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow of the stored event (EventDetailsViewModel's query, kind 9) as the app's model: each row
 * read is turned into an [Event], a missing row into null.
 */
class EventFlowMapper(private val source: Flow<Any?>, private val kind: Int) : Flow<Event?> {
    override suspend fun collect(collector: FlowCollector<Event?>) =
        source.collect { collector.emit((it as EventEntity?)?.toEvent()) }
}
