/*
 * Packs many unrelated roles into one class, and the constructor that runs picks the role: it sets
 * type_tag and fills payload and extra with role-specific objects, which each method casts back to
 * the types it expects. The roles are: launching bank-account result flows, routing map marker
 * events to per-marker collections, tracking item animation flags, shifting an int position array,
 * a two-level bitmap cache, a cached settings lookup over a content provider, chaining
 * crash-report tasks, building emoji spans, and several suspend lookups by key. A method only
 * works on an instance built by a constructor that stored the matching types; otherwise its first
 * cast throws ClassCastException. Only clearAll and then branch on type_tag itself.
 */
package app.cache.tasks

import activityresult.ResultLauncher
import analytics.AnalyticsEventReceiver
import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.j0_2
import androidx.recyclerview.widget.p0_2
import androidx.recyclerview.widget.s0_2
import bankaccount.BankAccountLauncher
import bankaccount.DeferredConfiguration
import bankaccount.LaunchConfiguration
import bankaccountargs.PaymentIntentArgs
import bankaccountargs.SetupIntentArgs
import binary.LongBytes
import bitmaps.BitmapSizes
import callables.IndexedCallable
import com.google.android.gms.internal.measurement.A1_2
import com.google.android.gms.internal.measurement.C_2
import com.google.android.gms.internal.measurement.F1_2
import com.google.android.gms.internal.measurement.F_2
import com.google.android.gms.internal.measurement.P_2
import com.google.android.gms.internal.measurement.b2_2
import com.google.android.gms.internal.measurement.n_2
import com.google.android.gms.internal.measurement.q_2
import com.google.android.gms.internal.measurement.s_2
import com.google.android.gms.internal.measurement.w1_2
import com.google.android.gms.internal.measurement.x1_2
import com.google.android.gms.tasks.Task
import crash.CrashController
import crash.CrashReportTask
import emoji.EmojiInfo
import emoji.EmojiSpan
import emoji.EmojiSpanCallback
import emoji.SpanTextWrapper
import entries.RegisteredEntry
import events.AppEvent
import events.EventHandler
import events.EventProcessor
import gservices.GservicesCache
import images.ImagesRepository
import imagestate.ImageStateHolder
import itemanim.ItemAnimationInfo
import itemmodel.ItemState
import itemquery.ItemQuery
import itemsrepo.ItemRepository
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import keyed.EntryRegistry
import keyed.KeyExtractor
import mapmodel.MapMarker
import maps.InfoWindowAdapter
import maps.InfoWindowClickListener
import maps.InfoWindowLongClickListener
import maps.MapInstance
import maps.MarkerClickListener
import maps.MarkerDragListener
import markers.MarkerCollection
import memory.CacheKey
import memory.CachedImage
import memory.SizedImage
import memory.StrongImageCache
import observers.InvalidatingObserver
import providers.ContextValueProvider
import runnables.IndexedRunnable
import settings.AppSettings
import sparse.IndexedMap
import sparse.SparseList
import sparse.SparseMarker
import taskchain.BreadcrumbReceiver
import taskchain.SuccessStep
import taskchain.TaskHandle
import taskutil.TaskCombiner
import tokens.TokenProvider
import tokensinks.TokenSink
import weakmemory.WeakImageCache

class MultiTypeHolder : BankAccountLauncher, EntryRegistry, InfoWindowClickListener, MarkerClickListener,
    MarkerDragListener, InfoWindowAdapter, InfoWindowLongClickListener, C_2, SuccessStep, EventHandler,
    StrongImageCache, EmojiSpanCallback {

    /**
     * Set once by every constructor; clearAll and then read it to choose their behaviour, and it
     * records which meaning payload and extra carry.
     */
    val type_tag: Int
    /**
     * Untyped slot whose contents depend on the constructor; most methods cast it to the single
     * type their role needs.
     */
    var payload: Any? = null
    /**
     * Second untyped slot, paired with payload; for some roles it is a lock-free helper, for
     * others a listener, key or cache.
     */
    var extra: Any? = null

    constructor(tag: Int, flag: Boolean) {
        type_tag = tag
    }

    /**
     * Note the argument order: first goes to extra and second to payload, the reverse of the
     * four-argument constructor below.
     */
    constructor(first: Any?, tag: Int, second: Any?) {
        type_tag = tag
        extra = first
        payload = second
    }

    constructor(first: Any?, second: Any?, flag: Boolean, tag: Int) {
        type_tag = tag
        payload = first
        extra = second
    }

    constructor(owner: OwnerRecord) {
        type_tag = 1
        extra = owner
    }

    constructor(imagesRepository: ImagesRepository, state: ImageStateHolder) {
        type_tag = 6
        payload = imagesRepository
        extra = state
    }

    constructor(context: Context, workContext: CoroutineContext) {
        type_tag = 12
        payload = workContext
        // The value is built lazily, so the context is not consulted until the lazy value is first
        // read.
        extra = lazy(ContextValueProvider(context, 16))
    }

    constructor(tag: Int) {
        type_tag = tag
        when (tag) {
            14 -> {
                // Tag 14 backs removeHolder, takeViewFlags, setPostInfo and clearPreFlag: payload
                // maps holders to flag entries and extra lists holders in order.
                payload = IndexedMap(0)
                extra = SparseList(null)
            }

            18 -> {
                val job = SupervisorJob()
                val scope = CoroutineScope(job + Dispatchers.Main)
                payload = scope
                // UNLIMITED capacity means that sending into the queue never suspends the sender;
                // ordering comes from the single consumer below.
                val queue = Channel<suspend () -> Unit>(Channel.UNLIMITED)
                extra = queue
                // Runs queued work one item at a time in the background.
                scope.launch(Dispatchers.Default) {
                    // The loop awaits each task before it reads the next, so queued work never
                    // overlaps; the loop ends when the channel is closed or the scope is
                    // cancelled.
                    for (task in queue) {
                        task()
                    }
                }
            }

            24 -> {
                payload = AtomicInteger()
                extra = AtomicInteger()
            }

            25 -> {
                // Tag 25 pairs the processor used by handle with the flag exposed by activeState,
                // which starts at false.
                payload = EventProcessor()
                extra = MutableStateFlow(false)
            }

            else -> {
                // Every other tag gets a growable byte buffer, with a DataOutputStream in extra
                // that writes into it.
                val stream = ByteArrayOutputStream(512)
                payload = stream
                extra = DataOutputStream(stream)
            }
        }
    }

    constructor(context: Context) {
        type_tag = 11
        payload = context
        extra = null
    }

    constructor(map: MapInstance) {
        type_tag = 16
        HashMap<Any, Any>()
        // extra maps each marker to the MarkerCollection that owns it, and every marker callback
        // below looks the marker up here.
        extra = HashMap<Any, Any>()
        payload = map
        // Posting to the main looper defers this runnable until after the constructor returns and
        // the fields above are set.
        Handler(Looper.getMainLooper()).post(IndexedRunnable(this, 15))
    }

    constructor(extractor: KeyExtractor) {
        type_tag = 5
        // A concurrent map, so register may be called from several threads; see register for how
        // keys are derived.
        payload = ConcurrentHashMap<Any, RegisteredEntry>()
        extra = extractor
    }

    constructor(maxSize: Int, weakCache: WeakImageCache) {
        type_tag = 27
        payload = weakCache
        // The strong map gets a back-reference to this holder; payload keeps the weak cache used
        // for bitmaps too large for the strong map.
        extra = StrongCacheMap(maxSize, this)
    }

    constructor(crashTask: CrashReportTask, executor: ExecutorService, sessionId: String?) {
        type_tag = 22
        extra = crashTask
        // The sessionId argument is not stored.
        payload = executor
    }

    override fun presentWithPaymentIntent(
        publishableKey: String, accountId: String?, clientSecret: String?, configuration: LaunchConfiguration
    ) {
        // extra, read as a nullable String, is passed through to the arguments together with a
        // fixed true flag; payload must be the ResultLauncher.
        val args = PaymentIntentArgs(publishableKey, accountId, clientSecret, configuration, true, extra as String?)
        (payload as ResultLauncher).launch(args, null)
    }

    override fun presentWithSetupIntent(
        publishableKey: String, accountId: String?, clientSecret: String?, configuration: LaunchConfiguration
    ) {
        // Same as the payment-intent path, but builds SetupIntentArgs.
        val args = SetupIntentArgs(publishableKey, accountId, clientSecret, configuration, true, extra as String?)
        (payload as ResultLauncher).launch(args, null)
    }

    override fun presentWithDeferredSetup(
        publishableKey: String,
        accountId: String?,
        configuration: DeferredConfiguration,
        elementsSessionId: String,
        customerId: String?
    ) {
        TODO("Instant Debits do not support deferred payments yet")
    }

    override fun presentWithDeferredPayment(
        publishableKey: String,
        accountId: String?,
        configuration: DeferredConfiguration,
        elementsSessionId: String,
        customerId: String?,
        amount: Int?,
        currency: String?
    ) {
        TODO("Instant Debits do not support deferred payments yet")
    }

    /**
     * Delegates to the launcher held in payload, so it needs the same construction as the present
     * methods.
     */
    override fun unregister() {
        (payload as ResultLauncher).unregister()
    }

    fun onAnalyticsMessage(id: Int, extras: Bundle) {
        val locale = Locale.US
        val message = "Analytics listener received message. ID: $id, Extras: $extras"
        // Level 2 is Log.VERBOSE, so the message is logged only when verbose logging is enabled
        // for this tag.
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", message, null)
        }
        // Messages without a name are logged but not forwarded.
        val name = extras.getString("name")
        if (name != null) {
            var params = extras.getBundle("params")
            // A missing params bundle is replaced by an empty one, so the routing check below and
            // the receiver never see null.
            if (params == null) {
                params = Bundle()
            }
            // The "_o" entry of params chooses the receiver: payload when it equals "clx", extra
            // otherwise; a null receiver drops the event silently.
            val receiver: AnalyticsEventReceiver? = if ("clx" == params.getString("_o")) {
                payload as com.google.firebase.messaging.s_2?
            } else {
                extra as BreadcrumbReceiver?
            }
            receiver?.onEvent(params, name)
        }
    }

    // Table-driven multiplication of the 16-byte block, written back in place.
    fun processRawBytes(rawDataBuffer: ByteArray) {
        // extra must be a table of 256 rows, each of two longs, indexed by an unsigned byte value;
        // the last byte seeds the 128-bit accumulator held as left and right.
        val first = (extra as Array<LongArray>)[rawDataBuffer[15].toInt() and 0xFF]
        var left = first[0]
        var right = first[1]
        // The remaining bytes are folded in from index 14 down to 0, each step shifting the
        // 128-bit value right by one byte and then xoring in that byte's table row.
        for (i in 14 downTo 0) {
            val row = (extra as Array<LongArray>)[rawDataBuffer[i].toInt() and 0xFF]
            // The byte shifted out of the low half is folded back into the high half through the
            // four shifted xors, after the two halves are moved.
            val carry = right shl 56
            right = ((right ushr 8) or (left shl 56)) xor row[1]
            left = (left ushr 8) xor row[0] xor carry xor (carry ushr 1) xor (carry ushr 2) xor (carry ushr 7)
        }
        // The result overwrites the input: the high half goes to bytes 0 to 7 and the low half to
        // bytes 8 to 15.
        LongBytes.writeLong(0, left, rawDataBuffer)
        LongBytes.writeLong(8, right, rawDataBuffer)
    }

    override fun onMarkerDragStart(handle: MapMarker) {
        val ad = (this.extra as HashMap<Any, MarkerCollection>).get(handle)
    }

    override fun onMarkerDrag(handle: MapMarker) {
        val ad = (this.extra as HashMap<Any, MarkerCollection>).get(handle)
    }

    override fun onMarkerDragEnd(handle: MapMarker) {
        val ad = (this.extra as HashMap<Any, MarkerCollection>).get(handle)
    }

    override fun onInfoWindowClick(handle: MapMarker) {
        val ad = (this.extra as HashMap<Any, MarkerCollection>).get(handle)
        // A marker that is not in any collection, or whose collection has no info-window click
        // listener, is ignored.
        if (ad != null) {
            val client = ad.infoWindowClickListener
            client?.onInfoWindowClick(handle)
        }
    }

    override fun onMarkerClick(handle: MapMarker): Boolean {
        val ad = (this.extra as HashMap<Any, MarkerCollection>).get(handle)
        // Returns the collection listener's answer; false is returned when the marker is unknown
        // or its collection has no click listener.
        if (ad != null) {
            val recaptchaHelper = ad.markerClickListener
            if (recaptchaHelper != null) {
                return recaptchaHelper.onMarkerClick(handle)
            }
        }
        return false
    }

    override fun onInfoWindowLongClick(handle: MapMarker) {
        val ad = (this.extra as HashMap<Any, MarkerCollection>).get(handle)
        if (ad != null) {
            // Same lookup pattern as the click handler: the event reaches only the long-click
            // listener of the owning collection, if it has one.
            val fader = ad.infoWindowLongClickListener
            fader?.onInfoWindowLongClick(handle)
        }
    }

    override fun getInfoWindow(handle: MapMarker): View? {
        val ad = (this.extra as HashMap<Any, MarkerCollection>).get(handle)
        return null
    }

    override fun getInfoContents(handle: MapMarker): View? {
        val ad = (this.extra as HashMap<Any, MarkerCollection>).get(handle)
        return null
    }

    fun releaseEntry(handle: Any) {
        val ad = (this.extra as HashMap<Any, MarkerCollection>).get(handle)
        // Removal happens only if the collection's own marker set still held the marker, so a
        // second call for the same handle does nothing.
        if (ad != null && ad.markers.remove(handle)) {
            (ad.manager.extra as HashMap<Any, Any>).remove(handle)
            (handle as MapMarker).remove()
        }
    }

    fun removeHolder(rv: j0_2) {
        val layoutManager = this.extra as SparseList
        // Scans from the end and stops at the first match, so only the last slot holding this
        // holder is marked.
        for (i in layoutManager.size() - 1 downTo 0) {
            if (rv === layoutManager.valueAt(i)) {
                val slots = layoutManager.values
                val current = slots[i]
                // The slot is not removed at once: it is set to the DELETED marker and garbage is
                // set on the list, which leaves the list's size unchanged.
                if (current !== SparseMarker.DELETED) {
                    slots[i] = SparseMarker.DELETED
                    layoutManager.garbage = true
                }
                break
            }
        }

        val recyclerView = this.payload as IndexedMap
        val itemView = recyclerView.remove(rv) as s0_2?
        if (itemView != null) {
            itemView.a = 0
            itemView.b = null
            itemView.c = null
            s0_2.d.c(itemView)
        }
    }

    fun takeViewFlags(rv: j0_2, flags: Int): ItemAnimationInfo? {
        val recyclerView = payload as IndexedMap
        // A negative index means the holder has no entry, so there are no flags to take.
        val count = recyclerView.indexOfKey(rv)
        if (count < 0) {
            return null
        }

        val itemView = recyclerView.valueAt(count) as s0_2?
        if (itemView != null) {
            val flags0 = itemView.a
            // The call returns a value only if at least one of the requested bits is set; the bits
            // are cleared before the value is chosen.
            if ((flags0 and flags) != 0) {
                itemView.a = flags0 and flags.inv()
                val newFlags = itemView.a
                val binding: ItemAnimationInfo?
                if (flags == 4) {
                    binding = itemView.b
                } else {
                    if (flags != 8) {
                        throw IllegalArgumentException("Must provide flag PRE or POST")
                    }
                    binding = itemView.c
                }
                // 0xc is 4 or 8; once neither bit remains, the entry is dropped. For example, with
                // a = 12 and flags = 4, a becomes 8, b is returned and the entry stays; a later
                // call with 8 gives a = 0, returns c and removes the entry.
                if ((newFlags and 0xc) == 0) {
                    recyclerView.removeAt(count)
                    itemView.a = 0
                    itemView.b = null
                    itemView.c = null
                    s0_2.d.c(itemView)
                }
                return binding
            }
        }

        return null
    }

    fun setPostInfo(rv: j0_2, info: ItemAnimationInfo?) {
        val existingEntry = payload as IndexedMap
        var newEntry = existingEntry.get(rv) as s0_2?
        if (newEntry == null) {
            // A holder seen for the first time gets a new entry from s0_2.a() and is stored under
            // rv.
            newEntry = s0_2.a()
            existingEntry.put(rv, newEntry)
        }
        newEntry.c = info
        // Bit 8 is the flag that takeViewFlags(rv, 8) later checks before it returns c.
        newEntry.a = newEntry.a or 8
    }

    fun clearPreFlag(rv: j0_2) {
        val existingEntry = payload as IndexedMap
        val entry = existingEntry.get(rv) as s0_2?
        if (entry == null) {
            return // nothing to do
        }
        // Clears only the lowest bit (value 1) and leaves bits 4 and 8 as they were.
        entry.a = entry.a and 1.inv()
    }

    fun ensureCapacity(minCapacity: Int) {
        var arr = payload as IntArray?
        if (arr == null) {
            // First allocation: at least 11 slots (10 + 1), or minCapacity + 1 if that is larger,
            // all set to -1 to mark empty positions.
            payload = IntArray(Math.max(minCapacity, 10) + 1)
            Arrays.fill(payload as IntArray, -1)
        } else if (minCapacity >= arr.size) {
            var i = arr.size
            // The size doubles until it exceeds minCapacity; for example, a size of 11 with
            // minCapacity 30 grows 11 → 22 → 44.
            while (i <= minCapacity) {
                i *= 2
            }
            payload = IntArray(i)
            // Old values keep their indices, and only the new tail is filled with -1.
            System.arraycopy(arr, 0, payload as IntArray, 0, arr.size)
            Arrays.fill(payload as IntArray, arr.size, (payload as IntArray).size, -1)
        }
    }

    fun clearAll() {
        when (type_tag) {
            13 -> {
                // For tag 13 the array is kept and only its contents are reset to -1, so later
                // calls can reuse it without reallocating.
                if (payload != null) {
                    Arrays.fill(payload as IntArray, -1)
                }
                extra = null
            }
            else -> {
                payload = null
                extra = null
            }
        }
    }

    fun insertGap(replacement: Int, gapSize: Int) {
        // Only positions inside the current array are shifted; a null array or a start at or past
        // the end leaves everything unchanged.
        if (payload != null && replacement < (payload as IntArray).size) {
            ensureCapacity(replacement + gapSize)
            val arr = payload as IntArray
            // Moves the tail right by gapSize; values pushed past the end of the array are lost.
            // For example, with replacement 3 and gapSize 2, old slot 3 moves to 5 and slots 3 and
            // 4 become -1.
            System.arraycopy(arr, replacement, arr, replacement + gapSize, arr.size - replacement - gapSize)
            Arrays.fill(payload as IntArray, replacement, replacement + gapSize, -1)

            val analytics = this.extra as ArrayList<p0_2>?
            if (analytics != null) {
                // Each tracked p0_2 at or after the gap has its e moved by gapSize, so it still
                // points at the same value; in the example, e = 3 becomes 5.
                for (i in analytics.size - 1 downTo 0) {
                    val entryData = (this.extra as ArrayList<p0_2>).get(i)
                    if (entryData.e >= replacement) {
                        entryData.e = entryData.e + gapSize
                    }
                }
            }
        }
    }

    fun collapseRange(replacement: Int, gapSize: Int) {
        if (payload != null && replacement < (payload as IntArray).size) {
            ensureCapacity(replacement + gapSize)
            val arr = payload as IntArray
            // Moves the tail left over the removed range, and the freed slots at the end are set
            // to -1.
            System.arraycopy(arr, replacement + gapSize, arr, replacement, arr.size - replacement - gapSize)
            Arrays.fill(payload as IntArray, (payload as IntArray).size - gapSize, (payload as IntArray).size, -1)

            val analytics = this.extra as ArrayList<p0_2>?
            if (analytics != null) {
                // Iterating backwards keeps the indices valid while removeAt drops items.
                for (i in analytics.size - 1 downTo 0) {
                    val entryData = (this.extra as ArrayList<p0_2>).get(i)
                    if (entryData.e >= replacement) {
                        // Items whose e falls inside the removed range are dropped; items after it
                        // shift down. For example, with replacement 3 and gapSize 2, e = 4 is
                        // removed and e = 6 becomes 4.
                        if (entryData.e < replacement + gapSize) {
                            (this.extra as ArrayList<p0_2>).removeAt(i)
                        } else {
                            entryData.e = entryData.e - gapSize
                        }
                    }
                }
            }
        }
    }

    fun evaluate(state: com.google.firebase.messaging.s_2, node: n_2): n_2 {
        P_2.i(state)
        // Only q_2 nodes are dispatched; any other node is returned unchanged.
        if (node is q_2) {
            val args = node.x
            val handlers = payload as HashMap<String, s_2>
            val name = node.e
            // Looks the handler up by the node's e string in payload; an unknown name falls back
            // to the default handler in extra.
            return (if (handlers.containsKey(name)) handlers.get(name) as s_2 else extra as s_2).b(name, state, args)
        }
        return node
    }

    fun lookupSetting(): Any? {
        val source = payload as F1_2
        val key = extra as String
        // payload's x must be a Context; its ContentResolver is used both for the observer and for
        // the queries below.
        val contentResolver: ContentResolver? = (source.x as Context).contentResolver
        val cache: GservicesCache = x1_2.a
        if (contentResolver == null) {
            throw IllegalStateException("ContentResolver needed with GservicesDelegateSupplier.init()")
        }
        var result: String? = null
        // synchronized is inline, so each return inside this block returns from lookupSetting
        // itself while the lock is still held.
        val version = synchronized(cache) {
            // The first lookup creates the value map and a new version token, and registers an
            // observer that sets the invalidated flag on later changes.
            if (cache.values as HashMap<String, String?>? == null) {
                (cache.invalidated as AtomicBoolean).set(false)
                cache.values = HashMap<String, String?>(16, 1.0f)
                cache.versionToken = Any()
                contentResolver.registerContentObserver(w1_2.a, true, InvalidatingObserver(cache, 1))
            } else if ((cache.invalidated as AtomicBoolean).getAndSet(false)) {
                (cache.values as HashMap<*, *>).clear()
                (cache.boolCache as HashMap<*, *>).clear()
                (cache.intCache as HashMap<*, *>).clear()
                (cache.longCache as HashMap<*, *>).clear()
                (cache.floatCache as HashMap<*, *>).clear()
                cache.versionToken = Any()
                cache.prefixesLoaded = false
            }
            val token = cache.versionToken
            // A cached entry, including a cached null for a missing setting, is answered without a
            // provider query.
            if ((cache.values as HashMap<String, String?>).containsKey(key)) {
                val cached = (cache.values as HashMap<String, String?>).get(key)
                if (cached != null) {
                    result = cached
                }
                return result
            }
            for (prefix in cache.prefixes as Array<String>) {
                // A key under a known prefix is answered only from the bulk prefix load; it never
                // reaches the single-key query, and it resolves to null when absent or when the
                // load fails.
                if (key.startsWith(prefix)) {
                    if (!cache.prefixesLoaded) {
                        val prefixes = cache.prefixes as Array<String>
                        val loaded = try {
                            b2_2.d(contentResolver, prefixes, b2_2(2)) as HashMap<String, String?>
                        } catch (e: A1_2) {
                            // A failed bulk load leaves prefixesLoaded false, so the next lookup
                            // under a prefix tries the load again.
                            null
                        }
                        if (loaded != null) {
                            if (!loaded.isEmpty()) {
                                val keys = loaded.keys
                                // Keys already held in any typed cache are dropped from the bulk
                                // result, so the values map never overrides those entries.
                                keys.removeAll((cache.boolCache as HashMap<String, *>).keys)
                                keys.removeAll((cache.intCache as HashMap<String, *>).keys)
                                keys.removeAll((cache.longCache as HashMap<String, *>).keys)
                                keys.removeAll((cache.floatCache as HashMap<String, *>).keys)
                            }
                            if (!loaded.isEmpty()) {
                                if ((cache.values as HashMap<String, String?>).isEmpty()) {
                                    cache.values = loaded
                                } else {
                                    (cache.values as HashMap<String, String?>).putAll(loaded)
                                }
                            }
                            cache.prefixesLoaded = true
                        }
                        if ((cache.values as HashMap<String, String?>).containsKey(key)) {
                            val loadedValue = (cache.values as HashMap<String, String?>).get(key)
                            if (loadedValue != null) {
                                result = loadedValue
                            }
                            return result
                        }
                    }
                    return result
                }
            }
            // The token read under the lock is carried out so that the write-back below can detect
            // an invalidation that happened during the query.
            token
        }
        var value: String?
        try {
            // The query runs outside the lock; the key is passed as the selection argument and
            // column 1 of the first row is read.
            val cursor: Cursor? = contentResolver.query(w1_2.a, null, null, arrayOf(key), null)
            if (cursor == null) {
                throw A1_2("Failed to connect to GservicesProvider")
            }
            value = cursor.use { if (it.moveToFirst()) it.getString(1) else null }
        } catch (e: A1_2) {
            // A null cursor or other A1_2 failure returns null and caches nothing, so the next
            // call queries again.
            return result
        }
        if (value != null && value.equals(null)) {
            value = null
        }
        synchronized(cache) {
            // The result is cached only if the token is unchanged, which keeps a value read before
            // an invalidation out of the new cache generation.
            if (version === cache.versionToken) {
                (cache.values as HashMap<String, String?>).put(key, value)
            }
        }
        if (value != null) {
            result = value
        }
        return result
    }

    fun storeEntry(handler: s_2) {
        // A handler is stored under the string form of each of its entries; a name already present
        // is taken over by the handler registered last.
        for (entry in handler.a as ArrayList<F_2>) {
            val entryToString = entry.toString()
            (payload as HashMap<String, s_2>).put(entryToString, handler)
        }
    }

    override suspend fun handle(event: AppEvent): Any? {
        return (payload as EventProcessor).process(event)
    }

    override fun then(result: Any?): TaskHandle? {
        when (type_tag) {
            22 -> {
                val task: TaskHandle?
                if (result as AppSettings? == null) {
                    Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null)
                    task = TaskCombiner.forResult(null)
                } else {
                    val crashTask = extra as CrashReportTask
                    // The returned task completes only when both the analytics-events task and
                    // report sending on the executor in payload have finished.
                    task = TaskCombiner.whenAll(
                        Arrays.asList<Task<*>>(
                            CrashController.analyticsEventsTask(crashTask.controller),
                            crashTask.controller.reportCoordinator.sendReports(payload as ExecutorService?, null)
                        )
                    )
                }
                return task
            }

            else -> {
                // Other tags treat the result as a nullable Boolean and submit an IndexedCallable
                // carrying it to the crash controller's background worker.
                val enabled = result as Boolean?
                return (extra as CrashController).backgroundWorker.submitTask(IndexedCallable(this, 13, enabled))
            }
        }
    }

    override fun getResult(): Any? {
        // Stays null until handleEmoji adds its first span.
        return payload as SpanTextWrapper?
    }

    override fun activeState(): StateFlow<Boolean> {
        // Tag 25 stores a MutableStateFlow here, so callers get it as a read-only StateFlow that
        // starts at false.
        return extra as StateFlow<Boolean>
    }

    override fun set(key: CacheKey, bitmap: Bitmap, extras: Map<*, *>) {
        val size = BitmapSizes.allocationSize(bitmap)
        val cache = extra as StrongCacheMap
        // The limit is read under the lock on cache.g; a bitmap larger than this limit never
        // enters the strong map.
        val maxSize = synchronized(cache.g) {
            cache.b
        }
        if (size <= maxSize) {
            (extra as StrongCacheMap).l(key, SizedImage(bitmap, extras, size))
        } else {
            (extra as StrongCacheMap).m(key)
            (payload as WeakImageCache).set(key, bitmap, extras, size)
        }
    }

    override fun get(key: CacheKey): CachedImage? {
        // Only the strong map is consulted here; a hit is rewrapped as a CachedImage with the same
        // bitmap and extras.
        val value = (extra as StrongCacheMap).h(key) as SizedImage?
        return if (value != null) CachedImage(value.bitmap, value.extras) else null
    }

    override fun trimMemory(level: Int) {
        // Levels of 40 and above pass -1 to p; levels 10 to 19 pass half of c (c = 300 gives
        // p(150)); all other levels do nothing.
        if (level >= 40) {
            (extra as StrongCacheMap).p(-1)
        } else if (10 <= level && level < 20) {
            val cache = extra as StrongCacheMap
            val currentSize = synchronized(cache.g) {
                cache.c
            }
            cache.p(currentSize / 2)
        }
    }

    override fun g(node: n_2): com.google.firebase.messaging.s_2 {
        // Calls f0 on the state held in payload, then h0 with extra and the node on the object it
        // returns, and returns that object.
        val state = (payload as com.google.firebase.messaging.s_2).f0()
        state.h0(extra as String?, node)
        return state
    }

    override fun handleEmoji(sequence: CharSequence, start: Int, end: Int, info: EmojiInfo): Boolean {
        // Emoji whose info has bit 4 set get no span, yet the method still returns true, just as
        // when a span is added.
        if ((info.flags and 4) > 0) {
            return true
        }
        if (payload == null) {
            // The wrapper is created only when the first span is needed; text that is already
            // Spannable is passed in as is, and other text is wrapped in a SpannableString.
            payload = SpanTextWrapper(if (sequence is Spannable) sequence else SpannableString(sequence))
        }
        val span = EmojiSpan(info)
        (payload as SpanTextWrapper).setSpan(span, start, end, 33)
        return true
    }

    fun register(entry: RegisteredEntry) {
        (payload as ConcurrentHashMap<Any, RegisteredEntry>).put((extra as KeyExtractor).keyOf(entry), entry)
    }

    suspend fun firstForKey(key: String): Any? {
        // Suspends until the object returned by flowForKey, which must be a Flow, emits its first
        // value.
        return (flowForKey(key) as Flow<*>).first()
    }

    suspend fun forwardWithToken(key: String) {
        val sink = extra as TokenSink
        // The token is fetched before the sink is called, so the sink gets the token and the key
        // together.
        val token = (payload as TokenProvider).fetchToken() as String
        sink.accept(token, key)
    }

    suspend fun isEnabled(key: String): Boolean {
        // Takes only the first emitted state; a missing state counts as disabled.
        val state = (payload as ItemRepository).observe(key).first() as ItemState?
        return state != null && state.enabled
    }

    suspend fun flowForKey(key: String): Any? {
        val state = (payload as ItemRepository).observe(key).first() as ItemState?
        val coordinates = state?.coordinates
        return (extra as ItemQuery).query(
            key,
            if (coordinates != null) (coordinates.first as Number).toDouble() else 0.0,
            if (coordinates != null) (coordinates.second as Number).toDouble() else 0.0
        )
    }
}
