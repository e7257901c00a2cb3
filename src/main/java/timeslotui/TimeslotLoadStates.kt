package timeslotui

import result.DataState
import result.LoadingResult
import timeslot.Timeslot

/** The load states of the timeslot sheet that are not a load's own result. */
object TimeslotLoadStates {
    /** Nothing loaded yet. */
    val Idle: DataState<List<Timeslot>> = LoadingResult(null)
}
