/*
 * Pairs the selected timeslot with the session service's tertiary load state in one UI state. That
 * state starts as Idle with no timeslots until it is first collected. Building the view model
 * starts syncIfAvailable for the business on the IO dispatcher.
 */
package com.jalbenia.tech.timeslots

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import core.MultiTypeHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timeslot.Timeslot
import timeslot2.SelectTimeslotUiState
import timeslotui.TimeslotLoadStates

class SelectTimeslotViewModel(
    private val businessId: String,
    initialSelected: Timeslot?,
    private val sessionService: MultiTypeHolder
) : ViewModel() {
    /**
     * Holds the selection, seeded from initialSelected, which may be null. It is passed on as the
     * state's timeslots.
     */
    private val _selected = MutableStateFlow(initialSelected)

    val uiState = combine(
        _selected,
        sessionService.tertiary
    ) { selected, loadState ->
        SelectTimeslotUiState(
            loadState = loadState,
            timeslots = selected
        )
    }.stateIn(
        viewModelScope,
        SharingStarted.Lazily,
        SelectTimeslotUiState(
            loadState = TimeslotLoadStates.Idle,
            timeslots = null
        )
    )

    /**
     * The sync runs once per view model and is cancelled along with viewModelScope.
     */
    init {
        viewModelScope.launch(Dispatchers.IO) {
            sessionService.syncIfAvailable(businessId)
        }
    }
}
