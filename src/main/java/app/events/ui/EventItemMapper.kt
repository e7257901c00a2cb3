/*
 * Maps an event to a list-row state, copying id, title and description, deriving display text from
 * the whole event, and taking the first media link or an empty string.
 */
package app.events.ui

import app.event.EventListItemUiState
import app.formatting.CodeEnumException
import app.model2.Event
import com.jalbenia.tech.events.list.EventsViewModel

class EventItemMapper(private val viewModel: EventsViewModel) : suspend (Event) -> EventListItemUiState {
    override suspend fun invoke(event: Event): EventListItemUiState {
        return EventListItemUiState(event.id, event.title, event.description, CodeEnumException.displayText(event), event.mediaLinks.firstOrNull() ?: "")
    }
}
