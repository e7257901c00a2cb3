/*
 * One FlowCollector serves several unrelated emit handlers, picked by kind. Four untyped
 * constructor slots change meaning with kind and are read back through unchecked casts inside
 * emit. Branches cover mapping paging data, opening or closing a text input session, latest-value
 * transforming, defaulting a sort option, and tracking an event message. A slot holding the wrong
 * type for its kind only fails when emit runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.home

import android.content.Context
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.endInputSession
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.startInputSession
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextInputService
import androidx.paging.PagingData
import androidx.paging.map
import app.events.EventConfig
import app.events.EventSource
import app.events.ScreenState
import app.filters.FeatureType
import app.model2.MeasurementSystem
import app.model2.Place
import app.sort.ActiveSortOption
import app.util.CommonHelpers
import app.util.EventMapper
import com.jalbenia.tech.home.HomeScreenViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlowTransformLatest
import kotlinx.coroutines.flow.internal.ChildCancelledException
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class HomeFlowCollector(
    private val source: Any?,
    private val context: Any?,
    private val data: Any?,
    private val extra: Any?,
    private val kind: Int,
) : FlowCollector<Any?> {

    /**
     * Stores collector in source, previousJob in context, scope in data and transformLatest in
     * extra, with kind 2; emit reads them back from those slots.
     */
    constructor(
        previousJob: Ref.ObjectRef<Job?>,
        scope: CoroutineScope,
        transformLatest: ChannelFlowTransformLatest<*, *>,
        collector: FlowCollector<*>
    ) : this(collector, previousJob, scope, transformLatest, 2)

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val pagingData = value as PagingData<Place>
                val filter = extra as MeasurementSystem
                val viewModel = context as HomeScreenViewModel
                val location = data as Pair<Double, Double>
                // Each place is replaced by the result of formatDistance, so downstream receives
                // PagingData of whatever that call returns rather than Place.
                val mapped = pagingData.map(PlacesFetchLambda(viewModel, location, filter))
                (source as FlowCollector<Any?>).emit(mapped)
            }
            1 -> {
                val enabled = value as Boolean
                val focusState = source as LegacyTextFieldState
                // The session ends whenever either condition fails, including when input is
                // enabled but the field has lost focus.
                if (enabled && focusState.hasFocus) {
                    val manager = data as TextFieldSelectionManager
                    startInputSession(
                        context as TextInputService,
                        focusState,
                        manager.value,
                        extra as ImeOptions,
                        manager.offsetMapping
                    )
                } else {
                    endInputSession(focusState)
                }
            }
            2 -> {
                // Cancels the transform started for the previous value before starting the next one
                val previousJob = context as Ref.ObjectRef<Job?>
                previousJob.element?.let { job ->
                    job.cancel(ChildCancelledException())
                    // Joining after cancelling makes the old transform finish before the new one
                    // launches, so two transforms never emit to the collector at the same time.
                    job.join()
                }
                val transformLatest = extra as ChannelFlowTransformLatest<Any?, Any?>
                val collector = source as FlowCollector<Any?>
                // UNDISPATCHED runs the transform at once in the emitting coroutine until its
                // first suspension. The job is stored in previousJob so the next emit can cancel
                // it.
                previousJob.element = (data as CoroutineScope).launch(start = CoroutineStart.UNDISPATCHED) {
                    transformLatest.transform(collector, value)
                }
            }
            3 -> {
                // A non-null option passes through unchanged; only null is replaced by a default
                // built from data and extra.
                var sortOption = value as ActiveSortOption?
                if (sortOption == null) {
                    val feature = extra as FeatureType
                    // 2 is the distance sort order
                    val sortBy = when (feature.ordinal) {
                        // For example, a feature with ordinal 1 gets sortBy 2, while ordinal 3
                        // gets -1.
                        0, 1 -> 2
                        else -> -1
                    }
                    sortOption = ActiveSortOption(data as String, sortBy, feature)
                }
                (source as FlowCollector<Any?>).emit(sortOption)
            }
            else -> {
                val checked = value as Boolean
                val name = (source as EventSource).name
                val config = data as EventConfig
                val screenContextInfo = context as Context
                // The message takes the checked state plus config.isEnabled and the inverse of
                // config.isSilent.
                val msg = CommonHelpers.buildMessage(screenContextInfo, name, checked, config.isEnabled, !config.isSilent)
                // The screen state is read from the State at emit time, so each event reflects the
                // current value rather than one captured at construction.
                EventMapper.track(config, screenContextInfo, (extra as State<*>).value as ScreenState, msg, name)
            }
        }
    }
}
