package timeslot2

import result.DataState
import timeslot.Timeslot

/** The timeslot sheet's state: how the place's timeslots load, and the slot picked (null for none). */
data class SelectTimeslotUiState(
    val loadState: DataState<*>,
    val timeslots: Timeslot?,
)
