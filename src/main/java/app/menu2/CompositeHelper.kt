/*
 * CompositeHelper is a single class that implements many unrelated callback and provider
 * interfaces, and the integer kind picks which one of them an instance serves. Each constructor
 * fills kind, primary and secondary with the pair of objects that role needs, and every method
 * casts those two fields back to the types it expects. A method therefore works only on an
 * instance built by the matching constructor; on any other instance its casts fail or it finds
 * null. Its roles include forwarding media load events to a handler, collecting window insets
 * across a ViewPager, building map marker windows with Compose, applying text edit batches,
 * completing a WebSocket handshake, looking up timed cues and assembling business search
 * parameters from stored filter and sort choices.
 */
package app.menu2

import addressformat.AddressSchemas
import addressformat.FieldLabel
import addressformat.FieldSpec
import addressformat.FieldType
import addressformat.LocalityType
import addressformat.countryFormats
import addresses.AddressRepository
import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.util.Log
import android.util.Pair
import android.util.SparseIntArray
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.P_2
import androidx.recyclerview.widget.S_2
import androidx.viewpager.widget.ViewPager
import app.availability.AvailabilityRepository
import app.cache.dao.MarkerSpecLookup
import app.cache.dao.QueryCallable
import app.cache.dao.ReportingCore
import app.callbacks.CachedResults
import app.callbacks.RoomSqlQuery
import app.filters.ActiveFilterOption
import app.filters.BusinessFilters
import app.filters.FeatureType
import app.filters.SearchBusinessesParams
import app.menu.MenuCategory
import app.menus.MenuRepository
import app.sort.ActiveSortOption
import app.sort.SortOrder
import app.ui.lambda3.ComposableLambda
import app.ui.screen.ContentLambda
import app.ui.screen.MarkerWindowSpec
import app.util.ComposeHelpers
import bankaccount.BankAccountCollector
import bankaccount.CollectConfiguration
import bankaccount.ElementsConfiguration
import bounds.BoundFlags
import captions.CaptionCue
import captions.CueTimeline
import collectlaunch.DeferredPaymentArgs
import collectlaunch.DeferredSetupArgs
import collectlaunch.PaymentIntentArgs
import collectlaunch.SetupIntentArgs
import com.google.firebase.messaging.s_2
import com.jalbenia.tech.cache.room.PlacesDb
import app.home.CombinedFlow
import combine.FieldTransformation
import crashsetup.ControllerRef
import datasource.ByteSource
import datasource.ContextDataSource
import datasource.SourceFactory
import drag.DragState
import drag.StateDragScope
import dragstate.DraggableValue
import evalinput.EventInput
import evalinput.EventOutput
import fields.BlankState
import fields.FieldFlows
import fields.FieldState
import fields.FormField
import fields.IncompleteState
import fields.InputFieldConfig
import fields.StateHolder
import fields.ValidState
import filterprefs.FilterPreferences
import flowkit.DataFlow
import flowkit.FlowOps
import flowkit.MutableValueFlow
import flowkit.ObservableFlow
import flowkit.ValueFlow
import flows.MappedFlow
import flows.ScopedDragBlock
import flows.TransformedFlow
import flows.ValuesTransform
import http.HttpCall
import http.HttpRequest
import http.HttpResponse
import http.ResponseCallback
import httpsource.HttpSourceFactory
import httputil.HttpUtil
import insets.InsetsListener
import insets.InsetsSnapshot
import insets.ViewInsetsHelper
import java.io.File
import java.io.IOException
import java.util.Collections
import java.util.TreeMap
import java.util.concurrent.ExecutorService
import launcher.ResultLauncher
import mapmarkers.MapMarker
import mapping.TransformingFlow
import mapviews.MapViewUtils
import markers.FileStore
import mediasource.LoadInfo
import mediasource.MediaEventListener
import mediasource.MediaLoadData
import mediasource.PeriodId
import mediautil.Checks
import mediautil.SearchUtil
import mediautil.TaskHandler
import places.ItemsProvider
import places.PlaceQuery
import playback.LoadEventTask
import playback.MediaDataTask
import playback.MediaSourceHolder
import playerstate.EventHub
import priority.MutationPriority
import reporting.CrashReportController
import roomflow.RoomFlows
import roomutil.QueryPool
import ruleengine.DefaultScope
import ruleengine.RuleProgram
import searchcombine.SearchParamsCombiner
import searchflow.CombinedSearchFlow
import sortdefaults.defaultSortOrder
import sortdefaults.sortOrderEntries
import sortprefs.SortPreferences
import subtitles.TimedTextTrack
import taskutil.TaskResults
import tasks.PendingTask
import tasks.SuccessStep
import textbuffer.GapBuffer
import textedit.CommandLogFormatter
import textedit.EditBuffer
import textedit.EditCommand
import textedit.EditResult
import textedit.ScopeHolder
import textedit.VisualTransform
import textrange.StyledText
import textrange.TextRangeValue
import threads.Dispatch
import viewkit.MapHostView
import viewkit.MarkerWindowAdapter
import viewkit.TextRanges
import websocket.ExtensionSettings
import websocket.WebSocketSession
import work.LoadErrorTask
import work.PendingUpdate
import work.PostedTask
import wsstreams.StreamPair

class CompositeHelper : ResponseCallback, CueTimeline, InputFieldConfig, BankAccountCollector, DragState,
    SourceFactory, InsetsListener, MediaEventListener, TimedTextTrack, StateHolder, MarkerWindowAdapter,
    SuccessStep, ItemsProvider {

    // Selects which of the merged roles this instance plays.
    @JvmField
    val kind: Int

    /**
     * First role object, cast on every use: a MediaSourceHolder for pairFor, a Rect for
     * applyInsets, a ResultLauncher for the submit methods. applyEditCommands also replaces it
     * with the EditResult it returns.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Second role object, cast the same way: for example the EventHub whose handler receives media
     * tasks, the ViewPager whose children get insets, the EditBuffer being edited, or the String
     * passed as the last collect-launch argument.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * General constructor that stores both role objects as given, with kind placed between them.
     */
    constructor(primary: Any?, kind: Int, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Takes secondary before primary and stores both, with kind choosing the role.
     */
    constructor(secondary: Any?, primary: Any?, flag: Boolean, kind: Int) {
        this.kind = kind
        this.secondary = secondary
        this.primary = primary
    }

    /**
     * Cache role (kind 28): fetchItemsFor reads the category results from primary, and secondary
     * starts as the flow FieldFlows.constantOf(false).
     */
    constructor(cache: CachedResults) {
        kind = 28
        primary = cache
        secondary = FieldFlows.constantOf(false)
    }

    /**
     * Form role (kind 22): secondary becomes one flow built from the value flows of all fields,
     * mapped through ValuesTransform, and primary keeps the selection as given, including null.
     */
    constructor(selection: Int?, formFields: List<FormField>) {
        kind = 22
        primary = selection
        val flows = formFields.map { it.fieldValues() }
        // An empty field list gets a constant flow of null in place of a CombinedFlow over zero
        // sources.
        val combined: DataFlow = if (flows.isEmpty()) {
            FieldFlows.constantOf(null)
        } else {
            // CombinedFlow takes an array, so the mapped flows are copied into one here.
            val flowArray = flows.toList().toTypedArray()
            CombinedFlow(flowArray, 9)
        }
        val transform = ValuesTransform(9, flows)
        secondary = TransformingFlow(combined, transform)
    }

    /**
     * Builds the empty storage a role needs from kind alone. Kind 7 leaves both fields null. Kinds
     * 9, 16 and 24 give two maps of the same type: insertion-ordered, hashed or key-sorted.
     * removeFromMaps expects the hashed pair, and evaluateRules expects the sorted pair, which it
     * walks in ascending key order. Any kind not listed gets two mutable value flows, starting at
     * null and false, which getStore and getConfig return.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            7 -> {}
            9 -> {
                primary = LinkedHashMap<Any?, Any?>()
                secondary = LinkedHashMap<Any?, Any?>()
            }
            16 -> {
                primary = HashMap<Any?, Any?>()
                secondary = HashMap<Any?, Any?>()
            }
            17 -> {
                primary = SparseIntArray()
                secondary = SparseIntArray()
            }
            21 -> {
                val fieldSpecs = listOf(
                    FieldSpec(FieldType.AddressLine1, true, null),
                    FieldSpec(FieldType.AddressLine2, false, null),
                    FieldSpec(FieldType.Locality, true, FieldLabel(false, LocalityType.City))
                )
                // primary holds a schema built from the three specs above, and secondary maps each
                // country code in countryFormats to a schema built from that country's own field
                // list.
                primary = AddressSchemas.create("ZZ", fieldSpecs)
                secondary = countryFormats.mapValues { (code, format) -> AddressSchemas.create(code, format.fields()) }
            }
            24 -> {
                primary = TreeMap<Any?, Any?>()
                secondary = TreeMap<Any?, Any?>()
            }
            else -> {
                primary = FlowOps.mutableValue(null)
                secondary = FlowOps.mutableValue(false)
            }
        }
    }

    /**
     * Map role (kind 23): createSheetView and createHeaderView ask the lookup in secondary for a
     * marker's spec and attach the resulting view to the map in primary.
     */
    constructor(mapView: MapHostView, specLookup: MarkerSpecLookup) {
        kind = 23
        primary = mapView
        secondary = specLookup
    }

    /**
     * Rule role (kind 10): secondary is a fresh evaluation state that pairs the input and output
     * with a new DefaultScope, and primary keeps the program.
     */
    constructor(program: RuleProgram, input: EventInput, output: EventOutput) {
        kind = 10
        val state = s_2(input, output, DefaultScope())
        primary = program
        secondary = state
    }

    /**
     * The application context is stored in place of the given one, so this object does not keep an
     * Activity alive. createLocalizedContext later wraps every source made by the factory with
     * that context.
     */
    constructor(context: Context) {
        kind = 15
        val baseFactory = HttpSourceFactory(4)
        primary = context.applicationContext
        secondary = baseFactory
    }

    /**
     * Bounds role (kind 18): the BoundFlags in secondary is shared scratch space. findViewInRange
     * and isViewInBounds overwrite all four positions and the flags before each matches() call, so
     * no value carries over from one check to the next.
     */
    constructor(callback: P_2) {
        kind = 18
        primary = callback
        val bounds = BoundFlags()
        bounds.flags = 0
        secondary = bounds
    }

    /**
     * Drag role (kind 11): setScale and drag both pass work to the DraggableValue, and primary is
     * a drag scope bound to the same value.
     */
    constructor(value: DraggableValue) {
        kind = 11
        secondary = value
        primary = StateDragScope(value, 2)
    }

    /**
     * Insets role (kind 19): the Rect is reused by each applyInsets call to hold the smallest
     * inset found on each side.
     */
    constructor(pager: ViewPager) {
        kind = 19
        secondary = pager
        primary = Rect()
    }

    /**
     * All six schedule methods follow one pattern. pairFor turns the window and period into the
     * outer window index and a period id, an event whose period does not belong to the holder is
     * dropped, and a task is posted to the EventHub's handler. The methods differ only in the task
     * class and its trailing int; load, refresh and restore use LoadEventTask with 0, 2 and 1.
     */
    override fun scheduleLoad(windowIndex: Int, periodId: PeriodId?, loadInfo: LoadInfo, mediaLoadData: MediaLoadData) {
        val pair = pairFor(windowIndex, periodId)
        if (pair != null) {
            ((secondary as EventHub).handler as TaskHandler).post(LoadEventTask(this, pair, loadInfo, mediaLoadData, 0))
        }
    }

    override fun scheduleRefresh(windowIndex: Int, periodId: PeriodId?, loadInfo: LoadInfo, mediaLoadData: MediaLoadData) {
        val pair = pairFor(windowIndex, periodId)
        if (pair != null) {
            ((secondary as EventHub).handler as TaskHandler).post(LoadEventTask(this, pair, loadInfo, mediaLoadData, 2))
        }
    }

    override fun scheduleRestore(windowIndex: Int, periodId: PeriodId?, loadInfo: LoadInfo, mediaLoadData: MediaLoadData) {
        val pair = pairFor(windowIndex, periodId)
        if (pair != null) {
            ((secondary as EventHub).handler as TaskHandler).post(LoadEventTask(this, pair, loadInfo, mediaLoadData, 1))
        }
    }

    /**
     * Delete and update carry no LoadInfo, so they post MediaDataTask, with 1 for delete and 0 for
     * update.
     */
    override fun scheduleDelete(windowIndex: Int, periodId: PeriodId?, mediaLoadData: MediaLoadData) {
        val pair = pairFor(windowIndex, periodId)
        if (pair != null) {
            ((secondary as EventHub).handler as TaskHandler).post(MediaDataTask(this, pair, mediaLoadData, 1))
        }
    }

    override fun scheduleUpdate(windowIndex: Int, periodId: PeriodId?, mediaLoadData: MediaLoadData) {
        val pair = pairFor(windowIndex, periodId)
        if (pair != null) {
            ((secondary as EventHub).handler as TaskHandler).post(MediaDataTask(this, pair, mediaLoadData, 0))
        }
    }

    /**
     * The failure task carries the IOException and the wasCanceled flag along with the load data.
     */
    override fun scheduleFailure(
        windowIndex: Int,
        periodId: PeriodId?,
        loadInfo: LoadInfo,
        mediaLoadData: MediaLoadData,
        error: IOException,
        wasCanceled: Boolean
    ) {
        val pair = pairFor(windowIndex, periodId)
        if (pair != null) {
            ((secondary as EventHub).handler as TaskHandler).post(
                LoadErrorTask(this, pair, loadInfo, mediaLoadData, error, wasCanceled, 3)
            )
        }
    }

    /**
     * Builds payment intent arguments with the String from secondary as the final argument and the
     * Boolean set to true, then hands them to the ResultLauncher in primary. submitSetupRequest
     * below does the same with SetupIntentArgs.
     */
    override fun submitPaymentRequest(publishableKey: String, accountId: String?, clientSecret: String?, configuration: CollectConfiguration) {
        val args = PaymentIntentArgs(publishableKey, accountId, clientSecret, configuration, true, secondary as String)
        (primary as ResultLauncher).launch(args, null)
    }

    override fun submitSetupRequest(publishableKey: String, accountId: String?, clientSecret: String?, configuration: CollectConfiguration) {
        val args = SetupIntentArgs(publishableKey, accountId, clientSecret, configuration, true, secondary as String)
        (primary as ResultLauncher).launch(args, null)
    }

    /**
     * Maps a child window and period to the holder's own numbering. The window index is shifted by
     * holder.indexOffset; with an offset of 3, window 2 becomes 5. A null periodId gives (5,
     * null). Otherwise the first entry in holder.periodIds with the same sequenceNumber makes the
     * id be rebuilt, with its periodUid replaced by the pair (holder.uid, old periodUid). When no
     * entry matches, the result is null and callers drop the event.
     */
    fun pairFor(windowIndex: Int, periodId: PeriodId?): Pair<Int, PeriodId?>? {
        val holder = primary as MediaSourceHolder
        var resolvedId: PeriodId? = null
        if (periodId != null) {
            var index = 0
            while (index < holder.periodIds.size) {
                if ((holder.periodIds[index] as PeriodId).sequenceNumber == periodId.sequenceNumber) {
                    resolvedId = periodId.withPeriodUid(Pair.create(holder.uid, periodId.periodUid))
                    break
                }
                index++
            }
            if (resolvedId == null) {
                return null
            }
        }
        return Pair.create(windowIndex + holder.indexOffset, resolvedId)
    }

    override fun getViewType(): Int = 8

    /**
     * Keeps at most the first six digit characters and drops everything else; "12-34 56 78" gives
     * "123456". Char.isDigit also accepts digits from other scripts, not only 0–9.
     */
    override fun extractDigits(userTyped: String): String {
        return userTyped.filter { it.isDigit() }.take(6)
    }

    /**
     * The view first handles the insets itself, and consumed insets are returned unchanged.
     * Otherwise every pager child is sent the same unconsumed insets, and the Rect keeps the
     * smallest value each child reports per side. With a parent top of 80 and children reporting
     * 80 and 0, the returned top is 0. A pager with no children returns the view's own insets
     * unchanged.
     */
    override fun applyInsets(view: View, insets: InsetsSnapshot): InsetsSnapshot {
        val j1 = ViewInsetsHelper.onApplyWindowInsets(view, insets)
        if (j1.impl.isConsumed()) {
            return j1
        }

        val rect = primary as Rect
        rect.left = j1.systemWindowInsetLeft
        rect.top = j1.systemWindowInsetTop
        rect.right = j1.systemWindowInsetRight
        rect.bottom = j1.systemWindowInsetBottom
        val pager = secondary as ViewPager
        val childCount = pager.childCount
        for (i in 0 until childCount) {
            val j2 = ViewInsetsHelper.dispatchApplyWindowInsets(pager.getChildAt(i), j1)
            rect.left = minOf(j2.systemWindowInsetLeft, rect.left)
            rect.top = minOf(j2.systemWindowInsetTop, rect.top)
            rect.right = minOf(j2.systemWindowInsetRight, rect.right)
            rect.bottom = minOf(j2.systemWindowInsetBottom, rect.bottom)
        }
        return j1.replaceSystemWindowInsets(rect.left, rect.top, rect.right, rect.bottom)
    }

    /**
     * Each call asks the factory for a fresh base source and wraps it with the stored application
     * context.
     */
    override fun createLocalizedContext(): ByteSource {
        val baseSource = (secondary as HttpSourceFactory).createLocalizedContext()
        val context = primary as Context
        return ContextDataSource(context, baseSource)
    }

    /**
     * Returns null when the lookup has no spec for the marker or the spec has no infoContent.
     * Otherwise it hosts that content in a new ComposeView, with mode 0 passed to ContentLambda,
     * and attaches the view to the map using the spec's window options.
     */
    override fun createSheetView(marker: MapMarker): View? {
        val spec = (secondary as MarkerSpecLookup).invoke(marker) as MarkerWindowSpec? ?: return null
        val content = spec.infoContent ?: return null
        val mapView = primary as MapHostView
        val context = mapView.context
        val view = ComposeView(context)
        val contentLambda = ContentLambda(content, 0, marker)
        view.setContent(ComposableLambda(contentLambda, true, 1508359207))
        MapViewUtils.attachWindowView(mapView, view, spec.windowOptions)
        return view
    }

    /**
     * Same as createSheetView but uses the spec's infoWindow content and mode 1.
     */
    override fun createHeaderView(marker: MapMarker): View? {
        val spec = (secondary as MarkerSpecLookup).invoke(marker) as MarkerWindowSpec? ?: return null
        val content = spec.infoWindow ?: return null
        val mapView = primary as MapHostView
        val context = mapView.context
        val view = ComposeView(context)
        val contentLambda = ContentLambda(content, 1, marker)
        view.setContent(ComposableLambda(contentLambda, true, -742372995))
        MapViewUtils.attachWindowView(mapView, view, spec.windowOptions)
        return view
    }

    /**
     * Checks only the length, not which characters are used: "  " is blank, "123" is incomplete
     * and any six or more characters are valid. Because extractDigits caps the value at six
     * digits, an extracted value is valid only when it has exactly six.
     */
    override fun validateInput(input: String): FieldState {
        return when {
            input.isBlank() -> BlankState
            input.length < 6 -> IncompleteState(2131952974)
            else -> ValidState
        }
    }

    /**
     * A query with no category gives null, while a category missing from the cache gives an empty
     * list, so callers can tell the two cases apart.
     */
    override suspend fun fetchItemsFor(query: PlaceQuery): List<*>? {
        val category = query.category
        val list: List<*>?
        if (category != null) {
            list = ((primary as CachedResults).results.get(category) ?: emptyList<Any>()) as List<*>
        } else {
            list = null
        }
        return list
    }

    /**
     * Both branches return a task that is already completed with null. With no settings, a warning
     * is logged and nothing is sent. Otherwise the controller is marked as sending, the cached
     * reports are sent on the executor held in primary, and sendSignal is completed.
     */
    override fun then(value: Any?): PendingTask {
        val task: PendingTask
        if (value == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null)
            task = TaskResults.forResult(null)
        } else {
            val core = secondary as ReportingCore
            CrashReportController.beginSending((core.controllerRef as ControllerRef).controller as CrashReportController)
            val controllerRef = core.controllerRef as ControllerRef
            (controllerRef.controller as CrashReportController).reportSender.sendReports(primary as ExecutorService, null)
            (controllerRef.controller as CrashReportController).sendSignal.complete(null)
            task = TaskResults.forResult(null)
        }
        return task
    }

    /**
     * Applies the commands to the buffer in list order. failedCommand always holds the command
     * being applied, so on an exception the rethrown message lists the buffer length, composition
     * and selection, then every command on its own line, with the failing one passed to the
     * formatter. Commands applied before the failure stay in the buffer, because nothing is
     * undone.
     */
    fun applyEditCommands(commands: List<EditCommand>): EditResult {
        var failedCommand: EditCommand? = null
        try {
            val size = commands.size
            failedCommand = null
            for (index in 0 until size) {
                failedCommand = commands[index]
                failedCommand.applyTo(secondary as EditBuffer)
            }
        } catch (e: Exception) {
            val buffer = secondary as EditBuffer
            val message = buildString {
                val length = (buffer.text as GapBuffer).length()
                val composition = buffer.composition().toString()
                val selection = TextRangeValue.describe(TextRanges.pack(buffer.selectionStart, buffer.selectionEnd))
                append(
                    "Error while applying EditCommand batch to buffer (length=" + length + ", composition=" +
                        composition + ", selection=" + selection + "):"
                )
                append('\n')
                commands.joinTo(this, "\n", transform = CommandLogFormatter(failedCommand, 0, this@CompositeHelper))
            }
            throw RuntimeException(message, e)
        }
        val buffer = secondary as EditBuffer
        val text = StyledText(6, (buffer.text as GapBuffer).toString(), null)
        val selection = TextRanges.pack(buffer.selectionStart, buffer.selectionEnd)
        val selectionRange = TextRangeValue(selection)
        // A previous selection that is not reversed (min before max, a collapsed cursor included)
        // keeps the new range as is. After a reversed one the range is rebuilt from its max index
        // then its min index, so the selection keeps its direction.
        var keptSelection: TextRangeValue? = null
        // primary must already hold the previous EditResult. For example, a previous selection of
        // (5, 2) is reversed, so a new selection of 3..7 is returned as (7, 3).
        val previous = (primary as EditResult).selection
        if (previous == TextRanges.pack(TextRangeValue.minIndex(previous), TextRangeValue.maxIndex(previous))) {
            keptSelection = selectionRange
        }
        val newSelection = if (keptSelection != null) {
            keptSelection.packed
        } else {
            TextRanges.pack(TextRangeValue.maxIndex(selection), TextRangeValue.minIndex(selection))
        }
        val result = EditResult(text, newSelection, buffer.composition())
        // The stored result becomes the previous state that the next batch compares its selection
        // against.
        primary = result
        return result
    }

    /**
     * Creates an empty file, named by primary, in the store's directory. An existing file is left
     * as it is, and an IOException is logged instead of thrown, so callers never see a failure.
     */
    fun writeMarker() {
        val fileName = primary as String
        try {
            val store = secondary as FileStore
            File(store.directory as File, fileName).createNewFile()
        } catch (e: IOException) {
            Log.e("FirebaseCrashlytics", "Error creating marker: $fileName", e)
        }
    }

    /**
     * Nothing is posted when primary holds no Handler.
     */
    fun postToHandler(update: PendingUpdate) {
        synchronized(update) {}
        val handler = primary as Handler?
        handler?.post(PostedTask(this, 29, update))
    }

    /**
     * Visits indexes from fromIndex toward toIndex, stepping by 1 or −1 and never visiting toIndex
     * itself: 0 to 3 visits 0, 1, 2 and 3 to −1 visits 3, 2, 1, 0. The first child that matches
     * preferredFlags is returned at once. Otherwise the last visited child that matches
     * acceptableFlags is returned, since later matches overwrite earlier ones. A flag value of 0
     * skips its check, and equal indexes give null.
     */
    fun findViewInRange(fromIndex: Int, toIndex: Int, preferredFlags: Int, acceptableFlags: Int): View? {
        val callback = primary as P_2
        val parentStart = callback.d()
        val parentEnd = callback.c()
        val step = if (toIndex > fromIndex) 1 else -1
        var acceptableView: View? = null
        var index = fromIndex
        while (index != toIndex) {
            val child: View
            when (callback.a) {
                0 -> child = (callback.b as S_2).F(index)
                else -> child = (callback.b as S_2).F(index)
            }
            val childStart = callback.b(child)
            val childEnd = callback.a(child)
            val bounds = secondary as BoundFlags
            bounds.parentStart = parentStart
            bounds.parentEnd = parentEnd
            bounds.childStart = childStart
            bounds.childEnd = childEnd
            if (preferredFlags != 0) {
                bounds.flags = preferredFlags
                if (bounds.matches()) {
                    return child
                }
            }
            if (acceptableFlags != 0) {
                bounds.flags = acceptableFlags
                if (bounds.matches()) {
                    acceptableView = child
                }
            }
            index += step
        }
        return acceptableView
    }

    /**
     * Kind 3 searches the sorted time list and moves past every entry equal to timeUs, giving the
     * first index with a later time. With times [0, 10, 10, 20], a time of 10 gives 3 and 15 gives
     * 3 through the insertion point. A time of 25 reaches the list size and gives −1. Other kinds
     * use SearchUtil.ceilIndex on the array, where an index equal to the size also means −1.
     */
    override fun findPosition(timeUs: Long): Int {
        val notFound = -1
        when (kind) {
            3 -> {
                val boxedTime: Long = timeUs
                val times = secondary as ArrayList<Long>
                var index = Collections.binarySearch(times, boxedTime)
                if (index < 0) {
                    index = index.inv()
                } else {
                    val size = times.size
                    while (++index < size && times[index].compareTo(boxedTime) == 0) {
                    }
                }
                return if (index < times.size) index else notFound
            }
            else -> {
                val times = primary as LongArray
                val index = SearchUtil.ceilIndex(times, timeUs, false)
                return if (index < times.size) index else notFound
            }
        }
    }

    /**
     * Reads the current filters and sort once each, without observing later changes. Missing
     * filters count as none, and a missing or unknown sort falls back to defaultSortOrder.
     */
    suspend fun loadSearchParams(userId: String, featureType: FeatureType): SearchBusinessesParams {
        val filtersFlow = (primary as FilterPreferences).activeFilters(userId, featureType)
        val filterOptions = FlowOps.firstOrNullOf(filtersFlow) as List<ActiveFilterOption>? ?: emptyList()
        val sortFlow = (secondary as SortPreferences).activeSort(userId, featureType)
        val activeSort = FlowOps.firstOf(sortFlow) as ActiveSortOption?
        val sortOrder = findSortOrder(activeSort)
        return buildSearchSummary(filterOptions, sortOrder ?: defaultSortOrder)
    }

    override fun getTitleRes(): Int? = 2131952973

    override fun getSession(): ObservableFlow = secondary as ObservableFlow

    override fun getDefaultSpec(): VisualTransform = FieldTransformation

    override fun getVersionName(): String = "10-80-00"

    /**
     * Only the array in primary is cleared; the one in secondary keeps its entries.
     */
    fun clearSparseArray() {
        (primary as SparseIntArray).clear()
    }

    override fun normalizeValue(rawValue: String): String {
        return rawValue
    }

    /**
     * Fills the shared BoundFlags just as findViewInRange does, but with a fixed flag set, and
     * reports whether the view passes that check.
     */
    fun isViewInBounds(view: View): Boolean {
        val callback = primary as P_2
        val parentStart = callback.d()
        val parentEnd = callback.c()
        val childStart = callback.b(view)
        val childEnd = callback.a(view)
        val bounds = secondary as BoundFlags
        bounds.parentStart = parentStart
        bounds.parentEnd = parentEnd
        bounds.childStart = childStart
        bounds.childEnd = childEnd
        bounds.flags = 24579
        return bounds.matches()
    }

    /**
     * Returns the time stored at index. The index must lie in 0 until getSize(), or
     * Checks.checkArgument rejects it. As in findPosition, getSize and lookupValues, kind 3 reads
     * the list in secondary and other kinds read the array in primary.
     */
    override fun getItemId(index: Int): Long {
        when (kind) {
            3 -> {
                Checks.checkArgument(index >= 0)
                val times = secondary as ArrayList<Long>
                Checks.checkArgument(index < times.size)
                return times[index]
            }
            else -> {
                Checks.checkArgument(index >= 0)
                val times = primary as LongArray
                Checks.checkArgument(index < times.size)
                return times[index]
            }
        }
    }

    /**
     * Live counterpart of loadSearchParams: the two preference flows are combined, and the
     * combiner receives this helper and the feature type.
     */
    fun observeSearchParams(userId: String, featureType: FeatureType): CombinedSearchFlow {
        val filtersFlow = (primary as FilterPreferences).activeFilters(userId, featureType)
        val sortFlow = (secondary as SortPreferences).activeSort(userId, featureType)
        val combiner = SearchParamsCombiner(1, null, this, featureType)
        return CombinedSearchFlow(filtersFlow, sortFlow, combiner, 5)
    }

    override fun getDefaultMode(): Int = 0

    /**
     * userId is bound to the single placeholder. The flow is given address_details as its table,
     * its rows are mapped and then transformed with this helper, and the result runs on the
     * background dispatcher.
     */
    fun observeAddresses(userId: String): DataFlow {
        val addressDao = (secondary as AddressRepository).addressDao
        val query: RoomSqlQuery = QueryPool.acquire(1, "SELECT * FROM address_details WHERE user_id =?")
        query.bind(1, userId)
        val tables = arrayOf("address_details")
        val callable = QueryCallable(addressDao, query, 0)
        val sourceFlow = RoomFlows.createFlow(addressDao.db, false, tables, callable)
        val mappedFlow = MappedFlow(sourceFlow, 14)
        return FlowOps.onDispatcher(TransformedFlow(mappedFlow, 12, this), Dispatch.background)
    }

    override fun onClose() {
        (primary as ResultLauncher).unregister()
    }

    /**
     * secondary maps a marker to its key in primary, so the key is read before the marker entry is
     * removed. For an unknown marker the key is null, and primary loses any entry stored under a
     * null key.
     */
    fun removeFromMaps(marker: MapMarker) {
        val markerKeys = secondary as HashMap<Any?, Any?>
        val key = markerKeys[marker]
        markerKeys.remove(marker)
        (primary as HashMap<Any?, Any?>).remove(key)
    }

    override fun setScale(delta: Float) {
        (secondary as DraggableValue).dispatchDelta(delta)
    }

    /**
     * Kind 3 finds the floor index in the time list and returns the list stored at the same index
     * in primary. Other kinds find the floor index in the time array and return the cue at that
     * index, unless it is CaptionCue.NONE. An index of −1, or a NONE cue, gives an empty list.
     */
    override fun lookupValues(timeUs: Long): List<*> {
        when (kind) {
            3 -> {
                val boxedTime: Long = timeUs
                val index = SearchUtil.floorIndexIn(secondary as ArrayList<Long>, boxedTime, false)
                return if (index == -1) Collections.emptyList<Any>() else (primary as ArrayList<*>)[index] as List<*>
            }
            else -> {
                val index = SearchUtil.floorIndex(primary as LongArray, timeUs, false)
                if (index != -1) {
                    val cue = (secondary as Array<CaptionCue>)[index]
                    if (cue !== CaptionCue.NONE) {
                        return Collections.singletonList(cue)
                    }
                }
                return Collections.emptyList<Any>()
            }
        }
    }

    /**
     * Conditions run in ascending key order against the shared state and the wrapped context.
     * Before each one, the scope is cloned. When the result is not a g_2, or converts to 2, the
     * scope is set back to that clone, and any other outcome keeps the changes. All actions then
     * run in key order; their converted results are not used.
     */
    fun evaluateRules(state: s_2, context: ScopeHolder) {
        val wrappedContext = com.google.android.gms.internal.measurement.M2_2(context)
        val conditions = primary as TreeMap<Int, com.google.android.gms.internal.measurement.o_2>
        for (key in conditions.keys) {
            val snapshot = (context.scope as com.google.android.gms.internal.measurement.c_2).clone()
                as com.google.android.gms.internal.measurement.c_2
            val result = (conditions[key] as com.google.android.gms.internal.measurement.o_2)
                .a(state, Collections.singletonList(wrappedContext))
            val outcome: Int = if (result is com.google.android.gms.internal.measurement.g_2) {
                com.google.android.gms.internal.measurement.P_2.k(result.e)
            } else {
                -1
            }
            if (outcome != 2 && outcome != -1) {
                continue
            }
            context.scope = snapshot
        }
        val actions = secondary as TreeMap<Int, com.google.android.gms.internal.measurement.o_2>
        for (key in actions.keys) {
            val result = (actions[key] as com.google.android.gms.internal.measurement.o_2)
                .a(state, Collections.singletonList(wrappedContext))
            if (result is com.google.android.gms.internal.measurement.g_2) {
                com.google.android.gms.internal.measurement.P_2.k(result.e)
            }
        }
    }

    override fun getStore(): ValueFlow = primary as MutableValueFlow

    /**
     * Counts the stored times, from the list for kind 3 and the array otherwise.
     */
    override fun getSize(): Int {
        return when (kind) {
            3 -> (secondary as ArrayList<*>).size
            else -> (primary as LongArray).size
        }
    }

    /**
     * A failed call reaches the session with no response to close.
     */
    override fun onFailure(call: HttpCall, e: IOException) {
        (primary as WebSocketSession).fail(e, null)
    }

    /**
     * The upgrade is checked and the streams are obtained first. If either throws, the session
     * fails with the response, the response is closed and the exchange is finished, and nothing
     * else runs.
     */
    override fun onResponse(call: HttpCall, response: HttpResponse) {
        val exchange = response.exchange
        val streams: StreamPair
        try {
            (primary as WebSocketSession).checkUpgrade(response, exchange)
            streams = exchange!!.newWebSocketStreams()
        } catch (e: IOException) {
            (primary as WebSocketSession).fail(e, response)
            HttpUtil.closeQuietly(response)
            exchange?.finish(true, true, null)
            return
        }
        // Parses the permessage-deflate parameters of the handshake response.
        val headers = response.headers
        // For example "permessage-deflate; client_max_window_bits=15; server_no_context_takeover"
        // gives deflate on, client window bits 15 and no server context takeover. Values in quotes
        // are unquoted before use. Any other extension, a repeated extension or parameter, an
        // unknown parameter, a value on a no-context-takeover flag, or window bits that are not a
        // number all set unexpectedValues.
        val headerCount = headers.size
        var perMessageDeflate = false
        var clientNoContextTakeover = false
        var serverNoContextTakeover = false
        var unexpectedValues = false
        var clientMaxWindowBits: Int? = null
        var serverMaxWindowBits: Int? = null
        for (i in 0 until headerCount) {
            if (headers.name(i).equals("Sec-WebSocket-Extensions", ignoreCase = true)) {
                val header = headers.value(i)
                var pos = 0
                while (pos < header.length) {
                    // Each comma-separated extension is handled separately, and its name ends at
                    // the first ';' or at the end of the extension.
                    val extensionEnd = HttpUtil.indexOfDelimiter(header, ',', pos)
                    val extensionTokenEnd = HttpUtil.indexOfDelimiter(header, ';', pos, extensionEnd)
                    val extensionToken = HttpUtil.trimmedSubstring(header, pos, extensionTokenEnd)
                    pos = extensionTokenEnd + 1
                    if (extensionToken.equals("permessage-deflate", ignoreCase = true)) {
                        if (perMessageDeflate) {
                            unexpectedValues = true
                        }
                        while (pos < extensionEnd) {
                            val parameterEnd = HttpUtil.indexOfDelimiter(header, ';', pos, extensionEnd)
                            val equalsIndex = HttpUtil.indexOfDelimiter(header, '=', pos, parameterEnd)
                            val name = HttpUtil.trimmedSubstring(header, pos, equalsIndex)
                            val value: String? = if (equalsIndex < parameterEnd) {
                                HttpUtil.trimmedSubstring(header, equalsIndex + 1, parameterEnd).removeSurrounding("\"")
                            } else {
                                null
                            }
                            pos = parameterEnd + 1
                            if (name.equals("client_max_window_bits", ignoreCase = true)) {
                                if (clientMaxWindowBits != null) {
                                    unexpectedValues = true
                                }
                                clientMaxWindowBits = value?.toIntOrNull()
                                if (clientMaxWindowBits != null) {
                                    continue
                                }
                            } else if (name.equals("client_no_context_takeover", ignoreCase = true)) {
                                if (clientNoContextTakeover) {
                                    unexpectedValues = true
                                }
                                if (value != null) {
                                    unexpectedValues = true
                                }
                                clientNoContextTakeover = true
                                continue
                            } else if (name.equals("server_max_window_bits", ignoreCase = true)) {
                                if (serverMaxWindowBits != null) {
                                    unexpectedValues = true
                                }
                                serverMaxWindowBits = value?.toIntOrNull()
                                if (serverMaxWindowBits != null) {
                                    continue
                                }
                            } else if (name.equals("server_no_context_takeover", ignoreCase = true)) {
                                if (serverNoContextTakeover) {
                                    unexpectedValues = true
                                }
                                if (value != null) {
                                    unexpectedValues = true
                                }
                                serverNoContextTakeover = true
                                continue
                            }
                            unexpectedValues = true
                        }
                        perMessageDeflate = true
                    } else {
                        unexpectedValues = true
                    }
                }
            }
        }
        // The parsed settings are stored on the session whether or not they are accepted.
        val extensions = ExtensionSettings(
            perMessageDeflate,
            clientMaxWindowBits,
            clientNoContextTakeover,
            serverMaxWindowBits,
            serverNoContextTakeover,
            unexpectedValues
        )
        (primary as WebSocketSession).extensions = extensions
        if (unexpectedValues || (clientMaxWindowBits != null || serverMaxWindowBits != null && serverMaxWindowBits !in 8..15)) {
            val session = primary as WebSocketSession
            // The message queue is cleared and close is called inside the session's lock, so
            // nothing is queued between the two steps.
            synchronized(session) {
                session.messageQueue.clear()
                session.close(1010, "unexpected Sec-WebSocket-Extensions in response header")
            }
        }
        try {
            // The stream name joins the client name with the request URL as redact() returns it.
            // Any exception from setting up the streams, from the listener's onOpen or from the
            // reader loop reaches fail with no response.
            val name = HttpUtil.clientName + " WebSocket " + (secondary as HttpRequest).url.redact()
            (primary as WebSocketSession).initStreams(name, streams)
            val session = primary as WebSocketSession
            session.listener.onOpen(session, response)
            (primary as WebSocketSession).loopReader()
        } catch (e: Exception) {
            (primary as WebSocketSession).fail(e, null)
        }
    }

    override fun formatDisplayName(displayName: String): String {
        return displayName
    }

    override fun submitConfirmation(
        publishableKey: String,
        accountId: String?,
        configuration: ElementsConfiguration,
        elementsSessionId: String,
        customerId: String?
    ) {
        // Deferred setup arguments carry the String from secondary in the fourth position and null
        // after the session id. submitPayment below also adds the amount and currency.
        val args = DeferredSetupArgs(publishableKey, accountId, configuration, secondary as String, elementsSessionId, null, customerId)
        (primary as ResultLauncher).launch(args, null)
    }

    override suspend fun drag(priority: MutationPriority, block: Function2<*, *, *>) {
        // The block is wrapped with this helper as its scope and then run by the DraggableValue at
        // the given priority.
        val scopedBlock = ScopedDragBlock(this, block, null)
        (secondary as DraggableValue).runDrag(priority, scopedBlock)
    }

    override fun submitPayment(
        publishableKey: String,
        accountId: String?,
        configuration: ElementsConfiguration,
        elementsSessionId: String,
        customerId: String?,
        amount: Int?,
        currency: String?
    ) {
        val args = DeferredPaymentArgs(
            publishableKey,
            accountId,
            configuration,
            secondary as String,
            elementsSessionId,
            null,
            customerId,
            amount,
            currency
        )
        (primary as ResultLauncher).launch(args, null)
    }

    override fun getConfig(): MutableValueFlow = secondary as MutableValueFlow

    companion object {
        /**
         * Categories with no food rows for this menu are left out. The others are split by current
         * availability, and the unavailable ones are appended after all available ones as copies
         * whose fourth argument is false, with each group kept in input order. Input [A available,
         * B with no food, C unavailable] gives [A, copy of C].
         */
        @JvmStatic
        suspend fun filterItemsWithFood(
            helper: CompositeHelper,
            menuId: String,
            availabilityKey: String,
            categories: List<MenuCategory>
        ): List<MenuCategory> {
            val available = ArrayList<MenuCategory>()
            val unavailable = ArrayList<MenuCategory>()
            for (category in categories) {
                val repository = helper.primary as MenuRepository
                val categoryId = category.id
                val dao = repository.queryProvider
                val query: RoomSqlQuery = QueryPool.acquire(
                    2,
                    "SELECT COUNT(food_id) FROM cross_ref_food_and_category WHERE menu_id =? AND category_id =?"
                )
                query.bind(1, menuId)
                query.bind(2, categoryId)
                val database: PlacesDb = dao.database
                // The count query runs on the calling thread, and this call fails if made inside a
                // suspending transaction.
                database.assertNotSuspendingTransaction()
                var foodCount = 0
                val cursor = ComposeHelpers.rawQueryCopyingWindow(database, query, false)
                try {
                    if (cursor.moveToFirst()) {
                        foodCount = cursor.getInt(0)
                    }
                } finally {
                    // The cursor is closed and the query is released to the pool even when reading
                    // the count throws.
                    cursor.close()
                    query.release()
                }
                if (foodCount <= 0) {
                    continue
                }
                val isAvailable = (helper.secondary as AvailabilityRepository).isAvailableNow(category.id, availabilityKey)
                if (isAvailable) {
                    available.add(category)
                } else {
                    unavailable.add(category)
                }
            }
            val copies = unavailable.map {
                MenuCategory(it.id, it.title, it.subtitle, false, it.merchant, it.business, it.orderIndex)
            }
            available.addAll(copies)
            return available
        }

        @JvmStatic
        fun countBlocks(itemCount: Int, blockSize: Int): Int {
            var countInBlock = 0
            var blocks = 0
            repeat(itemCount) {
                val current = ++countInBlock
                if (current == blockSize) {
                    blocks++
                    countInBlock = 0
                } else if (current > blockSize) {
                    blocks++
                    countInBlock = 1
                }
            }
            return if (countInBlock + 1 > blockSize) blocks + 1 else blocks
        }

        @JvmStatic
        fun findSortOrder(option: ActiveSortOption?): SortOrder? {
            if (option == null) {
                return null
            }
            return sortOrderEntries.firstOrNull { it.key == option.key }
        }

        @JvmStatic
        fun buildSearchSummary(list: List<ActiveFilterOption>, sortOrder: SortOrder): SearchBusinessesParams {
            val list1 = mutableListOf<String>()
            val list2 = mutableListOf<String>()
            val list3 = mutableListOf<String>()
            val list4 = mutableListOf<Int>()
            list.forEach { option ->
                val id = option.id
                when (option.type.ordinal) {
                    1 -> list1.add(id)
                    2 -> list3.add(id)
                    3 -> {
                        val number = id.toIntOrNull()
                        if (number != null) {
                            list4.add(number.toInt())
                        }
                    }
                    4 -> list2.add(id)
                }
            }
            val list5 = if (list1.isEmpty()) null else list1
            val list6 = if (list2.isEmpty()) null else list2
            val list7 = if (list4.isEmpty()) null else list4
            val list8 = if (list3.isEmpty()) null else list3
            val filters = BusinessFilters(null, list5, list6, list8, list7, 7)
            return SearchBusinessesParams(sortOrder, filters, 25, "", true)
        }
    }
}
