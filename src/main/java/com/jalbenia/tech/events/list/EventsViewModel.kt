/*
 * Holds the upcoming and past event lists as lazies, each built by EventsViewModelLambda from this
 * view model on first read.
 */
package com.jalbenia.tech.events.list

import app.business.RatingFetcher
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.events.ui.EventsViewModelLambda

class EventsViewModel(
        val savedStateHandle: SavedStateHandle,
        val eventsRepository: RatingFetcher,
) : ViewModel() {
    val upcomingEvents = lazy(EventsViewModelLambda(this, 0))
    val pastEvents = lazy(EventsViewModelLambda(this, 1))
}
