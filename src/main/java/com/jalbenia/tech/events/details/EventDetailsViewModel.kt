/*
 * Looks up one event by the event_id in the saved arguments and exposes it as a StateFlow,
 * starting from an empty EventUiState until the database query emits.
 */
package com.jalbenia.tech.events.details

import B3.EventFlowMapper
import Dc.FlowSourceAdapter
import app.business.BusinessDataSource
import app.cache.dao.PlaceQueryCallable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.CoroutinesRoom
import ii.v0_2
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import eventdetails.ui.EventUiState
import app.eventargs.EventIdArgs

class EventDetailsViewModel(
        savedStateHandle: SavedStateHandle,
        businessRepository: BusinessDataSource,
) : ViewModel() {

    // Cold Room flow for the event, converted to a StateFlow for the scope.
    val eventState: StateFlow<EventUiState>

    init {
        // Throws if the saved arguments hold no event_id.
        val eventId = EventIdArgs(savedStateHandle).eventId
        val eventDao = businessRepository.localStore.eventDao
        val query = v6.a_2.r(1, "SELECT * FROM events WHERE id =?")
        // The query's single placeholder is the event id.
        query.bindString(1, eventId)
        val tables = arrayOf("events")
        // Room re-runs the query whenever the events table changes, so the state follows later
        // edits to this event. The false argument means the query is not run inside a transaction.
        val eventFlow = CoroutinesRoom.createFlow(eventDao.db, false, tables, PlaceQueryCallable(eventDao, query, 8))
        eventState = FlowSourceAdapter(EventFlowMapper(eventFlow, 9), 8)
                .stateIn(
                        scope = viewModelScope,
                        started = v0_2.b,
                        initialValue = EventUiState("", "", "", "", emptyList())
                )
    }
}
