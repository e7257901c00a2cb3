/*
 * Holds several unrelated roles in one class: the integer kind picks the role, and payload holds
 * that role's state. The roles are a shared storage singleton, a scope stack of Longs, binder
 * requests to Play services, profile-installer result logging, building place list rows with
 * distance and opening hours, image MIME support levels, and a multi-valued request header map. A
 * constructor must install the payload type a method expects before that method runs, or the
 * method's cast throws ClassCastException. The methods share no state other than payload, and
 * there is no required call order beyond that.
 */
package app.profile

import B3.L_2
import B3.W_2
import B3.k2_2
import B3.y0_2

import C0.t_2
import C0.u_2

import D.H0_2

import E2.S_2

import E6.o_2

import J6.z_2

import K5.n_2

import L1.J0
import L1.w_2

import N7.r

import android.content.Context
import android.content.pm.PackageManager
import android.icu.text.MeasureFormat
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import android.os.Bundle
import android.os.Handler
import android.os.Parcel
import android.os.RemoteException
import android.util.Log
import android.view.View

import androidx.profileinstaller.ProfileInstallReceiver

import com.google.android.gms.internal.measurement.F1_2
import com.google.firebase.messaging.s_2

import format.DateTimeFormats

import app.mellalix.DistanceCalculator

import ii.r0_2

import app.profile.b_2

import java.io.IOException
import java.io.Serializable
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.LocalDateTime
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.Locale
import java.util.UUID
import java.util.concurrent.locks.ReentrantLock

import kotlin.math.roundToInt

import model.DistanceUnit
import app.model2.FormattedDistance
import app.model2.MeasurementSystem
import model.PlaceEntry

import o6.N_2

import places.OpeningInfo
import places.PlaceListItem

import app.hours.ClosedStatus
import app.hours.OpenStatus
import status.OpeningStatusRepository
import status.UnknownStatus

import text.EmptyText
import text.RawText
import app.data.config.ResourceText
import app.data.config.UiText

import v2.D_2
import v2.p_2

import y.X_2
import y.m

import y2.q_2

/**
 * Each instance serves one role, selected by [kind], and keeps the state of that role in [payload].
 */
class SharedDispatcher : k2_2, D.l, w_2, E.b_2, n6.l, G2.c_2, H3.c_2, I7.c_2, Y6.f_2, K2.d_2 {

    /**
     * Role selector set once by every constructor; W branches on it, and the constructors use it
     * to choose which payload to create.
     */
    var kind: Int
    /**
     * Untyped role state that each method casts to its own expected type, so calling a method
     * meant for another role fails at the cast.
     */
    var payload: Any? = null

    companion object {
        /**
         * Lazily created process-wide instance; getInstance builds it with kind 0, so the Context
         * constructor's else branch loads the b_2 storage.
         */
        @JvmField
        var instance: SharedDispatcher? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): SharedDispatcher {
            // Only the application context is kept, so the long-lived singleton does not hold a
            // shorter-lived Context.
            val applicationContext = context.applicationContext
            // The check and the assignment happen under one lock, so concurrent first calls still
            // produce exactly one instance.
            synchronized(SharedDispatcher::class.java) {
                var current = instance
                if (current == null) {
                    current = SharedDispatcher(applicationContext, 0)
                    instance = current
                }
                return current
            }
        }
    }

    /**
     * Holds the storage's own lock a while clearing b, so the clear does not interleave with other
     * users of the same lock; apply() commits the edit without waiting for the disk write.
     */
    @Synchronized
    fun clearCache() {
        val storage = payload as b_2
        val lock: ReentrantLock = storage.a
        lock.lock()
        try {
            storage.b.edit().clear().apply()
        } finally {
            lock.unlock()
        }
    }

    /**
     * Checks the scope stack from kind 20 at the end of input. If scopes are still open it throws
     * with their count and the innermost scope, for example "stackSize: 2 scope: 7".
     */
    @Throws(IOException::class)
    fun checkStackEmpty() {
        val stack = payload as ArrayDeque<*>
        if (!stack.isEmpty()) {
            val stackSize = stack.size
            val scope = peekScope()
            val sb = StringBuilder("data item not completed, stackSize: ")
            sb.append(stackSize)
            sb.append(" scope: ")
            sb.append(scope)
            throw IOException(sb.toString())
        }
    }

    @Throws(IOException::class)
    fun expectScope(scope: Long) {
        // Compares against the innermost open scope; an empty stack reads as 0.
        val actual = peekScope()
        if (actual != scope) {
            // Only the two negative scope markers are rejected here; any other scope is accepted.
            if (actual != -1L && actual != -2L) return
            val sb = StringBuilder()
            sb.append("expected non-string scope or scope ")
            sb.append(scope)
            sb.append(" but found ")
            sb.append(actual)
            throw IOException(sb.toString())
        }
    }

    /**
     * ArrayDeque.peek returns the head, so the innermost scope is whichever element was last
     * pushed to the front; an empty stack yields 0 instead of null.
     */
    fun peekScope(): Long {
        val stack = payload as ArrayDeque<*>
        return if (stack.isEmpty()) 0L else stack.peek() as Long
    }

    /**
     * Copies the three inset values a, b and c into target fields m, n and o, calls target.e() to
     * apply them, and returns the same insets object.
     */
    override fun I(view: View, insets: J0): J0 {
        val first = insets.a()
        val target = this.payload as D7.i_2
        target.m = first
        target.n = insets.b()
        target.o = insets.c()
        target.e()
        return insets
    }

    /**
     * Sends one binder request whose shape depends on kind. Each branch gets a parcel from the
     * service, wraps the task source in a callback binder, writes the request, and transacts with
     * codes 2, 3 or 63. The write order must match what the remote side reads: callback first for
     * kinds 10 and 11, but request, callback, then a null string otherwise.
     */
    override fun W(client: Any?, completion: Any?) {
        when (kind) {
            10 -> {
                val gmsClient = client as E6.f_2
                val taskSource = completion as Y6.i_2
                val request = payload as E6.d_2
                val callback = E6.e_2(taskSource)
                val service = gmsClient.t() as o_2
                val parcel = service.e()
                parcel.writeStrongBinder(callback)
                parcel.writeString(request.k)
                service.f(parcel, 2)
            }
            11 -> {
                val gmsClient = client as E6.f_2
                val taskSource = completion as Y6.i_2
                val callback = E6.c_2(taskSource, 2)
                val service = gmsClient.t() as o_2
                val request = payload as h6.g_2
                val parcel = service.e()
                parcel.writeStrongBinder(callback)
                E6.j_2.c(parcel, request)
                service.f(parcel, 3)
            }
            else -> {
                val taskSource = completion as Y6.i_2
                val gmsClient = client as J6.j_2
                val request = payload as O6.e_2
                val service = gmsClient.t() as z_2
                val callback = J6.f_2(taskSource, 0)
                val parcel = service.M()
                J6.c_2.b(parcel, request)
                parcel.writeStrongBinder(callback)
                parcel.writeString(null)
                service.Q(parcel, 63)
            }
        }
    }

    override fun d(): m = payload as X_2

    /**
     * Returns a packed support value from C2.e_2.f. The first argument is 0 when the MIME type is
     * null or D_2.h rejects it, 1 when the type is known but unsupported here, and 4 when
     * supported. For example, "image/avif" with q_2.a_3 of 30 yields f(1,0,0,0).
     */
    fun checkImageSupport(p: p_2): Int {
        val mimeType: String? = p.m
        if (mimeType == null || !D_2.h(mimeType)) {
            return C2.e_2.f(0, 0, 0, 0)
        }
        return when (mimeType) {
            "image/heic", "image/heif" -> {
                // HEIC and HEIF count as supported only when q_2.a_3 is at least 26.
                if (q_2.a_3 < 26) {
                    return C2.e_2.f(1, 0, 0, 0)
                }
                C2.e_2.f(4, 0, 0, 0)
            }
            "image/avif" -> {
                // AVIF needs q_2.a_3 of at least 34.
                if (q_2.a_3 < 34) {
                    return C2.e_2.f(1, 0, 0, 0)
                }
                C2.e_2.f(4, 0, 0, 0)
            }
            "image/jpeg", "image/webp", "image/bmp", "image/png" -> {
                C2.e_2.f(4, 0, 0, 0)
            }
            else -> C2.e_2.f(1, 0, 0, 0)
        }
    }

    /**
     * Returns the shift that brings the span from v to v+v2f into line with 0..v3f, or 0 when no
     * shift applies. With v=80, v2f=50, v3f=100, offset is 130 and the distances are 80 and 30, so
     * it returns 30. With v=-10, v2f=50, v3f=100 it returns -10, the shift with the smaller
     * magnitude.
     */
    override fun b(v: Float, v2f: Float, v3f: Float): Float {
        val offset = v + v2f
        // The span already lies inside 0..v3f.
        if (v >= 0f && offset <= v3f) {
            return 0f
        }
        // The span starts before 0 and ends past v3f, so it covers the whole range and needs no
        // shift.
        if (v < 0f && offset > v3f) {
            return 0f
        }
        val distance1 = Math.abs(v - 0f)
        val distance2 = Math.abs(offset - v3f)
        return if (distance1 < distance2) v - 0f else offset - v3f
    }

    /**
     * Codes 6, 7 and 8 are logged as errors with resultData as the throwable; all other codes are
     * logged at debug level, and an unknown code logs an empty message. The code is passed on to
     * the receiver in every case.
     */
    override fun c(resultCode: Int, resultData: Serializable?) {
        val isError = resultCode == 6 || resultCode == 7 || resultCode == 8
        val resultCodeToString = when (resultCode) {
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            2 -> "RESULT_ALREADY_INSTALLED"
            1 -> "RESULT_INSTALL_SUCCESS"
            else -> ""
        }
        if (isError) {
            Log.e("ProfileInstaller", resultCodeToString, resultData as Throwable?)
        } else {
            Log.d("ProfileInstaller", resultCodeToString)
        }
        val receiver = this.payload as ProfileInstallReceiver
        receiver.setResultCode(resultCode)
    }

    /**
     * Always reports disabled; acquire and release below do nothing.
     */
    fun isEnabledFor(tag: String?): Boolean = false

    fun acquire(eventDispatcher: F2.f_2?) {}

    fun release(eventDispatcher: F2.f_2?) {}

    /**
     * Builds one list row for a place. A null chunk leaves the distance, the formatted distance
     * and the walking minutes all null. The price text repeats priceSymbol priceLevel times, so a
     * level of 0 gives an empty string.
     */
    suspend fun formatDistance(chunk: Pair<Number, Number>?, route: MeasurementSystem, data: PlaceEntry): PlaceListItem {
        val distance: Double? = if (chunk == null) {
            null
        } else {
            DistanceCalculator.distance(
                DistanceUnit.Meters,
                chunk.first.toDouble(),
                chunk.second.toDouble(),
                data.place.coordinates.first.toDouble(),
                data.place.coordinates.second.toDouble()
            )
        }
        val place = data.place
        val priceLevel = place.priceLevel
        val builder = StringBuilder()
        for (i in 0 until priceLevel) {
            builder.append(place.priceSymbol)
        }
        val priceText = RawText(builder.toString())
        // The opening status is looked up in the repository held as payload, by place id and
        // status key.
        val status = (payload as OpeningStatusRepository).getStatus(data.place.id, data.place.statusKey)

        val formattedDistance: FormattedDistance? = if (distance == null) {
            null
        } else if (route == MeasurementSystem.Imperial) {
            // Imperial output always uses English formatting. It switches from yards to miles once
            // the distance passes one mile; for example 2000 m is 1.2427 miles, shown as 1.2 mi,
            // and 500 m is 546.8 yd.
            val measureFormat = MeasureFormat.getInstance(Locale.ENGLISH, MeasureFormat.FormatWidth.SHORT)
            val yards = 1.0936133 * distance
            val miles = distance * 0.000621371192
            val useMiles = miles > 1.0
            // Rounding goes through the Double's decimal string, so HALF_UP applies to the printed
            // digits rather than the binary value.
            val rounded = BigDecimal((if (useMiles) miles else yards).toString())
                .setScale(1, RoundingMode.HALF_UP)
                .toDouble()
            val unit = if (useMiles) MeasureUnit.MILE else MeasureUnit.YARD
            val formatted = measureFormat.formatMeasures(Measure(rounded, unit))
            FormattedDistance(formatted, rounded, if (useMiles) DistanceUnit.Miles else DistanceUnit.Yards)
        } else {
            // Metric output uses the default locale; below 1000 m it shows metres, otherwise
            // kilometres, so 1234 m becomes 1.234 and rounds to 1.2 km.
            val measureFormat = MeasureFormat.getInstance(Locale.getDefault(), MeasureFormat.FormatWidth.SHORT)
            val useMeters = distance < 1000.0
            val rounded = BigDecimal((if (useMeters) distance else distance / 1000.0).toString())
                .setScale(1, RoundingMode.HALF_UP)
                .toDouble()
            val unit = if (useMeters) MeasureUnit.METER else MeasureUnit.KILOMETER
            val formatted = measureFormat.formatMeasures(Measure(rounded, unit))
            FormattedDistance(formatted, rounded, if (useMeters) DistanceUnit.Meters else DistanceUnit.Kilometers)
        }

        // 83.33 meters per minute is a walking pace of 5 km/h
        val walkingMinutes: Int? = distance?.let { (it / 83.33333333333333).roundToInt() }

        // An unknown status produces no opening info. A NullPointerException while formatting,
        // such as a missing nextChange, also produces null instead of failing the whole row.
        val openingInfo: OpeningInfo? = if (status !is UnknownStatus) {
            var headline: UiText = EmptyText
            try {
                val detail: UiText
                val isOpen: Boolean
                when (status) {
                    is ClosedStatus -> {
                        // The closed headline depends on highlighted. The detail text is chosen by
                        // comparing nextChange's day of year with tomorrow, then with today, and
                        // otherwise shows both date and time.
                        headline = ResourceText(if (status.highlighted) 2131953286 else 2131953277)
                        if (status.nextChange?.toLocalDateTime()
                                ?.let { LocalDateTime.now().plusDays(1L).dayOfYear == it.dayOfYear } == true
                        ) {
                            detail = ResourceText(2131953287, DateTimeFormats.formatTime(status.nextChange))
                        } else if (status.nextChange?.toLocalDateTime()
                                ?.let { LocalDateTime.now().dayOfYear == it.dayOfYear } == true
                        ) {
                            detail = ResourceText(2131953284, DateTimeFormats.formatTime(status.nextChange))
                        } else {
                            detail = ResourceText(
                                2131953285,
                                DateTimeFormats.dateFormatter.format(status.nextChange),
                                DateTimeFormats.formatTime(status.nextChange)
                            )
                        }
                        isOpen = false
                    }
                    is OpenStatus -> {
                        // An open place keeps an empty headline unless it is highlighted; the
                        // detail depends on whether the change falls on tomorrow's day of year.
                        if (status.highlighted) {
                            headline = ResourceText(2131953279)
                        }
                        val time = status.nextChange.toLocalDateTime()
                        detail = if (LocalDateTime.now().plusDays(1L).dayOfYear == time.dayOfYear) {
                            ResourceText(2131953282, DateTimeFormats.formatTime(status.nextChange))
                        } else {
                            ResourceText(2131953281, DateTimeFormats.formatTime(status.nextChange))
                        }
                        isOpen = true
                    }
                    else -> {
                        // Any other status reuses the empty headline as detail and counts as not
                        // open.
                        detail = headline
                        isOpen = false
                    }
                }
                OpeningInfo(isOpen, headline, detail)
            } catch (e: NullPointerException) {
                null
            }
        } else {
            null
        }

        val entry = data.place
        val shortLabel = entry.shortLabel
        // An empty short label falls back to the full label.
        val label = if (shortLabel.length == 0) entry.label else shortLabel
        val scoreText = RawText(entry.score.toString())
        val combinedLabel = be.r.o(entry.label, entry.labelSuffix)
        // The open badge needs both an OpenStatus and hideOpenState false.
        val showOpen = !entry.hideOpenState && status is OpenStatus
        return PlaceListItem(
            data.place.id,
            entry.typeId,
            entry.title,
            entry.subtitle,
            combinedLabel,
            formattedDistance,
            walkingMinutes,
            openingInfo,
            priceText,
            scoreText,
            showOpen,
            entry.subtitle,
            label,
            entry.coordinates
        )
    }

    /**
     * Starts the animation with a signed target: the magnitude of f takes the sign of f2, so
     * f=-120 with f2=3 gives 120. The state comes from y.e_2.b with 0, f2 and 28, and payload
     * supplies the m argument.
     */
    override fun x(
        scope: H0_2,
        f: Float,
        f2: Float,
        onAnimationStep: E.d_2,
        e: E.h_2,
    ): Any? {
        val animationState = y.e_2.b(0.0f, f2, 28)
        val abs = Math.abs(f)
        return E.m.b(
            scope,
            Math.signum(f2) * abs,
            f,
            animationState,
            payload as m,
            onAnimationStep,
            e,
        )
    }

    /**
     * Sends transaction 2 with flag 1, the one-way flag for IBinder. The parcel is recycled in
     * finally even if transact throws.
     */
    override fun j() {
        val connection = payload as o6.l
        try {
            val service = connection as N_2
            val parcel = service.M()
            try {
                service.g.transact(2, parcel, null, 1)
            } finally {
                parcel.recycle()
            }
        } catch (ignored: RemoteException) {
            // Failures of this one-way call are ignored.
        }
    }

    /**
     * Ordinal 1 reads hints from holder x and ordinal 2 from holder y; every other ordinal throws
     * IllegalArgumentException.
     */
    fun getHintsForLoadType(loadType: W_2): r0_2 {
        val ordinal = loadType.ordinal
        val hintHolder = payload as s_2
        return when (ordinal) {
            1 -> (hintHolder.x as L_2).b
            2 -> (hintHolder.y as L_2).b
            3 -> throw IllegalArgumentException("invalid load type for hints")
            else -> throw IllegalArgumentException("invalid load type for hints")
        }
    }

    /**
     * True only when e lies in 0 until outputs.x and the entry at e has a non-null c.
     */
    fun hasOutputAt(e: Int): Boolean {
        if (e >= 0) {
            val outputs = payload as B3.A_2
            if (e < outputs.x) {
                return (outputs.p(e).c as K.d_2?) != null
            }
        }
        return false
    }

    /**
     * Logs the error, then posts the notification on the dispatcher's handler; when that handler
     * is null the notification is dropped.
     */
    fun onAudioSinkError(e: Exception) {
        val exception = e
        y2.a_2.n("MediaCodecAudioRenderer", "Audio sink error", exception)
        val eventDispatcher = (payload as S_2).b1
        val handler = eventDispatcher.x as Handler?
        handler?.post(E2.o_2(eventDispatcher, exception, 4))
    }

    /**
     * Returns null when the key is missing, so callers can tell "not configured" from false. The
     * bundle comes from the kind 21 constructor's metadata.
     */
    fun isSessionsEnabled(): Boolean? {
        val bundle = this.payload as Bundle
        return if (bundle.containsKey(
                "firebase_sessions_enabled"
            )
        ) {
            bundle.getBoolean("firebase_sessions_enabled")
        } else null
    }

    fun getDefault(): B2.b_2? = null

    /**
     * Passes true to d.s on the retry target stored by the two-argument constructor.
     */
    override fun k() {
        val value = true
        val retryTarget = this.payload as y0_2
        retryTarget.d.s(value)
    }

    /**
     * Both writers append to the Parcel held as payload, in call order.
     */
    fun writeByte2(value: Byte) {
        (this.payload as Parcel).writeByte(value)
    }

    fun writeFloat2(f: Float) {
        (this.payload as Parcel).writeFloat(f)
    }

    /**
     * Writes a type byte and then, only when c1.n_2.b of the value is non-zero, a float from
     * c1.n_2.c. The byte is 0 for a zero unpacked value or one matching neither tested constant,
     * and 1 or 2 for the two constants, so a reader must check the byte before reading a float.
     */
    fun writeCompactLong(value: Long) {
        val unpacked = c1.n_2.b(value)
        var type = 0
        if (!c1.o_2.a(unpacked, 0L)) {
            if (c1.o_2.a(unpacked, 0x100000000L)) type = 1
            else if (c1.o_2.a(unpacked, 0x200000000L)) type = 2
        }

        writeByte2(type.toByte())
        if (!c1.o_2.a(c1.n_2.b(value), 0L)) {
            writeFloat2(c1.n_2.c(value))
        }
    }

    /**
     * Throws instead of returning null when the wrapped provider yields nothing.
     */
    override fun a(): Any {
        val value = (this.payload as I7.c_2).a() as H7.e_2?
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        return value
    }

    /**
     * Wraps this instance as the callback's owner.
     */
    fun createCallback(): n_2 {
        return n_2(this)
    }

    /**
     * Builds a snapshot from the event's entries and updates the long-lived map in payload from
     * kind 4. For each entry it looks up earlier state by id. If none exists it uses the entry's
     * own d and b with visibilityChanged false; otherwise it uses zoneId.D of the stored b, the
     * stored a and the stored c.
     */
    fun buildSnapshot(event: F1_2, zoneId: I0.w_2): Bg.q_2 {
        val eventTime = event.x as ArrayList<C0.v_2>
        // The output map is presized to the number of entries.
        val messageIds = v.j_2<t_2>(eventTime.size)

        for (i in 0 until eventTime.size) {
            val id = eventTime[i].a
            // The map outlives the call, so state stored for one event is read when the next event
            // arrives.
            val instanceMap = payload as v.j_2<u_2>
            val instance = instanceMap.b(id) as u_2?
            val creationTime: Long
            val visibilityChanged: Boolean
            val timeResumed: Long

            if (instance == null) {
                creationTime = eventTime[i].d
                timeResumed = eventTime[i].b
                visibilityChanged = false
            } else {
                creationTime = zoneId.D(instance.b)
                timeResumed = instance.a
                visibilityChanged = instance.c
            }

            messageIds.e(
                id, t_2(
                    id,
                    eventTime[i].b,
                    eventTime[i].d,
                    eventTime[i].e,
                    eventTime[i].f,
                    timeResumed,
                    creationTime,
                    visibilityChanged,
                    eventTime[i].g,
                    eventTime[i].i,
                    eventTime[i].j,
                    eventTime[i].k,
                )
            )

            val msgId = eventTime[i].a
            val expected = eventTime[i].e
            // When the entry's e flag is set, its b, c and e are stored for the id; otherwise the
            // id's slot is found by binary search over keys x and size z.
            if (expected) {
                val messageId = eventTime[i].b
                val instanceId = eventTime[i].c
                instanceMap.e(
                    msgId, u_2(messageId, instanceId, expected)
                )
            } else {
                val idx = w.a_2.b(
                    instanceMap.z,  // size
                    msgId,  // key
                    instanceMap.x          // keys
                )

                // A negative index means the id is absent and nothing changes. Otherwise the slot
                // gets the marker v.k_2.a and flag e is set, unless the slot already holds the
                // marker.
                if (idx >= 0) {
                    if (instanceMap.y[idx] !== v.k_2.a) {
                        instanceMap.y[idx] = v.k_2.a
                        instanceMap.e = true
                    }
                }
            }
        }

        return Bg.q_2(messageIds, event)
    }

    fun getListener(): F2.d_2 = payload as F2.d_2

    override fun h() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    fun getFormatVersion() = 1

    fun getSessionId(): UUID = v2.g_2.a

    /**
     * Kind 21 reads the app's manifest metadata and uses Bundle.EMPTY when there is none, so
     * isSessionsEnabled always has a Bundle. Every other kind loads b_2 storage and calls b() and
     * then c() on it.
     */
    constructor(context: Context, kind: Int) {
        this.kind = kind
        when (kind) {
            21 -> {
                val pi = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                payload = if (pi.metaData != null) pi.metaData else Bundle.EMPTY
            }
            else -> {
                payload = b_2.a(context).also {
                    it.b()
                    it.c()
                }
            }
        }
    }

    /**
     * Creates the payload each kind's methods expect, for example the id map for kind 4, the scope
     * deque for kind 20, and the header builder L.p_2 for kind 28.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            4 -> payload = v.j_2<u_2>()
            5 -> payload = D.k_2.b
            13 -> payload = D2.c_2(29)
            15 -> payload = LinkedHashSet<Any?>()
            19 -> payload = I5.d_2(5, 1.0f, false)
            20 -> payload = ArrayDeque<Long>(16)
            22 -> payload = c0.f_2(arrayOfNulls<J.u_2>(16))
            27 -> payload = androidx.credentials.playservices.b_2()
            28 -> payload = L.p_2(8, 0.toByte())
            else -> payload = s_2(this)
        }
    }

    /**
     * Leaves payload null, and isPacked is not stored.
     */
    constructor(kind: Int, isPacked: Boolean) {
        this.kind = kind
    }

    /**
     * Delegates to kind 28 first so addHeader finds its L.p_2 builder; the Session header is added
     * only when uri is non-null.
     */
    constructor(signature: String, uri: String?, cSeq: Int) : this(28) {
        addHeader("User-Agent", signature)
        addHeader("CSeq", cSeq.toString())
        if (uri != null) {
            addHeader("Session", uri)
        }
    }

    /**
     * Kind 2 stores the retry target that k() calls into.
     */
    constructor(retryTarget: y0_2, retryEventBus: F1_2) {
        this.kind = 2
        this.payload = retryTarget
    }

    constructor(payload: Any?, kind: Int) {
        this.kind = kind
        this.payload = payload
    }

    /**
     * The third argument becomes the payload.
     */
    constructor(payload: Any?, kind: Int, v: Any?) {
        this.kind = kind
        this.payload = v
    }

    /**
     * Trims both name and value of every character at or below a space, and normalizes the name
     * through n_2.b. It passes the pair to r.c, then appends the value to that key's list. A
     * repeated name therefore keeps all its values in insertion order.
     */
    fun addHeader(name: String, value: String) {
        val key = n_2.b(name.trim { it <= ' ' })
        val trimmedValue = value.trim { it <= ' ' }
        val builder = payload as L.p_2
        r.c(key, trimmedValue)
        val headerMap = builder.x as MutableMap<Any?, MutableCollection<Any?>?>
        var values = headerMap[key]
        if (values == null) {
            values = ArrayList()
            headerMap[key] = values
        }
        values.add(trimmedValue)
    }

    fun addHeaderLines(lines: List<String>) {
        var i = 0
        while (i < lines.size) {
            // Splits at the first colon only, dropping at most one following whitespace character,
            // so "Session: abc:1" gives "Session" and "abc:1". Lines without a colon are skipped.
            val pair: List<String> = lines[i].split((":\\s?").toRegex(), 2)
            if (pair.size == 2) {
                addHeader(pair[0], pair[1])
            }
            i++
        }
    }
}
