/*
 * Adapts one mutable target object to many unrelated callback, serializer, cache and listener
 * interfaces. Each constructor chooses what target holds, and each method casts target to the one
 * type it needs and forwards to it. The constructor used and the methods later called must
 * therefore agree on target's type, or the cast throws ClassCastException.
 * registerBreadcrumbHandler also replaces target after construction, which changes the instance's
 * role. registerListener wraps a listener in a fresh adapter, so one instance can act on behalf of
 * another.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.util.sync

import analytics.AnalyticsEventReceiver
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Parcel
import android.os.RemoteException
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import audio.AudioRenderer
import audio.AudioErrorRunnable
import bitmaps.BitmapUtils
import breadcrumb.BreadcrumbSource
import buffer.BufferedSink
import buffer.BufferedSource
import buffer.SinkOutputStream
import buffer.SourceInputStream
import flow.TransformFlow
import cluster.MarkerManager
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.material.appbar.AppBarLayout
import config.SourceConfig
import crash.BreadcrumbEvent
import crash.BreadcrumbRecorder
import datastore.SourceSerializer
import dispatch.AppDispatchers
import drm.ResultBuilder
import drm.SessionManager
import extractor.ExtractorInput
import flowmap.SnapshotFlow
import fooddb.FoodQueryCallable
import framefilter.FramePredicate
import id3.Id3Parser
import ipc.BinderProxy
import java.io.EOFException
import java.io.File
import java.io.IOException
import java.util.Objects
import java.util.concurrent.Callable
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import maps.MarkerDragListener
import mapmodel.MarkerEvent
import mapui.DragPhase
import mapui.MarkerHolder
import mapui.MarkerItem
import media.FlagSetBuilder
import media.MediaLog
import media.ParsableBytes
import memory.MemoryCacheStore
import memory.MemoryKey
import memory.MemoryValue
import app.menus.MenuRepository
import metadata.Id3Tag
import options.OptionSet
import org.json.JSONException
import org.json.JSONObject
import playback.DisplayListener
import playback.MediaSourceItem
import querypool.QueryPool
import roomflow.RoomFlows
import storage.CorruptionException
import storage.CorruptionHandler
import storage.Serializer
import tasks.OnSuccessCallback
import tasks.TaskContinuation
import video.DisplayHelper
import viewcompat.Insets
import viewcompat.InsetsListener
import wallet.ParcelWriter
import wallet.PaymentRequest
import wallet.ResultStub
import wallet.WalletClient
import walletdata.MaskedWalletRequest
import weakcache.WeakMemoryCache

class ServiceAdapter : RemoteCall, MarkerDragListener, SourceSerializer, TaskContinuation,
    BreadcrumbSource, AnalyticsEventReceiver, CorruptionHandler, DisplayHelper, OnSuccessCallback,
    InfoWindowClickListener, MemoryCacheStore, InsetsListener {

    @JvmField
    var target: Any? = null

    /**
     * Leaves target null until a method or outside code sets it.
     */
    constructor()

    constructor(target: Any?) {
        this.target = target
    }

    /**
     * Picks target by kind: 8 gives a CopyOnWriteArrayList, 12 an AtomicInteger at zero, 13 an
     * empty FlagSetBuilder used by addIf, 24 a plain Object, and 27 a 10-byte ParsableBytes used
     * by readId3Tag. Any other value gives a PaymentRecordStore, used by registerListener.
     */
    constructor(kind: Int) {
        when (kind) {
            8 -> {
                target = CopyOnWriteArrayList<Any?>()
            }

            12 -> {
                target = AtomicInteger(0)
            }

            13 -> {
                target = FlagSetBuilder(0)
            }

            24 -> {
                target = Any()
            }

            27 -> {
                target = ParsableBytes(10)
            }

            else -> {
                target = PaymentRecordStore()
            }
        }
    }

    /**
     * Takes a private copy, so later writes to the caller's array do not reach target.
     */
    constructor(arg: ByteArray) : this() {
        val stageA = arg.size
        val subSet = ByteArray(stageA)

        System.arraycopy(
            arg,
            0,
            subSet,
            0,
            stageA
        )

        target = subSet
    }

    /**
     * Keeps the appid preferences as target. It uses a marker file in the no-backup directory,
     * which Android leaves out of backups, to detect a restore.
     */
    constructor(context: Context) : this() {
        val sharedPreferences =
            context.getSharedPreferences("com.google.android.gms.appid", 0)
        target = sharedPreferences
        val dir = ContextCompat.getNoBackupFilesDir(context)
        val file = File(
            dir,
            "com.google.android.gms.appid-no-backup"
        )
        // If the marker is missing, is created now, and the preferences already hold data, the
        // code treats that data as restored from a backup and clears it. On a fresh install the
        // preferences are empty, so nothing is cleared.
        if (!file.exists()) {
            try {
                if (file.createNewFile()) {
                    val empty = synchronized(this) {
                        sharedPreferences.all.isEmpty()
                    }
                    if (!empty) {
                        Log.i(
                            "FirebaseMessaging",
                            "App restored, clearing state"
                        )
                        synchronized(this) {
                            sharedPreferences.edit()
                                .clear()
                                .commit()
                        }
                    }
                }
            } catch (ioe: IOException) {
                // Level 3 is Log.DEBUG. A failure to create the marker is only logged, and the
                // preferences are kept as they are.
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + ioe.message)
                }
            }
        }
    }

    constructor(function: (CorruptionException) -> Any?) : this() {
        target = function
    }

    override fun onApplyWindowInsets(
        inset: View, base: Insets
    ): Insets {
        // target must be the AppBarLayout whose insets this listener tracks.
        val bar = target as AppBarLayout

        var inst: Insets? = null
        // Insets are recorded only when the bar fits system windows; otherwise null is stored.
        if (bar.fitsSystemWindows) {
            inst = base
        }
        val equal = Objects.equals(
            bar.lastInsets,
            inst
        )
        // Relayout runs only when the recorded insets change, so identical insets do not trigger
        // repeated layout passes.
        if (!equal) {
            bar.lastInsets = inst
            val flag: Boolean

            // The bar draws itself only when it has a status-bar foreground and a positive top
            // inset to paint it in. Otherwise setWillNotDraw(true) skips its drawing.
            if (bar.statusBarForeground != null && bar.getTopInset() > 0) {
                flag = false
            } else {
                flag = true
            }
            bar.setWillNotDraw(flag)
            bar.requestLayout()
        }
        // base is returned unchanged, so children still receive the full insets.
        return base
    }

    /**
     * Sends a payment-data request over Binder. rd supplies the extras and the client, second
     * receives the result, and target must hold the MaskedWalletRequest.
     */
    override fun requestPaymentData(
        rd: Any?, second: Any?
    ) {
        val request = rd as PaymentRequest
        val callback = second as PaymentCallback
        val req = target as MaskedWalletRequest
        val handle = request.extras()
        handle.putBoolean(
            "com.google.android.gms.wallet.EXTRA_USING_AUTO_RESOLVABLE_RESULT",
            true
        )
        val successStub = ResultStub(
            callback, 1
        )
        try {
            val extreme: BinderProxy = request.client() as WalletClient
            val check: Parcel = Parcel.obtain()
            // The parcel is written in this order: interface token, request, extras, then the
            // callback binder.
            check.writeInterfaceToken(extreme.descriptor)
            ParcelWriter.write(check, req)
            ParcelWriter.write(check, handle)
            check.writeStrongBinder(successStub)
            try {
                // Flag 1 is IBinder.FLAG_ONEWAY, so transact returns without waiting and needs no
                // reply parcel. The result arrives later through the stub.
                extreme.binder.transact(
                    19,
                    check,
                    null,
                    1
                )
            } finally {
                // The parcel is recycled even when transact throws.
                check.recycle()
            }
        } catch (boundRemoteService: RemoteException) {
            Log.e(
                "WalletClientImpl",
                "RemoteException getting payment data",
                boundRemoteService
            )
            val status = Status.RESULT_INTERNAL_ERROR
            val emptyExtras = Bundle.EMPTY
            // On a RemoteException the callback still receives an internal-error status with no
            // data, so it is not left without a result.
            successStub.onResult(status, null)
        }
    }

    override val defaultValue: Any?
        get() = (target as Serializer).defaultValue

    /**
     * Replaces target with the recorder, which switches this instance into the role logBreadcrumb
     * expects.
     */
    override fun registerBreadcrumbHandler(handler: BreadcrumbRecorder) {
        target = handler
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }

    override fun register(listener: DisplayListener) {
        // The listener is told the current default display at once, at registration.
        listener.onDefaultDisplayChanged((target as WindowManager).defaultDisplay)
    }

    override fun set(key: MemoryKey, bitmap: Bitmap, extras: Map<*, *>) {
        // The bitmap's allocated byte count is computed here and passed to the weak cache as the
        // entry's size.
        val size = BitmapUtils.allocationByteCountCompat(bitmap)
        (target as WeakMemoryCache).set(key, bitmap, extras, size)
    }

    /**
     * Finds the MarkerItem whose id equals the event, sets its flag, moves its state to the
     * event's position and marks the phase as DRAG. The start and end handlers below use the same
     * search.
     */
    override fun onMarkerDrag(eventType: MarkerEvent) {
        val holder = target as MarkerHolder

        for (element in holder.items) {
            if (element !is MarkerItem) {
                continue
            }
            if (element.id != eventType) {
                continue
            }
            val marker = eventType.position()
            val flag = java.lang.Boolean.TRUE
            val markers = element.state
            markers.flag.value = flag
            markers.update(marker)
            markers.phase.value = DragPhase.DRAG

            if (Unit.equals(java.lang.Boolean.TRUE)) break
        }
    }

    override fun get(key: MemoryKey): MemoryValue? = null

    /**
     * Passes the exception to the function given to the constructor and returns that function's
     * result.
     */
    override fun handleCorruption(exception: CorruptionException): Any? {
        @Suppress("UNCHECKED_CAST")
        return (target as (CorruptionException) -> Any?).invoke(exception)
    }

    /**
     * Does nothing until a recorder is registered. The message is a fixed prefix followed by the
     * event JSON, stamped with the milliseconds since the recorder's session started, and it is
     * submitted to the sink's worker.
     */
    override fun logBreadcrumb(handle: Bundle, attribute: String) {
        val breadcrumb = target as BreadcrumbRecorder?
        if (breadcrumb == null) return
        try {
            val buf = StringBuilder()
            buf.append("\$A\$:")
            buf.append(
                bundleToEventJson(handle, attribute)
            )
            val event = breadcrumb.session
            val eventDuration = System.currentTimeMillis() - event.startTime
            val manager = event.sink
            val eventa = BreadcrumbEvent(
                manager,
                eventDuration,
                buf.toString()
            )
            manager.worker.submit(eventa)
        } catch (je: JSONException) {
            Log.w(
                "FirebaseCrashlytics",
                "Unable to serialize Firebase Analytics event to breadcrumb.",
                null
            )
        }
    }

    override fun clear() {}

    override fun onInfoWindowClick(marker: MarkerEvent) {
        target as MarkerManager
    }

    override suspend fun readFrom(source: BufferedSource): Any? {
        // Wraps the buffered source as an InputStream so a stream-based Serializer can read it;
        // writeTo does the same for output.
        return (target as Serializer).readFrom(SourceInputStream(source, 1))
    }

    override suspend fun writeTo(value: Any?, sink: BufferedSink) {
        (target as Serializer).writeTo(value, SinkOutputStream(sink, 1))
    }

    override fun onMarkerDragStart(eventType: MarkerEvent) {
        val holder = target as MarkerHolder

        for (element in holder.items) {
            if (element !is MarkerItem) {
                continue
            }
            if (element.id != eventType) {
                continue
            }
            val marker = eventType.position()
            val flag = java.lang.Boolean.TRUE
            val markers = element.state
            markers.flag.value = flag
            markers.update(marker)
            markers.phase.value = DragPhase.START

            if (Unit.equals(java.lang.Boolean.TRUE)) break
        }
    }

    override fun trimMemory(level: Int) {}

    /**
     * Unlike the other drag handlers, this one sets the flag back to false after applying the
     * final position, before the phase becomes END.
     */
    override fun onMarkerDragEnd(model: MarkerEvent) {
        val app = target as MarkerHolder

        for (user in app.items) {
            if (user !is MarkerItem) continue
            if (user.id != model) continue

            val pos = model.position()
            val bool = java.lang.Boolean.TRUE
            val state = user.state
            state.flag.value = bool
            state.update(pos)

            val readBool = java.lang.Boolean.FALSE

            state.flag.value = readBool
            state.phase.value = DragPhase.END

            if (Unit.equals(java.lang.Boolean.TRUE)) {
                break
            }
        }
    }

    /**
     * The result carries no value; only completion is forwarded to the listener held in target.
     */
    override fun onSuccess(result: Any?) {
        val unused = result as Void?
        (target as CompletionListener).onComplete()
    }

    override fun then(task: Task<*>): Any? {
        // The task's result is ignored; the continuation's value is whatever the Callable in
        // target returns.
        return (target as Callable<*>).call()
    }

    /**
     * Adds flag to the builder in target only when condition is true; false leaves the set
     * unchanged.
     */
    fun addIf(flag: Int, condition: Boolean) {
        val builder = target as FlagSetBuilder
        if (condition) {
            builder.add(flag)
        }
    }

    fun sessionManagerFor(item: MediaSourceItem): SessionManager {
        item.configuration!!
        item.configuration!!
        return SessionManager.NONE
    }

    /**
     * Returns a flow of the foods linked to the given menu and category, highest availability
     * first. The flow is built over both tables the query reads, and flowOn runs the upstream work
     * on the background dispatcher.
     */
    fun getFoodsByMenuAndCategory(
        mId: String, cId: String
    ): Flow<*> {
        val menuRepository = target as MenuRepository
        val stage = menuRepository.foodDao
        val sql = """
            SELECT `id`, `business_id`, `name`, `fee_ids`, `photo`, `photoW150`, `media`, `options`, `dietary_ids`, `weight`, `ingredients`, `price`, `description`, `calories`, `availability`, `allergen_ids`, `size`, `sizeUnit`, `vegetarianism`, `spicy_level`, `food_categories` FROM (SELECT * FROM food f INNER JOIN cross_ref_food_and_category ref ON ref.food_id = f.id WHERE ref.menu_id =? AND ref.category_id =? ORDER BY f.availability DESC)
            """.trimIndent()
        val query = QueryPool.acquire(
            2, sql
        )
        // Placeholders are 1-based: index 1 binds the menu id and index 2 the category id.
        query.bindString(1, mId)
        query.bindString(2, cId)

        val tables = arrayOf(
            "food", "cross_ref_food_and_category"
        )
        val options = FoodQueryCallable(stage, query, 3)
        val tableFlow = RoomFlows.createFlow(stage.database, false, tables, options)

        val mapped = SnapshotFlow(tableFlow, 15)

        val roomList = TransformFlow(
            mapped,
            this,
            cId,
            2
        )

        return roomList.flowOn(AppDispatchers.background)
    }

    /**
     * Logs the error, then posts it to the renderer's event dispatcher handler, so it is delivered
     * on that handler's thread. With no handler, the error is only logged.
     */
    fun onAudioSinkError(x: Exception) {
        MediaLog.error(
            "MediaCodecAudioRenderer",
            "Audio sink error",
            x
        )
        val renderer = target as AudioRenderer
        val audioRendererEventListenerDispatcher = renderer.eventDispatcher
        val handler = audioRendererEventListenerDispatcher.handler as Handler?
        if (handler != null) {
            handler.post(
                AudioErrorRunnable(
                    audioRendererEventListenerDispatcher, x, 6
                )
            )
        }
    }

    fun registerListener(listener: CompletionListener) {
        // The listener is wrapped in a new adapter whose onSuccess calls onComplete, and that
        // adapter is registered with the store on the shared callback executor.
        val adapter = ServiceAdapter(listener)
        val executor = CallbackExecutors.executor
        (target as PaymentRecordStore).addListener(executor, adapter)
    }

    /**
     * Peeks every consecutive ID3 tag at the start of the input, decodes only the first, and
     * leaves the peek position just past all of them. target must be a ParsableBytes with room for
     * the 10-byte header, as the kind-27 constructor creates.
     */
    fun readId3Tag(
        attach: ExtractorInput, boundAll: FramePredicate
    ): Id3Tag? {
        val dshift = target as ParsableBytes

        var tags: Id3Tag? = null

        var bytesRead = 0

        while (true) {
            try {
                // Running out of input before a full 10-byte header ends the scan normally.
                attach.peekFully(
                    0,
                    10,
                    false,
                    dshift.data
                )
            } catch (eof: EOFException) {
                break
            }
            dshift.setPosition(0)
            // 4801587 is "ID3" read as a 24-bit big-endian value
            if (dshift.readUnsignedInt24() != 4801587) {
                break
            }
            // Skips the two version bytes and the flags byte, so the next read is the size.
            dshift.skipBytes(3)

            // The size is synchsafe, with seven bits used per byte, and excludes the 10-byte
            // header, hence read adds 10.
            val size = dshift.readSynchSafeInt()
            val read = size + 10

            // Only the first tag is copied out and parsed. Later tags are skipped by advancing the
            // peek position by their size.
            if (tags == null) {
                val data = ByteArray(read)

                System.arraycopy(
                    dshift.data,
                    0,
                    data,
                    0,
                    10
                )

                attach.peekFully(
                    10,
                    size,
                    false,
                    data
                )

                tags = Id3Parser(boundAll).decode(read, data)
            } else {
                attach.advancePeekPosition(
                    size,
                    false
                )
            }
            // Example: tags of 100 and 50 bytes give bytesRead = 110 + 60 = 170.
            bytesRead += read
        }
        // Resetting and then advancing by bytesRead makes the final peek position independent of
        // where the loop stopped partway through a header.
        attach.peekPosition = 0
        attach.advancePeekPosition(
            bytesRead,
            false
        )
        return tags
    }

    companion object {
        @JvmStatic
        fun createBuilder(config: SourceConfig): ResultBuilder {
            OptionSet(1)
            HashMap<Any?, Any?>()
            throw NullPointerException()
        }

        /**
         * Builds an object holding "name" and a "parameters" object that has one entry per bundle
         * key. For example, name x and a bundle holding a=1 give name x with parameters {a:1}. A
         * value that JSONObject rejects throws JSONException to the caller.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun bundleToEventJson(bundle: Bundle, name: String): String {
            val event = JSONObject()
            val parameters = JSONObject()
            for (key in bundle.keySet()) {
                parameters.put(key, bundle.get(key))
            }
            event.put("name", name)
            event.put("parameters", parameters)
            return event.toString()
        }
    }
}
