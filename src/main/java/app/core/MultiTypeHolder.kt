/*
 * Holds a role code in type and three untyped slots (object, secondary, tertiary), and each method
 * casts those slots back to the types that the matching constructor stored there. The constructors
 * fill the slots for one role, so every method assumes that the right constructor ran, or that the
 * fields were set to the right types; otherwise its casts throw. The media-stream roles need
 * initialize before consume, because initialize stores the time adjuster and the sink that consume
 * later reads. The QR constructor builds its segment list first, then sizes it with
 * computeBitLength to choose a version, and signIn drives requestCredential. The slots are public
 * and mutable, and addPoint, consume, loadSchedule, measure and updateHierarchy all overwrite them
 * in place.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.util.SparseArray
import animatable.AnimatableValue
import animatablepath.AnimatablePath
import api.ApiError
import result2.ApiResult
import api.ApiSuccess
import apiclient.ApiClientInfo
import com.google.android.gms.tasks.Task
import config.AppConfig
import constraintmeasure.MeasureParams
import constraintmeasure.WidgetMeasurer
import constraintwidgets.LayoutWidget
import constraintwidgets.SizeBehaviour
import constraintwidgets.WidgetContainer
import converters.BodyConverter
import credentialerrors.CredentialCancellationException
import credentialerrors.CredentialProviderException
import credentialerrors.NoCredentialException
import credentialparsing.CredentialParser
import credentials.ClearStateRequest
import credentials.CredentialClient
import credentials.CredentialRequest
import credentials.CredentialResponse
import encoderconfig.FallbackEncoder
import encoders.EncodingException
import encoders.ObjectEncoder
import enumsupport.EnumOrdinals
import exoextractor.LegacyExtractorTarget
import exoextractor.LegacySampleSink
import exoformat.LegacyStreamFormat
import exoformat.LegacyStreamFormatBuilder
import exots.LegacySectionReader
import exots.TrackIdGenerator
import exoutil.LegacyByteReader
import exoutil.LegacyChecks
import exoutil.LegacyTimeAdjuster
import googleid.GoogleIdOption
import httpbody.ContentType
import httpbody.RequestPayload
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.time.Clock
import java.time.Instant
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.ScheduledFuture
import jsonformat.JsonTextFormat
import keyframes.PathAnimation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import masks.MaskSpec
import mediaextractor.ExtractorTarget
import mediaextractor.SampleSink
import mediaextractor.SeekInfo
import mediaformat.MimeTypeUtil
import mediaformat.StreamFormat
import mediaformat.StreamFormatBuilder
import mediasubtitle.SubtitleParserFactory
import mediasubtitle.TranscodingSampleSink
import mediats.SectionReader
import mediautil.ByteReader
import mediautil.MediaChecks
import mediautil.TimeAdjuster
import protoencoder.ProtoEncoderContext
import qrcode.CorrectionLevel
import qrcode.QrMode
import qrcode.QrVersion
import qrencoder.QrEncodeSettings
import qrencoding.EncodedSegment
import qrencoding.EncodingEdge
import qrencoding.SymbolFitter
import request.ApiRequest
import request.HttpMethod
import request.RequestOptions
import timeslot.Timeslot
import async.continuations.ScheduleLoader
import result.DataState
import schedulestate.ErrorResult
import result.LoadingResult
import schedulestate.SuccessResult
import serialconverter.FormatSerializer
import serialization.ValueSerializer
import signin.GoogleAccount
import signin.SignInCancelled
import signin.SignInError
import signin.SignInFailed
import signin.SignInResult
import signin.SignInSuccess
import signin.UnsupportedCredential
import taskcallbacks.TaskCompleteListener

class MultiTypeHolder
    : TaskCompleteListener<Any?>, ExtractorTarget, LegacySectionReader, BodyConverter<Any?, Any?>, SectionReader {

    // Selects which role this holder plays; the meaning of the three slots below depends on it.
    @JvmField
    var type : Int = 0
    // Second slot; depending on type it holds sorted positions, a time adjuster, a state flow,
    // measure params, an API version, a string, or the chosen QrVersion.
    @JvmField
    var secondary : Any? = null
    // Main slot; most methods cast this one first (formats, extractor targets, loaders, segment
    // lists, client info).
    @JvmField
    var `object` : Any? = null
    // Third slot; usually the output side (a sample sink, a sink cache, a read-only flow, a root
    // container, a lazy client) or an optional value.
    @JvmField
    var tertiary : Any? = null

    // Leaves all three slots null, so any method that casts a slot to a non-null type fails until
    // the caller sets the fields directly.
    constructor(type : Int){
        this.type = type
    }

    // Expects the layout of the type-7 constructor: client info in object, the API version string
    // in secondary, and an optional tag in tertiary.
    fun buildGetRequest(url: String, options: RequestOptions, headers: Map<String, String>? = null): ApiRequest {
        return ApiRequest(HttpMethod.GET, url, headers, options, `object` as ApiClientInfo, secondary as String, tertiary as String?, false)
    }

    // Same slot layout as buildGetRequest; only the HTTP method differs.
    fun buildPostRequest(url: String, options: RequestOptions, headers: Map<String, String>? = null): ApiRequest {
        return ApiRequest(HttpMethod.POST, url, headers, options, `object` as ApiClientInfo, secondary as String, tertiary as String?, false)
    }

    // Serializes value as JSON text with the strategy in secondary, using the JsonTextFormat
    // inside the FormatSerializer in tertiary, and wraps it with the content type from object.
    override
    fun convert(value: Any?): RequestPayload {
        val serializer = tertiary as FormatSerializer
        val contentType = `object` as ContentType
        val strategy = secondary as ValueSerializer
        return RequestPayload.create(contentType, (serializer.format as JsonTextFormat).encodeToString(strategy, value))
    }

    // Inserts a (position, period) pair and keeps secondary sorted. Example: positions [0.0, 0.5,
    // 1.0] and addPoint(0.75, p): binarySearch returns -3, so index is 2; after growing to 4 and
    // shifting one element, positions become [0.0, 0.5, 0.75, 1.0]. A duplicate position is
    // inserted at the index of an equal entry, so both are kept.
    fun addPoint(position: Double, period: Float) {
        val size = (`object` as FloatArray).size + 1
        var index = Arrays.binarySearch(secondary as DoubleArray, position)
        if (index < 0) {
            index = -index - 1
        }
        // The arrays grow first so that the shift below has a free last slot; tertiary is replaced
        // by a zeroed array of the new size on every call.
        secondary = Arrays.copyOf(secondary as DoubleArray, size)
        `object` = Arrays.copyOf(`object` as FloatArray, size)
        tertiary = DoubleArray(size)
        val positions = secondary as DoubleArray
        // Moves size-index-1 elements one place right; this is zero when the new point goes at the
        // end.
        System.arraycopy(positions, index, positions, index + 1, size - index - 1)
        System.arraycopy(`object` as FloatArray, index, `object` as FloatArray, index + 1, size - index - 1)
        (secondary as DoubleArray)[index] = position
        (`object` as FloatArray)[index] = period
    }

    // Emits each packet as one sample timed by the adjuster stored by initialize. The value
    // -9223372036854775807 (Long.MIN_VALUE + 1) marks a missing time here, so input that arrives
    // before the adjuster has a timestamp and an offset is dropped.
    override
    fun consume(t: LegacyByteReader) {
        LegacyChecks.checkStateNotNull(secondary as LegacyTimeAdjuster)
        val adjuster = secondary as LegacyTimeAdjuster
        // Reads the last timestamp and the offset under the adjuster's lock, so the pair is
        // consistent when another thread updates it.
        val presentationTimeUs: Long = synchronized(adjuster) {
            val last = adjuster.lastTimestampUs
            if (last != -9223372036854775807L) last + adjuster.offsetUs else adjuster.firstTimestampUs()
        }
        val offsetAdjuster = secondary as LegacyTimeAdjuster
        val sequenceNumber: Long = synchronized(offsetAdjuster) {
            offsetAdjuster.offsetUs
        }
        if (presentationTimeUs != -9223372036854775807L && sequenceNumber != -9223372036854775807L) {
            val format = `object` as LegacyStreamFormat
            // When the offset changes, the rebuilt format goes to the sink before the sample, so
            // that sample already carries the new subsample offset.
            if (sequenceNumber != format.subsampleOffsetUs) {
                val r = format.toBuilder()
                r.subsampleOffsetUs = sequenceNumber
                val updated = LegacyStreamFormat(r)
                `object` = updated
                (tertiary as LegacySampleSink).format(updated)
            }
            // All remaining bytes form one sample; the same count is passed as the sample size in
            // sampleMetadata.
            val data = t.bytesLeft()
            (tertiary as LegacySampleSink).sampleData(data, t)
            (tertiary as LegacySampleSink).sampleMetadata(presentationTimeUs, 1, data, 0, null)
        }
    }

    // Same timing and format-update logic as the legacy consume, using the other media types; here
    // sampleData takes the reader first.
    override
    fun consume(metadata: ByteReader) {
        MediaChecks.checkStateNotNull(secondary as TimeAdjuster)
        val q : TimeAdjuster = (secondary as TimeAdjuster)
        val presentationTimeUs: Long = synchronized(q) {
            val last = q.lastTimestampUs
            if (last != -9223372036854775807L) last + q.offsetUs else q.firstTimestampUs()
        }
        val offsetAdjuster = secondary as TimeAdjuster
        val sequenceNumber: Long = synchronized(offsetAdjuster) {
            offsetAdjuster.offsetUs
        }
        if (presentationTimeUs != -9223372036854775807L && sequenceNumber != -9223372036854775807L) {
            val format = `object` as StreamFormat
            if (sequenceNumber != format.subsampleOffsetUs) {
                val r = format.toBuilder()
                r.subsampleOffsetUs = sequenceNumber
                val updated = StreamFormat(r)
                `object` = updated
                (tertiary as SampleSink).format(updated)
            }
            val entryData = metadata.bytesLeft()
            (tertiary as SampleSink).sampleData(metadata, entryData, 0)
            (tertiary as SampleSink).sampleMetadata(presentationTimeUs, 1, entryData, 0, null)
        }
    }

    // Must run before consume. It stores the adjuster in secondary, asks for a new track id
    // (generateNewId before checkInitialized and trackId), keeps the returned sink in tertiary,
    // and sends it the initial format that the mimeType constructor put in object.
    override
    fun initialize(quaternion: LegacyTimeAdjuster, quaternion_A: LegacyExtractorTarget,
                   quaternion_B: TrackIdGenerator
    ) {
        secondary = quaternion

        quaternion_B.generateNewId()
        quaternion_B.checkInitialized()

        val sink = quaternion_A.track(quaternion_B.trackId, 5)
        tertiary = sink
        sink.format(`object` as LegacyStreamFormat)
    }

    // Used in the type-2 role, where object is the wrapped extractor target.
    override
    fun endTracks() {
        (`object` as ExtractorTarget).endTracks()
    }

    // Non-legacy twin of the other initialize; object must hold the StreamFormat made by the
    // mimeType constructor with type 14.
    override
    fun initialize(
        f : TimeAdjuster,
        q: ExtractorTarget,
        track_sample: TrackIdGenerator
    ){
        secondary = f

        track_sample.generateNewId()
        track_sample.checkInitialized()

        val sink = q.track(track_sample.trackId, 5)
        tertiary = sink
        sink.format(`object` as StreamFormat)
    }

    // Removes this task's key from the shared pending map under that map's lock, then cancels the
    // scheduled future; cancel(false) does not interrupt it if it is already running.
    override
    fun onComplete(task: Task<Any?>) {
        val registry = `object` as TaskRegistry
        val key = secondary as String
        val future = tertiary as ScheduledFuture<*>
        synchronized(registry.pending) {
            registry.pending.remove(key)
        }
        future.cancel(false)
    }

    // Looks up the encoder by the exact runtime class of value, so a subclass with no entry of its
    // own throws EncodingException even when a parent class is registered.
    @kotlin.jvm.Throws(IOException::class)
    fun encode(value: Any, stream: ByteArrayOutputStream) {
        val valueEncoders = secondary as HashMap<Class<*>, Any?>
        val objectEncoders = `object` as HashMap<Class<*>, Any?>
        val fallbackEncoder = tertiary as FallbackEncoder
        val context = ProtoEncoderContext(stream, objectEncoders, valueEncoders, fallbackEncoder)
        val encoder = objectEncoders[value.javaClass] as ObjectEncoder?
        if (encoder == null) {
            throw EncodingException("No encoder for " + value.javaClass.toString())
        }
        encoder.encode(value, context)
    }

    // Sums, for each segment, the count-indicator width plus 4 bits and then a mode-specific
    // payload. Example: 7 characters with mode ordinal 1 add 7/3*10 = 20 plus 4 for remainder 1; 5
    // characters with ordinal 2 add 2*11 + 6 = 28. Ordinal 5 replaces the total with countBits +
    // 12, and any ordinal not listed adds only the header.
    fun computeBitLength(version: QrVersion): Int {
        var size = 0
        for (ec in (`object` as ArrayList<EncodedSegment>)) {
            val mode = ec.mode
            val countBits = mode.characterCountBits(version)
            var segmentSize = countBits + 4
            val count = ec.characterLength
            // Branches on QrMode ordinals, so reordering that enum changes the bit counts.
            when (mode.ordinal) {
                1 -> {
                    segmentSize += count / 3 * 10
                    segmentSize += when (count % 3) {
                        1 -> 4
                        2 -> 7
                        else -> 0
                    }
                }
                2 -> {
                    segmentSize += count / 2 * 11 + if (count % 2 == 1) 6 else 0
                }
                4 -> {
                    segmentSize += ec.encodedByteCount() * 8
                }
                5 -> {
                    segmentSize = countBits + 12
                }
                6 -> {
                    segmentSize += count * 13
                }
            }
            size += segmentSize
        }
        return size
    }

    // Track types other than 3 pass straight through. For type 3, one TranscodingSampleSink per id
    // is cached in the SparseArray, so the wrapped target's track is asked for only once per id.
    override
    fun track(
        q: Int, trackType: Int
    ): SampleSink {
        val output = `object` as ExtractorTarget
        if (trackType != 3) {
            return output.track(q, trackType)
        }
        val sinks = tertiary as SparseArray<TranscodingSampleSink>
        val existing = sinks.get(q)
        if (existing != null) {
            return existing
        }
        val c = TranscodingSampleSink(output.track(q, trackType), secondary as SubtitleParserFactory)
        sinks.put(q, c)
        return c
    }

    // Clears stored credential state first; a failure there is only logged. The credential is then
    // parsed into an account, with null name fields turned into empty strings, and any exception
    // from that parsing goes to the error mapping below.
    suspend fun signIn(activity: Activity): SignInResult {
        val clearResult = runCatching {
            val client = (tertiary as Lazy<CredentialClient>).value
            client.clearCredentialState(ClearStateRequest())
        }
        val clearError = clearResult.exceptionOrNull()
        if (clearError != null) {
            Log.e("GoogleSingInManager", "clearCredentialState", clearError)
        }
        var result = requestCredential(activity, true)
        // Retry without the authorized-accounts filter when no saved credential exists.
        if (result.isFailure && result.exceptionOrNull() is NoCredentialException) {
            result = requestCredential(activity, false)
        }
        val mapped: Result<SignInResult> = result.mapCatching { response ->
            val credential = response.credential
            if (credential.type == "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL") {
                val token = CredentialParser.parseGoogleIdToken(credential.data)
                val account = GoogleAccount(
                    token.id,
                    token.idToken,
                    token.displayName ?: "",
                    token.givenName ?: "",
                    token.familyName ?: "",
                    token.profilePictureUri.toString()
                )
                SignInSuccess(account)
            } else {
                UnsupportedCredential
            }
        }
        val error = mapped.exceptionOrNull()
        // A successful mapping is returned as is; otherwise the exception type picks the result.
        return mapped.getOrNull() ?: when (error) {
            is CredentialCancellationException -> SignInCancelled
            is CredentialProviderException -> {
                val message = error.message ?: ""
                Log.e("GoogleSingInManager", "mappedResult", error)
                Log.e("GoogleSingInManager", "Cause", error.cause)
                // Keeps the text after the last colon. Example: "Error: network down" gives
                // "network down"; with no colon, lastIndexOf returns -1, so start is 0 and the
                // whole message is trimmed.
                val start = message.lastIndexOf(":") + 1
                val detail = runCatching { message.substring(start).trim() }.getOrNull()
                SignInError(detail ?: message)
            }
            else -> SignInFailed
        }
    }

    // Publishes Loading before calling the loader, then the final state, so collectors of the
    // read-only flow in tertiary see both. The current UTC instant goes to the loader as ISO-8601
    // text.
    suspend fun loadSchedule(id: String): DataState {
        val state = secondary as MutableStateFlow<DataState>
        state.value = LoadingResult(null)
        val timestamp = Instant.now(Clock.systemUTC()).toString()
        val response = (`object` as ScheduleLoader).load(id, timestamp) as ApiResult
        val result: DataState = when (response) {
            is ApiSuccess -> {
                // A null list counts as empty, and only timeslots with enabled set are kept.
                val slots = response.data as List<*>?
                SuccessResult((slots ?: emptyList<Any?>()).filter { (it as Timeslot).enabled })
            }
            is ApiError -> ErrorResult(response.error, null)
        }
        (secondary as MutableStateFlow<DataState>).value = result
        return result
    }

    // Uses the single MeasureParams stored by the type-8 constructor and overwrites its inputs on
    // every call. The returned flag tells the caller whether the measurer asked for a solver pass.
    fun measure(strategy: Int, widget: LayoutWidget, measurer: WidgetMeasurer): Boolean {
        val behaviours = widget.dimensionBehaviours
        val params = secondary as MeasureParams
        params.horizontalBehaviour = behaviours[0]
        params.verticalBehaviour = behaviours[1]
        params.horizontalDimension = widget.currentWidth()
        params.verticalDimension = widget.currentHeight()
        params.measuredNeedsSolverPass = false
        params.measureStrategy = strategy
        val horizontalMatch = params.horizontalBehaviour == SizeBehaviour.MATCH_CONSTRAINT
        val verticalMatch = params.verticalBehaviour == SizeBehaviour.MATCH_CONSTRAINT
        val horizontalUseRatio = horizontalMatch && widget.dimensionRatio > 0.0f
        val verticalUseRatio = verticalMatch && widget.dimensionRatio > 0.0f
        val constraintTypes = widget.matchConstraintTypes
        // A MATCH_CONSTRAINT dimension with a positive ratio and constraint type 4 is passed as
        // FIXED, so the measurer works from the widget's current size on that axis.
        if (horizontalUseRatio && constraintTypes[0] == 4) {
            params.horizontalBehaviour = SizeBehaviour.FIXED
        }
        if (verticalUseRatio && constraintTypes[1] == 4) {
            params.verticalBehaviour = SizeBehaviour.FIXED
        }
        measurer.measure(widget, params)
        widget.applyWidth(params.measuredWidth)
        widget.applyHeight(params.measuredHeight)
        widget.hasBaseline = params.measuredHasBaseline
        widget.applyBaseline(params.measuredBaseline)
        // Resets the strategy after copying results back, so the next call does not inherit it.
        params.measureStrategy = 0
        return params.measuredNeedsSolverPass
    }

    // Every failure, including the empty server client id, is returned inside the Result rather
    // than thrown, which lets signIn check for NoCredentialException.
    suspend fun requestCredential(activity: Activity, filterByAuthorizedAccounts: Boolean): Result<CredentialResponse> {
        return runCatching {
            val client = (tertiary as Lazy<CredentialClient>).value
            val serverClientId = (secondary as AppConfig).googleServerClientId()
            if (serverClientId.length <= 0) {
                throw IllegalArgumentException("serverClientId should not be empty")
            }
            val option = GoogleIdOption(serverClientId, filterByAuthorizedAccounts)
            val options = ArrayList<GoogleIdOption>()
            options.add(option)
            val request = CredentialRequest(options.toList())
            client.getCredential(activity, request)
        }
    }

    // Zeroes the minimum sizes while applying width and height so they cannot clamp those values,
    // then restores them with negatives stored as 0. Layout then runs on the root container in
    // tertiary, which can differ from the container passed in.
    fun solveLinearSystem(container: WidgetContainer, pass: Int, width: Int, height: Int) {
        val minWidth = container.minWidth
        val minHeight = container.minHeight
        container.minWidth = 0
        container.minHeight = 0
        container.applyWidth(width)
        container.applyHeight(height)
        if (minWidth < 0) {
            container.minWidth = 0
        } else {
            container.minWidth = minWidth
        }
        if (minHeight < 0) {
            container.minHeight = 0
        } else {
            container.minHeight = minHeight
        }
        val root = tertiary as WidgetContainer
        root.pass = pass
        root.layout()
    }

    // Rebuilds the candidate list in object from the direct children that are MATCH_CONSTRAINT on
    // either axis, then marks the dependency graph invalid so it is rebuilt.
    fun updateHierarchy(container: WidgetContainer) {
        val candidates = `object` as ArrayList<LayoutWidget>
        candidates.clear()
        val size = container.children.size
        for (i in 0 until size) {
            val widget = container.children[i] as LayoutWidget
            val behaviours = widget.dimensionBehaviours
            if (behaviours[0] == SizeBehaviour.MATCH_CONSTRAINT || behaviours[1] == SizeBehaviour.MATCH_CONSTRAINT) {
                candidates.add(widget)
            }
        }
        container.dependencyGraph.invalidated = true
    }

    // Forwards to the extractor target wrapped in the type-2 role.
    override
    fun seekMap(d: SeekInfo) {
        (`object` as ExtractorTarget).seekMap(d)
    }

    // Type 16 skips null parts. Example: with only the action "VIEW" set, the result is
    // "NavDeepLinkRequest{ action=VIEW }".
    override fun toString(): String {
        return when (type) {
            1 -> "pos =" + Arrays.toString(secondary as DoubleArray) + " period=" + Arrays.toString(`object` as FloatArray)
            4 -> {
                val builder = StringBuilder()
                var previous: EncodedSegment? = null
                for (segment in `object` as ArrayList<EncodedSegment>) {
                    if (previous != null) {
                        builder.append(",")
                    }
                    builder.append(segment.toString())
                    previous = segment
                }
                builder.toString()
            }
            16 -> {
                val builder = StringBuilder("NavDeepLinkRequest{")
                val uri = `object` as Uri?
                if (uri != null) {
                    builder.append(" uri=")
                    builder.append(uri.toString())
                }
                val action = secondary as String?
                if (action != null) {
                    builder.append(" action=")
                    builder.append(action)
                }
                val mimeType = tertiary as String?
                if (mimeType != null) {
                    builder.append(" mimetype=")
                    builder.append(mimeType)
                }
                builder.append(" }").toString()
            }
            else -> super.toString()
        }
    }

    // The first argument goes into object and the second into secondary, which is not the order in
    // which the fields are declared.
    constructor(first: Any?, second: Any?, third: Any?, type : Int) {
        this.type = type
        this.`object` = first
        this.secondary = second
        this.tertiary = third
    }

    // secondary keeps the writable flow that loadSchedule updates, and tertiary a read-only view
    // of the same flow.
    constructor(loader: ScheduleLoader) {
        type = 5
        `object` = loader
        val flow = MutableStateFlow<DataState>(LoadingResult(null))
        secondary = flow
        tertiary = flow.asStateFlow()
    }

    // Builds parallel lists: for each MaskSpec at index i, object gets its path animation and
    // secondary its opacity animation at that same index; tertiary keeps the input list.
    constructor(entries : List<*>){
        this.type = 12
        this.tertiary = entries
        this.`object` = ArrayList<Any?>(entries.size)
        this.secondary = ArrayList<Any?>(entries.size)

        for (index in entries.indices){
            val path: AnimatablePath = (entries[index] as MaskSpec).path
            (this.`object` as ArrayList<Any?>).add(PathAnimation(path.keyframes as List<*>))
            val opacity: AnimatableValue = (entries[index] as MaskSpec).opacity
            (this.secondary as ArrayList<Any?>).add(opacity.createAnimation())
        }
    }

    // The credential client is created on first use by signIn or requestCredential, and the lazy
    // then reuses it.
    constructor(context: Context, appConfig: AppConfig){
        type = 15
        `object` = context
        secondary = appConfig
        tertiary = lazy { CredentialClient.create(context) }
    }

    // Type 14 builds a StreamFormat with a normalized MIME type; every other type builds the
    // legacy format with the MIME type as given.
    constructor(mimeType: String, type: Int){
        this.type = type

        when(type){
            14 -> {
                val p = StreamFormatBuilder()
                p.sampleMimeType = MimeTypeUtil.normalize(mimeType)
                this.`object` = StreamFormat(p)
            }
            else -> {
                val metadataBuilder = LegacyStreamFormatBuilder()
                metadataBuilder.sampleMimeType = mimeType
                this.`object` = LegacyStreamFormat(metadataBuilder)
            }
        }
    }

    // Starts with an empty sink cache, which track fills by id.
    constructor(output: ExtractorTarget, parserFactory: SubtitleParserFactory) {
        type = 2
        `object` = output
        secondary = parserFactory
        tertiary = SparseArray<TranscodingSampleSink>()
    }

    // Maps the intent's data, action and MIME type to object, secondary and tertiary, the layout
    // that the type-16 branch of toString reads.
    constructor(intent: Intent) : this(intent.data, intent.action, intent.type, 16)

    // Sets up the role used by measure, updateHierarchy and solveLinearSystem: an empty candidate
    // list, shared params and the root container.
    constructor(container: WidgetContainer) {
        this.type = 8
        this.`object` = ArrayList<LayoutWidget>()
        this.secondary = MeasureParams()
        this.tertiary = container
    }

    // code is not stored. A null list becomes an empty immutable list; otherwise an unmodifiable
    // view is kept, so later changes to the caller's list show through.
    constructor(code: Int, str: String?, list: ArrayList<*>?, payload: ByteArray?) {
        this.type = 10
        this.secondary = str
        this.`object` = if (list == null) {
            Collections.emptyList<Any>()
        } else {
            Collections.unmodifiableList(list)
        }
        this.tertiary = payload
    }

    // Sets up the slot layout that buildGetRequest and buildPostRequest cast.
    constructor(
        clientInfo: ApiClientInfo,
        apiVersion: String,
        tag: String?
    ) {
        this.type = 7
        this.`object` = clientInfo
        this.secondary = apiVersion
        this.tertiary = tag
    }

    // Walks the encoding chain from its last edge back through previous, adding each segment at
    // index 0 so the list ends up in forward order. Edges with the same mode and charset merge
    // into one segment. Example: three one-character byte edges with one charset give a single
    // segment of length 3 at the first edge's position.
    constructor(settings: QrEncodeSettings,
                version: QrVersion,
                highLevelEncoding: EncodingEdge?
    ) {

        type = 4
        tertiary = settings

        `object` = ArrayList<EncodedSegment>()
        val segments = `object` as ArrayList<EncodedSegment>
        var total_bit_count = 0
        var containsEci = false

        var highLevelEncodingNow = highLevelEncoding

        while (highLevelEncodingNow != null) {

            total_bit_count += highLevelEncodingNow.characterLength
            val mode: QrMode = highLevelEncodingNow.mode
            val value = highLevelEncodingNow.charsetIndex
            val previous = highLevelEncodingNow.previous

            // An ECI is needed when the first edge is byte mode with a non-zero charset, or when
            // the charset differs from the previous edge.
            val needECI = mode == QrMode.BYTE && previous == null && value != 0 ||
                    previous != null && value != previous.charsetIndex
            if (needECI) {
                containsEci = true
            }

            if (previous == null || previous.mode != mode || needECI) {
                segments.add(
                    0, EncodedSegment(
                        this,
                        mode, highLevelEncodingNow.fromPosition, value, total_bit_count))
                total_bit_count = 0
            }

            // Added after its data segment at index 0, so the ECI ends up directly before that
            // segment.
            if (needECI) {
                segments.add(
                    0, EncodedSegment(
                        this, QrMode.ECI, highLevelEncodingNow.fromPosition, highLevelEncodingNow.charsetIndex, 0))
            }

            highLevelEncodingNow = previous
        }

        // In GS1 mode, if the data uses any ECI but does not start with one, an ECI with charset 0
        // is put in front. FNC1_FIRST_POSITION then goes right after a leading ECI, or at the
        // front.
        if (settings.gs1) {
            val first = segments[0]
            if (first != null && first.mode != QrMode.ECI && containsEci) {
                // prepend an ECI
                segments.add(
                    0, EncodedSegment(
                        this, QrMode.ECI, 0, 0, 0))
            }
            val pos0 = segments[0]
            segments.add(
                if (pos0.mode == QrMode.ECI) 1 else 0,
                EncodedSegment(
                    this,
                    QrMode.FNC1_FIRST_POSITION,
                    0,
                    0,
                    0)
            )
        }

        var s = version.versionNumber
        // version range of the size class the requested version belongs to
        var sides = 1
        var size = 26
        val sizeClass = EnumOrdinals.ordinal(if (s <= 9) 1 else if (s <= 26) 2 else 3)
        // sizeClass 0 gives the range 1..9, 1 gives 10..26, and any other value gives 27..40.
        if (sizeClass != 0) {
            if (sizeClass != 1) {
                sides = 27
                size = 40
            } else {
                sides = 10
            }
        } else {
            size = 9
        }

        // The bit length is computed once, with the requested version's count-indicator widths.
        val datalen: Int = computeBitLength(version)

        // Grows the version until the data fits or the range's upper bound is reached.
        while (s < size && !SymbolFitter.willFit(datalen, QrVersion.forNumber(s), settings.errorCorrection as CorrectionLevel)) {
            s++
        }

        // Then shrinks while the next smaller version still fits. Example: requested 5 in range
        // 1..9, where 5, 4 and 3 fit but 2 does not: the first loop does nothing and this loop
        // stops at 3.
        while (s > sides && SymbolFitter.willFit(datalen, QrVersion.forNumber(s - 1), settings.errorCorrection as CorrectionLevel)) {
            s--
        }

        // The chosen version is stored in secondary; the segments in object keep a reference to
        // this holder.
        secondary = QrVersion.forNumber(s)
    }

}
