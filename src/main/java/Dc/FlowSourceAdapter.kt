package Dc

import app.flow.mapping.MappingCollector
import app.model2.Event
import eventdetails.ui.EventUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * An event's details as the screen shows them (EventDetailsViewModel, kind 8): title, schedule,
 * text, the first photo as the main image and all photos; an event not stored (yet) gives empty
 * texts. The mapping is the first commit's, MappingCollector's case 11.
 */
class FlowSourceAdapter(private val source: Flow<Event?>, private val kind: Int) : Flow<EventUiState> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<EventUiState>) =
        source.collect(MappingCollector(collector as FlowCollector<Any?>, 11))
}
