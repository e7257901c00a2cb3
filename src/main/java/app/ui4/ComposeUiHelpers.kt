/*
 * Gathers shared helpers for the app: address and event-date strings, conversion between org.json
 * values and Kotlin collections, Lottie composition loading, font and vector-path parsing, and
 * Compose screens for payments, maps, news and personal details. Lottie loading always goes
 * through fetchComposition, which shares in-flight work through CompositionFactory.taskCache and
 * finished results through CompositionCache.instance; rememberFontAssets and loadLottieWithFonts
 * both build on it. The JSON converters call each other recursively to handle nesting, and
 * parsePath depends on parsePathNodes, which uses copyFloatArray to trim its number buffers. Route
 * composables read state from Hilt view models and pass it, with callbacks, to screen composables
 * built from the smaller composables lower in the object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui4

import A3.PersonalDetailsNavigator
import Af.LinkConfiguration
import Bh.ComponentManager
import Bh.ComponentMarker
import C2.MissingSpecException
import Gd.NewsClickHandler
import Hc.ActivityContract
import Jf.SignupMode
import Ka.ProfileDetails
import Nf.SupportedPaymentMethod
import Vd.Navigator
import aj.ByteOutput
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Path
import android.graphics.Typeface
import android.os.Build
import android.view.View
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.ui.util2.MethodSelector
import app.common.ui.SectionFieldUi
import app.util.IdentifierSpec
import app.util.RowController
import app.util.SectionField
import app.ui.screen.CameraState
import app.ui.screen.IndoorStateListener
import app.ui.screen.MapClickListeners
import app.ui.screen.MapColors
import app.ui.screen.MapHostView
import app.ui.screen.MapOptionsFactory
import app.ui.screen.MapProperties
import app.ui.screen.MapUiSettings
import app.ui.screen.MapUpdaterState
import com.airbnb.lottie.LottieComposition
import com.jalbenia.tech.news.list.NewsViewModel
import com.jalbenia.tech.profile.settings.personal.details.PersonalDetailsViewModel
import com.jalbenia.tech.profile.settings.personal.payment.method.PaymentMethodsViewModel
import app.ui.compose5.DefaultActions
import app.ui.compose5.DefaultFieldCallbacks
import app.ui.compose5.FormActions
import app.ui.compose5.PersonalDetailsState
import app.ui.compose5.TopBarActions
import app.datastore2.DefaultMigrations
import app.datastore2.PreferencesDelegate
import g1.PopupOptions
import g1.PopupWindowLayout
import g1.StackMeasurePolicy
import app.image2.PaymentIconLoader
import i2.FontMetadata
import app.image3.ImageRequestBuilder
import app.payment.widget.PaymentMethodsActions
import app.payment.widget.PaymentMethodsState
import ki.Dispatching
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toLocalDateTime
import o4.CompositionFactory
import o4.CompositionTask
import o4.RawResLoader
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import pa.DateFormats
import pg.FormArguments
import app.model2.AddressEntity
import app.model2.Event
import qg.BankAccountFormArguments
import qg.BankAccountFormUi
import app.lottie.loader.CompositionResult
import app.lottie.loader.LottieAssets
import app.lottie.loader.RawResSpec
import u4.CompositionCache
import Y3.AsyncImageUi
import Y6.CorruptionHandler
import Y6.PendingTask
import Y6.TaskExecutors
import Yg.ThemeAccess
import Cb.AppButtons
import Cb.AppColors
import app.news.ButtonDefaults
import z1.PathNode
import java.io.IOException
import java.lang.ref.WeakReference
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.util.ArrayList
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

object ComposeUiHelpers {
    /**
     * Sentinel cache key; when a caller passes exactly this value, fetchComposition swaps it for a
     * key built from the resource id and the current night mode.
     */
    private const val DEFAULT_CACHE_KEY = "__LottieInternalDefaultCacheKey__"

    @JvmStatic
    fun formatAddress(ad: AddressEntity): String = buildString {
        if (ad.subThoroughfare.isNotEmpty()) {
            append(ad.subThoroughfare)
        }
        if (ad.thoroughfare.isNotEmpty()) {
            if (isNotEmpty()) {
                append(", ")
            }
            append(ad.thoroughfare)
        }
        if (ad.locality.isNotEmpty()) {
            if (isNotEmpty()) {
                append(", ")
            }
            append(ad.locality)
        }
        if (ad.postCode.isNotEmpty()) {
            if (isNotEmpty()) {
                append(", ")
            }
            append(ad.postCode)
        }
    }

    @JvmStatic
    fun formatAddressUk(ad: AddressEntity): String = buildString {
        if (ad.subThoroughfare.isNotEmpty()) {
            append(ad.subThoroughfare)
            append(" ")
        }
        if (ad.thoroughfare.isNotEmpty()) {
            append(ad.thoroughfare)
        }
        // For "GB" the ", " and the postcode are appended whether or not postCode is empty. For
        // other countries the locality is used, and only when it is non-empty.
        if (ad.countryCode == "GB") {
            append(", ")
            append(ad.postCode)
        } else if (ad.locality.isNotEmpty()) {
            append(", ")
            append(ad.locality)
        }
    }

    @JvmStatic
    fun AddressEntity?.toLatLng(): Pair<Double, Double>? {
        val latitude = this?.latitude
        val longitude = this?.longitude
        return if (latitude != null && longitude != null) {
            Pair(latitude, longitude)
        } else {
            null
        }
    }

    @JvmStatic
    fun getCallerTraceWithMethod(): String {
        val ste = Throwable().stackTrace[1]
        return ".(${ste.fileName}:${ste.lineNumber}) ${ste.methodName}()"
    }

    @JvmStatic
    fun getCallerLocation(): String {
        val ste = Throwable().stackTrace[1]
        return ".(${ste.fileName}:${ste.lineNumber})"
    }

    @JvmStatic
    fun getResourceName(context: Context, resId: Int): String {
        return try {
            if (resId != View.NO_ID) {
                context.resources.getResourceEntryName(resId)
            } else {
                "UNKNOWN"
            }
        } catch (_: java.lang.Exception) {
            "$resId?"
        }
    }

    @JvmStatic
    fun View.getViewResourceName(): String {
        return try {
            this.context.resources.getResourceEntryName(this.id)
        } catch (_: Exception) {
            "UNKNOWN"
        }
    }

    @JvmStatic
    fun formatFirstLastName(ad: AddressEntity): String = buildString {
        if (ad.subThoroughfare.isNotEmpty()) {
            append(ad.subThoroughfare)
            append(" ")
        }
        if (ad.thoroughfare.isNotEmpty()) {
            append(ad.thoroughfare)
        }
    }

    @JvmStatic
    fun formatRegionLine(ad: AddressEntity): String {
        val buffer = StringBuilder()
        if (ad.locality.isNotEmpty()) {
            buffer.append(ad.locality)
        } else if (ad.subAdministrativeArea.isNotEmpty()) {
            buffer.append(ad.subAdministrativeArea)
        }
        if (ad.postCode.isNotEmpty()) {
            if (buffer.isNotEmpty()) {
                buffer.append(" ")
            }
            buffer.append(ad.postCode)
        }
        return buffer.toString()
    }

    @JvmStatic
    fun MotionLayout.getLayoutResourceName(resId: Int): String {
        return if (resId == -1) {
            "UNDEFINED"
        } else {
            this.context.resources.getResourceEntryName(resId)
        }
    }

    @JvmStatic
    fun isNotUtf8Continuation(b: Byte): Boolean = b > -65

    @JvmStatic
    @Throws(JSONException::class)
    fun jsonArrayToList(array: JSONArray?): ArrayList<Any?>? {
        // Returns null for null input. Nested arrays and objects are converted recursively, and
        // elements equal to "null" are removed by mapNotNull. A nested conversion is never null
        // here, because both converters return null only for null input.
        if (array == null) return null
        @Suppress("UNCHECKED_CAST")
        return (0 until array.length()).map { array.get(it) }
            .mapNotNull {
                when (it) {
                    is JSONArray -> jsonArrayToList(it)
                    is JSONObject -> jsonObjectToMap(it)
                    "null" -> null
                    else -> it
                }
            } as ArrayList<Any?>
    }

    @JvmStatic
    @Throws(JSONException::class)
    fun jsonObjectToMap(obj: JSONObject?): Map<String, Any?>? {
        if (obj == null) return null
        // names() returns null for an object with no keys; substituting an empty array makes that
        // case return an empty map.
        val names = obj.names() ?: JSONArray()
        // Each key becomes a one-entry map, or null when its value is missing or equal to "null",
        // so such keys are left out. The fold then merges the single-entry maps into one result.
        // Example: {"a":1,"b":null} gives {a=1}.
        return (0 until names.length())
            .map { names.getString(it) }
            .mapNotNull { key ->
                when (val value = obj.opt(key)) {
                    "null", null -> null
                    is JSONObject -> {
                        mapOf(key to jsonObjectToMap(value))
                    }

                    is JSONArray -> {
                        mapOf(key to jsonArrayToList(value))
                    }

                    else -> mapOf(key to value)
                }
            }.fold(emptyMap()) { acc, map -> acc + map }
    }

    @JvmStatic
    fun listToJsonArray(list: List<*>?): JSONArray? {
        if (list == null) return null
        return JSONArray().also { array ->
            list.forEach { value ->
                array.put(when (value) {
                    is Map<*, *> -> mapToJsonObject(value)
                    is List<*> -> listToJsonArray(value)
                    is Number, is Boolean -> value
                    else -> value.toString()
                })
            }
        }
    }

    @JvmStatic
    fun fetchComposition(
        context: Context,
        spec: RawResSpec?,
        cacheKey: String?,
    ): CompositionTask {
        // A null spec fails at once, before any cache lookup.
        if (spec == null) throw MissingSpecException(0)
        val resId = spec.resId
        // The default key is replaced by one that depends on the resource and the night mode
        val key = if (cacheKey == DEFAULT_CACHE_KEY) {
            // Night mode is part of the key so that day and night variants of the same resource
            // are cached separately. Example: resource 42 in night mode gives "rawRes_night_42".
            val isNightMode = (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
            "rawRes${if (isNightMode) "_night_" else "_day_"}$resId"
        } else {
            cacheKey
        }
        // The context is held weakly by the loader, while the application context is passed
        // alongside it.
        val loader = RawResLoader(WeakReference(context), context.applicationContext, resId, key)
        var task: CompositionTask? = null
        // A composition that has already finished loading is wrapped in a task, so no new load is
        // needed. A null key skips both caches.
        val cached = if (key == null) null else CompositionCache.instance.get(key)
        if (cached != null) {
            task = CompositionTask(cached)
        }
        val taskCache = CompositionFactory.taskCache
        // An in-flight task for the same key takes priority, so concurrent callers share one load
        // instead of starting duplicates.
        if (key != null && taskCache.containsKey(key)) {
            task = taskCache[key]
        }
        if (task == null) {
            // A new load is registered in taskCache only when there is a key. Its success and
            // failure listeners remove it again, so the map holds only loads that are still
            // running.
            task = CompositionTask(loader)
            if (key != null) {
                // If the task has already finished by the time the listeners are attached, they
                // run and set this flag. Checking the flag keeps a finished task from being added
                // to taskCache, where nothing would ever remove it.
                val resultAlreadyCalled = AtomicBoolean(false)
                task.addListener {
                    taskCache.remove(key)
                    resultAlreadyCalled.set(true)
                }
                task.addFailureListener {
                    taskCache.remove(key)
                    resultAlreadyCalled.set(true)
                }
                if (!resultAlreadyCalled.get()) {
                    taskCache[key] = task
                    // Size 1 means this is the only load in progress, which is when
                    // CompositionFactory.notifyTaskCacheIdle is called.
                    if (taskCache.size == 1) {
                        CompositionFactory.notifyTaskCacheIdle()
                    }
                }
            }
        }
        return task
    }

    @JvmStatic
    fun mapToJsonObject(map: Map<*, *>?): JSONObject? {
        // Keys are cast to String before the try block, so a non-string key throws out of the
        // method. Entries with null values are skipped by ?.let.
        if (map == null) return null
        return JSONObject().also { obj ->
            map.keys.forEach { k ->
                val key = k as String
                try {
                    // Values are converted like listToJsonArray does it. A JSONException from put,
                    // which JSONObject raises for NaN or infinite numbers, drops just that entry
                    // and the loop continues.
                    map[key]?.let {
                        when (it) {
                            is Map<*, *> -> obj.put(key, mapToJsonObject(it))
                            is List<*> -> obj.put(key, listToJsonArray(it))
                            is Number, is Boolean -> obj.put(key, it)
                            else -> obj.put(key, it.toString())
                        }
                    }
                } catch (_: ClassCastException) {
                } catch (_: JSONException) {
                }

            }
        }
    }

    @JvmStatic
    fun Configuration.applyFontWeightAdjustment(target: Typeface?): Typeface? {
        // Font weight adjustment is only available on Android 12 (API 31) and higher. Older
        // versions, an undefined or zero adjustment, and a null target all return null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (fontWeightAdjustment != Configuration.FONT_WEIGHT_ADJUSTMENT_UNDEFINED &&
                fontWeightAdjustment != 0
            ) {
                return target?.run {
                    // Adds the user's adjustment to the typeface weight and clamps the result to
                    // Typeface's valid range of 1..1000. Example: 400 + 300 gives 700, and 900 +
                    // 300 is clamped to 1000.
                    Typeface.create(
                        this,
                        (weight + fontWeightAdjustment).coerceIn(1, 1000),
                        isItalic,
                    )
                }
            }
        }
        return null
    }

    @JvmStatic
    fun JSONObject?.optNonEmptyString(key: String) =
        ComposeUiHelpers.optNonEmptyString(this?.optString(key))

    @JvmStatic
    fun JSONObject.getCurrencyCode(): String? =
        ComposeUiHelpers.optNonEmptyString(optString("currency"))?.takeIf { it.length == 3 }

    @JvmStatic
    fun optNonEmptyString(value: String?): String? {
        return if (value != null && "null" != value && value.isNotEmpty()) value else null
    }

    @JvmStatic
    fun createCoroutineScope(
        name: String,
        corruptionHandler: CorruptionHandler? = null,
    ): PreferencesDelegate = PreferencesDelegate(
        name,
        corruptionHandler,
        DefaultMigrations.instance,
        CoroutineScope(Dispatchers.IO + SupervisorJob())
    )

    @JvmStatic
    @Throws(IOException::class)
    fun readFontMetadata(buffer: MappedByteBuffer): FontMetadata {
        // duplicate() gives this method its own position and byte order, so the caller's buffer is
        // left unchanged. The offsets read below are absolute indices into that buffer.
        val fontBuffer = buffer.duplicate()
        fontBuffer.order(ByteOrder.BIG_ENDIAN)
        fontBuffer.position(fontBuffer.position() + 4) // Ignore sfVersion.
        // The table count is an unsigned 16-bit value. More than 100 tables is rejected as a
        // malformed header before the directory is walked.
        val numOfTable = fontBuffer.getShort().toInt() and 0xFFFF
        if (numOfTable > 100) {
            throw IOException("Cannot read metadata.")
        }
        fontBuffer.position(fontBuffer.position() + 6) // ignore searchRange, entrySelector, rangeshift.

        val tagToSearch = 0x6d657461 // "meta"
        var tableOffset: Long = -1
        // Each table directory record is 16 bytes: tag, checksum, offset and length. Only the tag
        // and the unsigned offset are read, and the scan stops at the first matching tag.
        for (i in 0 until numOfTable) {
            val tag = fontBuffer.getInt()
            fontBuffer.position(fontBuffer.position() + 4) // ignore checkSum
            val offset: Long = fontBuffer.getInt().toLong() and 0xFFFFFFFFL
            fontBuffer.position(fontBuffer.position() + 4) // ignore length
            if (tagToSearch == tag) {
                tableOffset = offset
                break
            }
        }
        if (tableOffset != -1L) {
            // ignore until the table offset.
            fontBuffer.position(fontBuffer.position() + (tableOffset - fontBuffer.position()).toInt())
            fontBuffer.position(fontBuffer.position() + 12) // metadata header
            // The unsigned count of data maps that follow. Each map record is 12 bytes: tag, data
            // offset, length.
            val numberOfMetadataMap = fontBuffer.getInt().toLong() and 0xFFFFFFFFL
            var i = 0
            while (i < numberOfMetadataMap) {
                val tag = fontBuffer.getInt()
                val dataOffset = fontBuffer.getInt().toLong() and 0xFFFFFFFFL
                fontBuffer.getInt() // ignore length

                if (0x456D6A69 == tag || 0x656D6A69 == tag) { // "Emji" or "emji"
                    // The data offset is relative to the start of the table, so tableOffset is
                    // added to get the absolute position.
                    fontBuffer.position((dataOffset + tableOffset).toInt())
                    val metadata = FontMetadata()
                    // The metadata is a little endian flatbuffer whose first int is the root table offset.
                    fontBuffer.order(ByteOrder.LITTLE_ENDIAN)
                    // The flatbuffer root table lies at the current position plus the offset
                    // stored there. Its vtable lies at the root minus the signed offset stored at
                    // the root, and the vtable's first short is its size. The returned metadata
                    // keeps the little-endian buffer.
                    val rootPosition = fontBuffer.position() + fontBuffer.getInt(fontBuffer.position())
                    metadata.byteBuffer = fontBuffer
                    metadata.bufferPosition = rootPosition
                    metadata.vtableStart = rootPosition - fontBuffer.getInt(rootPosition)
                    metadata.vtableSize = fontBuffer.getShort(metadata.vtableStart).toInt()
                    return metadata
                }
                i++
            }
        }
        // Reached when there is no table with the searched tag, or when the table has no map with
        // either searched tag.
        throw IOException("Cannot read metadata.")
    }

    @JvmStatic
    @Composable
    fun rememberFontAssets(
        spec: RawResSpec,
    ): CompositionResult {
        // This callback always returns false, so the load loop below never retries after the first
        // failure.
        val onRetry: suspend (Int, Throwable) -> Boolean = { _, _ -> false }
        val context = LocalContext.current
        // The result object is recreated whenever spec changes, which starts a fresh load for the
        // new spec.
        val result = remember(spec) { mutableStateOf(CompositionResult()) }
        // Calls fetchComposition during composition, so the task is already running and registered
        // in taskCache. The later loadLottieWithFonts call can then pick up that same in-flight
        // task.
        remember(spec, DEFAULT_CACHE_KEY) { fetchComposition(context, spec, DEFAULT_CACHE_KEY) }
        LaunchedEffect(spec, DEFAULT_CACHE_KEY) {
            var failedCount = 0
            var exception: Throwable? = null
            // The first pass always runs because failedCount is 0. After a failure, failedCount is
            // at least 1, so exception is already set when onRetry is called. Example: one failure
            // makes onRetry(1, e) return false, and the loop ends.
            while (!result.value.isComplete && (failedCount == 0 || onRetry(failedCount, exception!!))) {
                try {
                    val composition = loadLottieWithFonts(context, spec, null, "fonts/", ".ttf", DEFAULT_CACHE_KEY)
                    result.value.complete(composition)
                } catch (e: Throwable) {
                    exception = e
                    failedCount++
                }
            }
            // Completes the result with the last error only when no attempt succeeded.
            if (!result.value.isComplete && exception != null) {
                result.value.completeExceptionally(exception)
            }
        }
        return result.value
    }

    @JvmStatic
    suspend fun loadLottieWithFonts(
        context: Context,
        spec: RawResSpec?,
        imageDirectory: String?,
        fontDirectory: String?,
        fontExtension: String?,
        cacheKey: String?,
    ): LottieComposition {
        val task = fetchComposition(context, spec, cacheKey)
        // Suspends until the shared task reports either success or failure. Cancelling the caller
        // stops the wait but not the task itself.
        val composition = suspendCancellableCoroutine<LottieComposition> { cont ->
            task.addListener { cont.resume(it) }
            task.addFailureListener { cont.resumeWithException(it) }
        }
        // Images and fonts are loaded on the IO dispatcher, and only when the composition refers
        // to any.
        if (composition.images.isNotEmpty()) {
            withContext(Dispatchers.IO) {
                LottieAssets.loadImages(composition, context, imageDirectory)
            }
        }
        if (composition.fonts.isNotEmpty()) {
            withContext(Dispatchers.IO) {
                LottieAssets.loadFonts(composition, context, fontDirectory, fontExtension)
            }
        }
        return composition
    }

    @JvmStatic
    fun copyFloatArray(newLength: Int, original: FloatArray): FloatArray {
        // The copy is cut down to newLength or padded with zeros up to it. Example: newLength 2
        // with [1, 2, 3] gives [1, 2]; newLength 4 gives [1, 2, 3, 0]. A negative length is
        // rejected.
        if (newLength < 0) throw IllegalArgumentException()
        if (original.size < 0) throw ArrayIndexOutOfBoundsException()
        val second = Math.min(newLength, original.size)
        val matrix = FloatArray(newLength)
        System.arraycopy(original, 0, matrix, 0, second)
        return matrix
    }

    @JvmStatic
    fun parseColorOrDefault(default: Long, color: String): Long = runCatching {
        Color.parseColor(color)
    }.map { ComposeColor(it) }.getOrNull()?.value?.toLong() ?: default

    @JvmStatic
    suspend fun PendingTask.await(): Result<Any?> = runCatching {
        // Both listeners run on TaskExecutors.main. A failure resumes the coroutine with an
        // exception, which runCatching returns as Result.failure instead of throwing it.
        suspendCoroutine { cont ->
            val executor = TaskExecutors.main
            addSuccessListener(executor) { cont.resume(it) }
            addFailureListener(executor) { cont.resumeWithException(it) }
        }
    }

    @JvmStatic
    fun <R, T> startCoroutineCancellable(block: suspend R.() -> T, receiver: R, completion: Continuation<T>) {
        try {
            // Creates the coroutine without a dispatcher and then intercepts it, so the first
            // resume with Unit goes through the continuation's dispatcher.
            Dispatching.resumeCancellableWith(block.createCoroutineUnintercepted(receiver, completion).intercepted(), Unit, null)
        } catch (e: Throwable) {
            // If starting the coroutine throws, the failure is first delivered to completion and
            // then rethrown, so both the continuation and the caller see it.
            completion.resumeWith(Result.failure(e))
            throw e
        }
    }

    @JvmStatic
    fun writeIntBigEndian(i: Int, out: ByteOutput) {
        // Writes the most significant byte first, and toByte keeps only the low 8 bits of each
        // shift. Example: 0x01020304 is written as 01, 02, 03, 04.
        out.write((i ushr 24).toByte())
        out.write((i ushr 16).toByte())
        out.write((i ushr 8).toByte())
        out.write(i.toByte())
    }

    /**
     * Casts the given [component] holder to the given [tClass] of type [T].
     *
     * The given [component] object must either implement [ComponentMarker] or be a
     * [ComponentManager] whose `component()` leads to one.
     */
    @JvmStatic
    fun <T> castComponent(tClass: Class<T>, component: Any): T =
        when (component) {
            is ComponentMarker ->
                tClass.cast(component)
            is ComponentManager ->
                castComponent(tClass, component.component())
            else ->
                throw IllegalStateException(
                    "Given component holder ${component.javaClass}" +
                        " does not implement ${ComponentMarker::class.java}" +
                        " or ${ComponentManager::class.java}"
                )
        }

    @JvmStatic
    fun formatEventDates(event: Event): String {
        val from = event.from
        val to = event.to
        val res = when {
            from == null && to == null -> ""
            from != null && to != null -> {
                val timeZone = TimeZone.currentSystemDefault()
                val startDate = from.toLocalDateTime(timeZone).toJavaLocalDateTime()
                val endDate = to.toLocalDateTime(timeZone).toJavaLocalDateTime()
                // Only the calendar days are compared. For example, 10:00 to 23:59 on the same day
                // uses the single-date form.
                if (startDate.toLocalDate() != endDate.toLocalDate()) {
                    val formatter = DateFormats.dateTimeFormatter.value
                    val startDateString = formatter.format(startDate)
                    val endDateString = formatter.format(endDate)
                    "$startDateString\n$endDateString"
                } else {
                    val startTime = DateFormats.formatTime(startDate)
                    val endTime = DateFormats.formatTime(endDate)
                    val date = DateFormats.dateFormatter().format(startDate)
                    "$startTime - $endTime, $date"
                }
            }

            from != null -> {
                val startDate = from.toLocalDateTime(TimeZone.currentSystemDefault()).toJavaLocalDateTime()
                DateFormats.dateFormatter().format(startDate)
            }

            to != null -> {
                val endDate = to.toLocalDateTime(TimeZone.currentSystemDefault()).toJavaLocalDateTime()
                DateFormats.dateFormatter().format(endDate)
            }

            else -> ""
        }
        return res
    }

    @JvmStatic
    fun copyPathNodes(x: Array<PathNode>): Array<PathNode> {
        return Array(x.size) { i -> PathNode(x[i]) }
    }

    @JvmStatic
    fun parsePathNodes(path: String): Array<PathNode> {
        val features = ArrayList<PathNode>()
        var start = 0
        var end = 1
        // Scanning starts at index 1, because index 0 is taken to be the first command letter.
        while (end < path.length) {
            // A letter other than an exponent marker starts the next node.
            while (end < path.length) {
                val c = path[end]
                // (c - 'Z') * (c - 'A') <= 0 holds exactly when c lies between 'A' and 'Z', and
                // the same test is done for lowercase letters.
                if (((c - 'Z') * (c - 'A') <= 0 || (c - 'z') * (c - 'a') <= 0) && c != 'e' && c != 'E') {
                    break
                }
                end++
            }
            // Characters up to and including the space are trimmed, so leading and trailing
            // whitespace around a segment is dropped.
            val segment = path.substring(start, end).trim { it <= ' ' }
            if (segment.isNotEmpty()) {
                val floatVal: FloatArray =
                    if (segment[0] != 'z' && segment[0] != 'Z') {
                        try {
                            // The segment length is an upper bound on how many numbers it can
                            // hold; copyFloatArray trims the array to the real count afterwards.
                            val floats = FloatArray(segment.length)
                            var count = 0
                            var startPosition = 1
                            while (startPosition < segment.length) {
                                var isPrevExponent = false
                                var seenDot = false
                                var foundSeparator = false
                                var endWithNegOrDot = false
                                var currentIndex = startPosition
                                while (currentIndex < segment.length) {
                                    when (segment[currentIndex]) {
                                        ' ', ',' -> {
                                            isPrevExponent = false
                                            foundSeparator = true
                                        }

                                        'E', 'e' -> isPrevExponent = true

                                        '-' -> {
                                            // A minus that is not a leading sign or an exponent sign starts a new number.
                                            if (currentIndex != startPosition && !isPrevExponent) {
                                                foundSeparator = true
                                                endWithNegOrDot = true
                                            }
                                            isPrevExponent = false
                                        }

                                        '.' -> {
                                            // A second dot starts a new number.
                                            if (!seenDot) {
                                                seenDot = true
                                            } else {
                                                foundSeparator = true
                                                endWithNegOrDot = true
                                            }
                                            isPrevExponent = false
                                        }

                                        else -> isPrevExponent = false
                                    }
                                    if (foundSeparator) {
                                        break
                                    }
                                    currentIndex++
                                }
                                if (startPosition < currentIndex) {
                                    floats[count] = segment.substring(startPosition, currentIndex).toFloat()
                                    count++
                                }
                                // A minus sign or a second dot is itself the start of the next
                                // number, so parsing resumes on that character. A space or comma
                                // is skipped. Example: in "L5-3", "5" ends at the minus sign and
                                // "-3" is read next.
                                startPosition = if (endWithNegOrDot) currentIndex else currentIndex + 1
                            }
                            copyFloatArray(count, floats)
                        } catch (ex: NumberFormatException) {
                            // The failing segment is added to the message to make a bad number
                            // easy to locate.
                            throw RuntimeException("error in parsing \"$segment\"", ex)
                        }
                    } else {
                        FloatArray(0)
                    }
                features.add(PathNode(segment[0], floatVal))
            }
            start = end
            end++
        }
        // The outer loop stops before handling a final one-character segment such as a trailing
        // "z". It is added here with no numbers. This also makes a path of a single letter produce
        // one node, and an empty path produce none.
        if (end - start == 1 && start < path.length) {
            features.add(PathNode(path[start], FloatArray(0)))
        }

        return features.toTypedArray()
    }

    @JvmStatic
    fun parsePath(path: String): Path {
        val pathNodes: Array<PathNode> = parsePathNodes(path)
        // Only errors from nodesToPath are wrapped here with the whole path. Parse errors from
        // parsePathNodes already carry the failing segment and pass through unchanged.
        return try {
            val p = Path()
            PathNode.nodesToPath(pathNodes, p)
            p
        } catch (e: RuntimeException) {
            throw RuntimeException("Error in parsing $path", e)
        }
    }

    @JvmStatic
    @Composable
    fun PopupHost(
        onDismissRequest: () -> Unit,
        properties: PopupOptions = PopupOptions(),
        content: @Composable () -> Unit,
    ) {
        val view = LocalView.current
        val density = LocalDensity.current
        val layoutDirection = LocalLayoutDirection.current
        val parentComposition = rememberCompositionContext()
        val currentContent by rememberUpdatedState(content)
        // rememberSaveable keeps the same id across configuration changes and process recreation.
        val popupId = rememberSaveable { UUID.randomUUID() }
        // The popup window is rebuilt only when the host view or density changes. Its content
        // reads currentContent, so new content lambdas take effect without recreating the window.
        val popupLayout = remember(view, density) {
            PopupWindowLayout(onDismissRequest, properties, view, layoutDirection, density, popupId).apply {
                composeView.setParentCompositionContext(parentComposition)
                composeView.contentState.value = { currentContent() }
                composeView.createOnAttach = true
                composeView.createComposition()
            }
        }
        // Leaving the composition, or replacing the layout, dismisses the window so it does not
        // outlive its host.
        DisposableEffect(popupLayout) {
            onDispose { popupLayout.dismiss() }
        }
        // Runs after each successful recomposition and pushes the latest callback, options and
        // layout direction to the existing window.
        SideEffect {
            popupLayout.update(onDismissRequest, properties, layoutDirection)
        }
    }

    @JvmStatic
    @Composable
    fun PaymentFormContent(
        enabled: Boolean,
        selectedPaymentMethodCode: String,
        formElements: List<*>,
        formArguments: FormArguments,
        usBankAccountFormArguments: BankAccountFormArguments,
        horizontalPadding: Dp,
        onFormFieldValuesChanged: (Any?) -> Unit,
        onInteractionEvent: () -> Unit,
    ) {
        // Saved across recreation so FormElements receives a stable id for the lifetime of this
        // form.
        val uuid = rememberSaveable { UUID.randomUUID().toString() }
        Box(
            modifier = Modifier
                .testTag("FORM_ELEMENT_UI")
                .pointerInput("AddPaymentMethod") {
                    // requireUnconsumed = false means the first touch counts as an interaction
                    // even when a child field consumes it. Gaining focus, for example from the
                    // keyboard, counts as an interaction too.
                    awaitEachGesture {
                        awaitFirstDown(requireUnconsumed = false)
                        onInteractionEvent()
                    }
                }
                .onFocusEvent { if (it.isFocused) onInteractionEvent() }
        ) {
            // The codes "us_bank_account" and "link" use the bank account form. Every other code
            // renders the generic form elements.
            if (selectedPaymentMethodCode != "us_bank_account" && selectedPaymentMethodCode != "link") {
                FormElementsUi.FormElements(
                    uuid,
                    formArguments,
                    enabled,
                    onFormFieldValuesChanged,
                    formElements,
                    Modifier.padding(horizontal = horizontalPadding),
                )
            } else {
                BankAccountFormUi.BankAccountForm(
                    formArguments,
                    usBankAccountFormArguments,
                    Modifier.padding(horizontal = horizontalPadding),
                )
            }
        }
    }

    @JvmStatic
    @Composable
    fun MapHost(
        modifier: Modifier,
        mergeDescendants: Boolean = false,
        cameraPositionState: CameraState,
        contentDescription: String? = null,
        mapOptionsFactory: () -> Any? = MapOptionsFactory(1),
        properties: MapProperties,
        uiSettings: MapUiSettings,
        indoorStateChangeListener: IndoorStateListener = IndoorStateListener.NONE,
        onMapClick: ((Any?) -> Unit)? = null,
        onMapLongClick: ((Any?) -> Unit)? = null,
        onMapLoaded: (() -> Unit)? = null,
        onMyLocationButtonClick: (() -> Any?)? = null,
        onMyLocationClick: ((Any?) -> Unit)? = null,
        onPOIClick: ((Any?) -> Unit)? = null,
        contentPadding: PaddingValues,
        colorScheme: MapColors? = null,
        content: @Composable () -> Unit,
    ) {
        // Previews cannot host the map view.
        if (LocalInspectionMode.current) {
            Box(modifier = modifier)
            return
        }
        // The listeners and the updater state are created once. Their fields are overwritten on
        // every recomposition, so the map view always sees current values without being rebuilt.
        val clickListeners = remember { MapClickListeners() }
        clickListeners.indoorStateChangeListener = indoorStateChangeListener
        clickListeners.onMapClick = onMapClick
        clickListeners.onMapLongClick = onMapLongClick
        clickListeners.onMapLoaded = onMapLoaded
        clickListeners.onMyLocationButtonClick = onMyLocationButtonClick
        clickListeners.onMyLocationClick = onMyLocationClick
        clickListeners.onPOIClick = onPOIClick
        val mapUpdaterState = remember {
            MapUpdaterState(
                mergeDescendants,
                contentDescription,
                cameraPositionState,
                contentPadding,
                properties,
                uiSettings,
                colorScheme?.value,
            )
        }
        mapUpdaterState.mergeDescendants = mergeDescendants
        mapUpdaterState.contentDescription = contentDescription
        mapUpdaterState.cameraPositionState = cameraPositionState
        mapUpdaterState.contentPadding = contentPadding
        mapUpdaterState.locationSource = null
        mapUpdaterState.mapProperties = properties
        mapUpdaterState.mapUiSettings = uiSettings
        mapUpdaterState.mapColorScheme = colorScheme?.value
        // The parent composition, the latest content and the job holder are passed into bind so
        // the view can subcompose map content as a child of this composition.
        val parentComposition = rememberCompositionContext()
        val currentContent = rememberUpdatedState(content)
        val subcompositionJob = remember { mutableStateOf<Any?>(null) }
        val mapScope = rememberCoroutineScope()
        // The factory creates the view once, using the options from mapOptionsFactory. update
        // rebinds it after each recomposition, and onRelease lets the view free its resources when
        // it leaves the composition.
        AndroidView(
            factory = { context -> MapHostView(context, mapOptionsFactory()) },
            modifier = modifier,
            onReset = {},
            onRelease = { it.release() },
            update = {
                it.bind(mapScope, mapUpdaterState, parentComposition, clickListeners, subcompositionJob, currentContent)
            },
        )
    }

    @JvmStatic
    @Composable
    fun SignupSection(
        linkConfiguration: LinkConfiguration?,
        signupMode: SignupMode?,
        enabled: Boolean,
        horizontalPadding: Dp,
        onStateChanged: (Any?) -> Unit,
    ) {
        // Nothing is shown unless both values are present. Mode ordinal 0 selects the inline
        // signup and ordinal 1 the optional signup; any other ordinal renders nothing.
        if (linkConfiguration != null && signupMode != null) {
            when (signupMode.ordinal) {
                0 -> P6.SignupViews.InlineSignup(
                    linkConfiguration,
                    enabled,
                    onStateChanged,
                    Modifier.padding(horizontal = horizontalPadding).fillMaxWidth(),
                )

                1 -> Q6.SignupViews.OptionalSignup(
                    linkConfiguration,
                    enabled,
                    onStateChanged,
                    Modifier.padding(horizontal = horizontalPadding).fillMaxWidth(),
                )

                else -> {}
            }
        }
    }

    @JvmStatic
    @Composable
    fun PhotoSourceDialog(
        hasPhoto: Boolean,
        onDismissRequest: () -> Unit,
        onTakePhoto: () -> Unit,
        onChooseFromGallery: () -> Unit,
        onRemovePhoto: () -> Unit,
    ) {
        // The only confirm button is a cancel that calls onDismissRequest. The photo actions are
        // offered in the body instead.
        AlertDialog(
            onDismissRequest = onDismissRequest,
            confirmButton = {
                TextButton(onClick = onDismissRequest) {
                    Text(stringResource(android.R.string.cancel))
                }
            },
            title = { PhotoDialogTitle() },
            text = { PhotoDialogOptions(onTakePhoto, onDismissRequest, onChooseFromGallery, hasPhoto, onRemovePhoto) },
            containerColor = AppColors.dialogBackground(),
        )
    }

    @JvmStatic
    @Composable
    fun NewsScreen(
        pagingItems: LazyPagingItems<*>,
        onNewsClick: NewsClickHandler,
        onBackPressed: () -> Unit,
    ) {
        // The scaffold's inner padding is passed to the list so items are not drawn under the top
        // bar.
        Scaffold(
            topBar = { NewsTopBar(onBackPressed) },
            content = { padding -> NewsList(Modifier.padding(padding), pagingItems, onNewsClick) },
        )
    }

    @JvmStatic
    @Composable
    fun NewsRoute(
        viewModel: NewsViewModel = hiltViewModel(),
        onBackPressed: () -> Unit,
        onNewsClick: NewsClickHandler,
    ) {
        // collectAsLazyPagingItems turns the view model's paging flow into items that load more
        // pages as the list reads them.
        NewsScreen(viewModel.pagedNews.collectAsLazyPagingItems(), onNewsClick, onBackPressed)
    }

    @JvmStatic
    @Composable
    fun PaymentMethodsForm(
        enabled: Boolean,
        supportedPaymentMethods: List<SupportedPaymentMethod>,
        selectedItemCode: String,
        formElements: List<*>,
        signupMode: SignupMode?,
        linkConfiguration: LinkConfiguration?,
        onItemSelectedListener: (SupportedPaymentMethod) -> Unit,
        onLinkSignupStateChanged: (Any?) -> Unit,
        formArguments: FormArguments,
        usBankAccountFormArguments: BankAccountFormArguments,
        onFormFieldValuesChanged: (Any?) -> Unit,
        modifier: Modifier = Modifier,
        onInteractionEvent: () -> Unit = {},
    ) {
        val context = LocalContext.current
        val imageLoader = remember { PaymentIconLoader(context.applicationContext) }
        val horizontalPadding = dimensionResource(2131166180)
        // selectedItemCode must match the code of one of the methods. Otherwise indexOf returns -1
        // and the lookup on the next statement throws.
        val selectedIndex = remember(selectedItemCode, supportedPaymentMethods) {
            supportedPaymentMethods.map { it.code }.indexOf(selectedItemCode)
        }
        val selectedItem = remember(selectedIndex, supportedPaymentMethods) {
            supportedPaymentMethods[selectedIndex]
        }
        Column(modifier = modifier.fillMaxWidth()) {
            // The selector is shown only when there is more than one method to choose from. With a
            // single method the form is shown directly.
            if (supportedPaymentMethods.size > 1) {
                MethodSelector.PaymentMethodSelector(
                    supportedPaymentMethods,
                    selectedIndex,
                    enabled,
                    onItemSelectedListener,
                    imageLoader,
                    Modifier.padding(bottom = 12.dp),
                    null,
                )
            }
            PaymentFormContent(
                enabled,
                selectedItem.code,
                formElements,
                formArguments,
                usBankAccountFormArguments,
                horizontalPadding,
                onFormFieldValuesChanged,
                onInteractionEvent,
            )
            // The signup section appears below the form and renders only when it has both a
            // configuration and a mode.
            SignupSection(linkConfiguration, signupMode, enabled, horizontalPadding, onLinkSignupStateChanged)
        }
    }

    @JvmStatic
    @Composable
    fun PaymentMethodsScreen(
        modifier: Modifier,
        actions: PaymentMethodsActions,
        state: PaymentMethodsState,
    ) {
        ConstraintLayout(
            modifier = modifier.fillMaxWidth().wrapContentHeight().systemBarsPadding(),
        ) {
            PaymentMethodsContent(state, actions)
        }
    }

    @JvmStatic
    @Composable
    fun PaymentMethodsRoute(
        modifier: Modifier = Modifier,
        viewModel: PaymentMethodsViewModel = hiltViewModel(),
        navigator: Navigator,
    ) {
        // Collection pauses while the lifecycle is below STARTED, so updates made in the
        // background are not rendered.
        val state = viewModel.state.collectAsStateWithLifecycle()
        // Runs on every ON_START, so the list is reloaded each time the screen becomes visible
        // again, not only the first time.
        LifecycleEventEffect(Lifecycle.Event.ON_START) { viewModel.loadPaymentMethods() }
        PaymentMethodsScreen(
            modifier,
            PaymentMethodsActions(
                { method -> viewModel.selectPaymentMethod(method, navigator) },
                { method -> viewModel.deletePaymentMethod(method) },
            ),
            state.value,
        )
    }

    @JvmStatic
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun PersonalDetailsRoute(
        modifier: Modifier = Modifier,
        viewModel: PersonalDetailsViewModel = hiltViewModel(),
        navigator: PersonalDetailsNavigator,
    ) {
        val context = LocalContext.current
        val showAddressSheet = remember { mutableStateOf(false) }
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // The picker and permission launchers both forward their result to photoLauncher, and the
        // view model receives only photoLauncher's result. The dialog's choices therefore all end
        // in updatePhoto.
        val photoLauncher = rememberLauncherForActivityResult(ActivityContract(2)) { viewModel.updatePhoto(it) }
        val pickerLauncher = rememberLauncherForActivityResult(ActivityContract(10)) { photoLauncher.launch(it) }
        val permissionLauncher = rememberLauncherForActivityResult(ActivityContract(15)) { photoLauncher.launch(it) }
        val formState by viewModel.formState.collectAsStateWithLifecycle()
        val profile by viewModel.profile.collectAsStateWithLifecycle()
        val photoUrl by viewModel.photoUrl.collectAsStateWithLifecycle()
        val showPhotoDialog = remember { mutableStateOf(false) }
        if (showPhotoDialog.value) {
            PhotoSourceDialog(
                hasPhoto = photoUrl.isNotEmpty(),
                onDismissRequest = { showPhotoDialog.value = false },
                onTakePhoto = { permissionLauncher.launch(null) },
                onChooseFromGallery = { pickerLauncher.launch(null) },
                onRemovePhoto = { viewModel.removePhoto() },
            )
        }
        PersonalDetailsScreen(
            modifier,
            profile,
            photoUrl,
            formState,
            TopBarActions(navigator, { viewModel.saveDetails() }, { showPhotoDialog.value = true }),
            FormActions(
                { viewModel.updateFirstName(it) },
                { viewModel.updateLastName(it) },
                { viewModel.updatePhone(it) },
                { showAddressSheet.value = true },
            ),
        )
        if (showAddressSheet.value) {
            // These states are remembered inside the if block, so they are dropped when the sheet
            // closes. The query starts from initialQuery again each time the sheet opens.
            // sheetState is declared outside the block and keeps its state.
            val scope = rememberCoroutineScope()
            val addressItems = viewModel.addressResults.collectAsLazyPagingItems()
            val query = remember { mutableStateOf(viewModel.initialQuery) }
            ModalBottomSheet(
                onDismissRequest = { showAddressSheet.value = false },
                modifier = modifier.fillMaxWidth(),
                sheetState = sheetState,
                shape = RoundedCornerShape(8),
                containerColor = AppColors.sheetBackground(),
                dragHandle = null,
            ) {
                AddressSearchSheet(addressItems, query, scope, viewModel, sheetState, showAddressSheet)
            }
        }
    }

    /**
     * The defaults let the screen be composed with no data or callbacks, for example in a preview.
     */
    @JvmStatic
    @Composable
    fun PersonalDetailsScreen(
        modifier: Modifier = Modifier,
        profile: ProfileDetails? = null,
        photoUrl: String = "",
        formState: PersonalDetailsState = PersonalDetailsState(),
        topBarActions: TopBarActions = TopBarActions(),
        formActions: FormActions = FormActions(
            DefaultFieldCallbacks.onFirst,
            DefaultFieldCallbacks.onSecond,
            DefaultFieldCallbacks.onThird,
            DefaultActions.onClick,
        ),
    ) {
        val snackbarHostState = remember { SnackbarHostState() }
        val context = LocalContext.current
        // Restarts whenever profile changes, so each new profile value can trigger its own
        // snackbar message.
        LaunchedEffect(profile) {
            PersonalDetailsMessages.show(profile, snackbarHostState, context)
        }
        Scaffold(
            topBar = { PersonalDetailsTopBar(profile, topBarActions, photoUrl) },
            snackbarHost = { SnackbarHost(snackbarHostState) },
            content = { padding ->
                PersonalDetailsForm(modifier.padding(padding), profile, formState, formActions)
            },
        )
    }

    @JvmStatic
    @Composable
    fun RemoteImage(
        modifier: Modifier,
        url: String,
        crossfadeEnabled: Boolean = true,
        placeholder: Boolean? = null,
        size: Pair<Dp, Dp>? = null,
        loading: (@Composable (Any?) -> Unit)? = null,
        error: (@Composable (Any?) -> Unit)? = null,
        contentScale: ContentScale,
    ) {
        val builder = ImageRequestBuilder(LocalContext.current)
        // The requested size is converted from dp to pixels with the current density. Without a
        // size, the builder's default sizing is used.
        if (size != null) {
            val density = LocalDensity.current
            builder.size(with(density) { size.first.roundToPx() }, with(density) { size.second.roundToPx() })
        }
        builder.data = url
        builder.crossfade(crossfadeEnabled)
        AsyncImageUi.SubcomposeImage(
            builder.build(),
            modifier,
            { state -> loading?.invoke(state) },
            null,
            { state -> error?.invoke(state) },
            null,
            null,
            null,
            null,
            contentScale,
            0f,
            null,
            0,
        )
    }

    @JvmStatic
    @Composable
    fun SectionRow(
        enabled: Boolean,
        controller: RowController,
        hiddenIdentifiers: Set<*>,
        lastTextFieldIdentifier: IdentifierSpec?,
    ) {
        // Hidden fields are removed first, so weights, focus directions and dividers are all based
        // on the visible fields only.
        val visibleFields = (controller.fields as List<SectionField>).filter {
            !hiddenIdentifiers.contains(it.identifier())
        }
        // All dividers share this height, which each field updates when it is measured. Dividers
        // start at 0.dp and take the measured height on the next recomposition.
        val dividerHeight = remember { mutableStateOf(0.dp) }
        val density = LocalDensity.current
        if (visibleFields.isNotEmpty()) {
            Row(modifier = Modifier.fillMaxWidth()) {
                visibleFields.forEachIndexed { index, field ->
                    val nextFocusDirection = if (index == visibleFields.lastIndex) FocusDirection.Down else FocusDirection.Right
                    val previousFocusDirection = if (index == 0) FocusDirection.Up else FocusDirection.Left
                    SectionFieldUi.SectionFieldElement(
                        enabled,
                        field,
                        Modifier
                            .weight(1.0f / visibleFields.size, fill = true)
                            .onSizeChanged { dividerHeight.value = with(density) { it.height.toDp() } },
                        hiddenIdentifiers,
                        lastTextFieldIdentifier,
                        nextFocusDirection,
                        previousFocusDirection,
                    )
                    // Dividers go only between fields, so n fields get n - 1 dividers.
                    if (index != visibleFields.lastIndex) {
                        Divider(
                            modifier = Modifier
                                .height(dividerHeight.value)
                                .width(ThemeAccess.shapes().borderStrokeWidth),
                            color = ThemeAccess.colors().componentDivider,
                        )
                    }
                }
            }
        }
    }

    @JvmStatic
    @Composable
    fun BottomActionButton(onClick: () -> Unit) {
        // The navigation bar padding keeps the button above the system navigation bar.
        AppButtons.ActionButton(
            modifier = Modifier.navigationBarsPadding().fillMaxWidth(),
            text = stringResource(2131952631),
            iconRes = 2131231031,
            onClick = onClick,
            content = ButtonDefaults.trailing,
        )
    }

    @JvmStatic
    @Composable
    fun NewsList(
        modifier: Modifier,
        pagingItems: LazyPagingItems<*>,
        onNewsClick: NewsClickHandler,
    ) {
        LazyColumn(modifier = modifier) {
            // Reading pagingItems[index] lets the paging library know which items are in use, so
            // it can load more pages as the list scrolls. The item can be null when it is a
            // placeholder.
            items(pagingItems.itemCount) { index ->
                NewsListItem(pagingItems[index], onNewsClick)
            }
        }
    }

    @JvmStatic
    @Composable
    fun PopupContentLayout(modifier: Modifier, content: @Composable () -> Unit) {
        // Measurement and placement of the children are handled entirely by StackMeasurePolicy.
        Layout(content = content, modifier = modifier, measurePolicy = StackMeasurePolicy)
    }

    @JvmStatic
    @Composable
    fun ActionCard(
        @StringRes textRes: Int,
        containerColor: ComposeColor = AppColors.cardBackground(),
        onClick: () -> Unit,
    ) {
        Card(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(12),
        ) {
            // containerColor is painted as the text's background. The Card keeps its own default
            // container color.
            Text(
                text = stringResource(textRes),
                modifier = Modifier.fillMaxWidth().background(containerColor),
            )
        }
    }
}
