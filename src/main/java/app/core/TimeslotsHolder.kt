package app.core

import async.continuations.ScheduleLoader
import java.time.Clock
import java.time.Instant
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import result.DataState
import result.ErrorResult
import result.LoadingResult
import result.SuccessResult
import timeslot.Timeslot

/**
 * The timeslot role (type 5) of the merged MultiTypeHolder (app/core/MultiTypeHolder.kt, which does
 * not compile as a whole): a place's pick-up timeslots of today, loaded through [ScheduleLoader] and
 * published as a state that starts in loading. Only the members the menu selector, the timeslot
 * sheet and the checkout call.
 */
class MultiTypeHolder(loader: ScheduleLoader) {
    @JvmField
    val `object`: ScheduleLoader = loader

    @JvmField
    val secondary = MutableStateFlow<DataState<List<Timeslot>>>(LoadingResult(null))

    /** Read-only view of the same state. */
    @JvmField
    val tertiary: StateFlow<DataState<List<Timeslot>>> = secondary.asStateFlow()

    val state: StateFlow<DataState<List<Timeslot>>> get() = tertiary

    // Publishes a loading state before the call and the final state after it, and returns that
    // same final state.
    suspend fun loadSchedule(id: String): DataState<List<Timeslot>> {
        secondary.value = LoadingResult(null)
        // The timestamp is sent as an ISO-8601 UTC instant string.
        val timestamp = Instant.now(Clock.systemUTC()).toString()
        val result: DataState<List<Timeslot>> = when (val response = `object`.loadSchedule(id, timestamp)) {
            // A null list counts as empty. Only available slots are kept.
            is result2.SuccessResult -> SuccessResult((response.resultData as List<*>? ?: emptyList<Any?>()).map { it as Timeslot }.filter { it.available })
            is result2.ErrorResult -> ErrorResult(response.message, null)
        }
        secondary.value = result
        return result
    }

    suspend fun getTimeslots(businessId: String): DataState<List<Timeslot>> = loadSchedule(businessId)

    suspend fun syncIfAvailable(businessId: String): DataState<List<Timeslot>> = loadSchedule(businessId)

    /** Loads the pick-up timeslots of the place [businessId] the user picks pick-up for (HandlePickUpAction). */
    suspend fun save(businessId: String): DataState<List<Timeslot>> = loadSchedule(businessId)

    /** Loads the place's timeslots again (the menu selector's refresh, MenuSelectorRefreshCoroutine). */
    suspend fun requestAuthorization(businessId: String): DataState<List<Timeslot>> = loadSchedule(businessId)
}
