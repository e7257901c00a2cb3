package Dc

import app.formatting.CodeEnumException
import app.model2.Event
import eventdetails.ui.EventUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * An event's details as the screen shows them (EventDetailsViewModel, kind 8): title, schedule,
 * text, the first photo as the main image and all photos; an event not stored (yet) gives empty
 * texts.
 */
class FlowSourceAdapter(private val source: Flow<Event?>, private val kind: Int) : Flow<EventUiState> {
    override suspend fun collect(collector: FlowCollector<EventUiState>) = source.collect { event ->
        collector.emit(EventUiState(event?.title ?: "", event?.let(CodeEnumException::displayText) ?: "",
            event?.description ?: "", event?.mediaLinks?.firstOrNull() ?: "", event?.mediaLinks ?: emptyList()))
    }
}
