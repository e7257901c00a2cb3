/*
 * Gathers static helpers in the companion of an abstract class: leveled logging with prefixed
 * tags, byte, int and clamping arithmetic, JSON readers for an authentication response and a card,
 * Cache-Control header parsing, batched walks over two map types, a suspending update-info request
 * and a database transaction launcher. Most of the other functions are Compose functions that take
 * an explicit Composer and a changed bitmask, cast the composer to a0.o_2, and fold comparisons
 * for unreported parameters into a dirty value. At the end each of these stores in scope.d an
 * object built from its own arguments. OrderDetailsScreen resolves a view model and passes the
 * collected state and an action bundle to OrderDetailsContent, which lays a refresh indicator over
 * OrderDetailsList and lowers the list's alpha to 0.2f while state.a is true. The instance side
 * declares hooks for subclasses; decodeImage is the only concrete one, and it checks its buffer
 * before calling decodeByteBuffer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.util2

import U0.*
import z3.o

import a0.*

import Y.C1_2
import Y.G2_2
import a0.P0_2
import Qf.n2
import android.content.Context
import android.os.Build
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexElement
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.jalbenia.tech.cache.room.PlacesDb
import com.jalbenia.tech.orders.details.OrderDetailsViewModel
import com.stripe.android.model.`SourceTypeModel$Card$ThreeDSecureStatus`
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.RejectedExecutionException
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import org.json.JSONObject

abstract class Helpers : nf.b_2 {

    companion object {
        @JvmField
        var sharedInstance: w0.f_2? = null

        /**
         * The tag goes through runtimeTag first, so the level check and the write use the same
         * prefixed, possibly shortened tag. Level 6 is Log.ERROR, so nothing is written unless
         * error logging is enabled for that tag. A null message or exception is passed to Log.e
         * unchanged.
         */
        @JvmStatic
        fun logError(tag: String, message: String?, e: Exception?) {
            val runtimeTag = runtimeTag(tag)
            if (Log.isLoggable(runtimeTag, 6)) {
                Log.e(runtimeTag, message, e)
            }
        }

        /**
         * Plain equality of two ints. isSameIntCopy below has an identical body and returns the
         * same result for every pair.
         */
        @JvmStatic
        fun isSameInt(a: Int, b: Int) = a == b
        @JvmStatic
        fun isSameIntCopy(a: Int, b: Int) = a == b

        /**
         * Reads the first four bytes as a big-endian signed int and ignores any bytes after them.
         * Bytes 1 to 3 are masked with 0xFF so their sign extension cannot spill into higher bits.
         * Byte 0 needs no mask because shifting it left by 24 drops its extended bits. Example:
         * {0x01, 0x02, 0x03, 0x04} gives 0x01020304 = 16909060, and {0xFF, 0, 0, 0} gives
         * -16777216.
         */
        @JvmStatic
        fun readBigEndianInt(
            bs: ByteArray,
        ): Int {
            // An array shorter than four bytes fails with IllegalArgumentException naming its
            // size, e.g. "array too small: 2 < 4".
            require(bs.size >= 4) { "array too small: ${bs.size} < ${4}" }
            return (
                    bs[0].toInt() shl 24 or
                            (bs[1].toInt() and 0xFF shl 16) or
                            (bs[2].toInt() and 0xFF shl 8) or
                            (bs[3].toInt() and 0xFF)
                    )
        }

        /**
         * Builds an Mg.h_2 field by field, in constructor order. Every string comes from
         * optString, so an absent key yields optString's fallback instead of throwing. The error
         * component is found by comparing the e property of each entry in Mg.g_2.A with the
         * errorComponent string. find returns the first match, or null when nothing matches.
         */
        @JvmStatic
        fun parseAuthResponse(obj: JSONObject): Mg.h_2 {
            return Mg.h_2(
                obj.optString("threeDSServerTransID"),
                obj.optString("acsTransID"),
                obj.optString("dsTransID"),
                obj.optString("errorCode"),
                Mg.g_2.A.find {
                    it.e == obj.optString("errorComponent")
                },
                obj.optString("errorDescription"),
                obj.optString("errorDetail"),
                obj.optString("errorMessageType"),
                obj.optString("messageVersion"),
                obj.optString("sdkTransID")?.let {
                    // The sdkTransID string is wrapped in Lg.T_2 before it is passed. optString
                    // does not return null for a missing key, so this block runs even when the key
                    // is absent.
                    Lg.T_2(it)
                }
            )
        }

        /**
         * Pairs each URL with a flag derived from its index, keeping input order. columnIndex goes
         * up at every multiple of 4, so indices 0-3 form column 1, 4-7 column 2, and so on. Odd
         * columns flag even indices. Even columns use activeColumn to flag only their middle two
         * entries. Tracing indices 0 to 7 gives true, false, true, false, then false, true, true,
         * false, and the pattern repeats every eight items. An empty list gives an empty
         * ArrayList.
         */
        @JvmStatic
        fun toAlternatingItems(urls: List<String>): ArrayList<Ac.a_2> {
            // activeColumn carries over between iterations inside even columns. It turns on at a
            // run's second entry (an odd index) and off at its fourth, so each even column starts
            // with it false.
            var activeColumn = false
            var columnIndex = 0
            return ArrayList<Ac.a_2>().apply {
                urls.forEachIndexed { index, value ->
                    if ((index % 4) == 0) {
                        columnIndex++
                    }

                    val isAlternateColumn = if ((columnIndex % 2) == 1) {
                        (index % 2) == 0 // For odd-numbered columns, check row index
                    } else if (activeColumn) {
                        ((index % 2) == 0).also {
                            if (!it) {
                                activeColumn = false
                            }
                        }
                    } else {
                        ((index % 2) == 1).also {
                            if (it) {
                                activeColumn = true
                            }
                        }
                    }

                    add(
                        Ac.a_2(
                            value,
                            isAlternateColumn
                        )
                    )
                }
            }
        }

        /**
         * Returns true for any method string other than exactly "GET" or "HEAD". The comparison is
         * case-sensitive, so "get" returns true and "GET" returns false.
         */
        @JvmStatic
        fun isCardBrandCheckEmpty(method: String) = !method.equals("GET") && !method.equals("HEAD")

        /**
         * Alternates characters, starting with first. first must be as long as second or exactly
         * one character longer; any other difference fails the require. Examples: "ace" and "bd"
         * give "abcde", and "ab" and "cd" give "acbd". The builder is presized to the combined
         * length. When first is longer, its last character is appended without a partner.
         */
        @JvmStatic
        fun interleave(first: String, second: String): String {
            require(first.length - second.length in 0..1) { "Invalid input received" }
            return StringBuilder(first.length + second.length).apply {
                repeat(first.length) { index ->
                    append(first[index])
                    if (second.length > index) {
                        append(second[index])
                    }
                }
            }.toString()
        }

        /**
         * The "TRuntime." prefix is 9 characters, so when the cut applies at most 14 characters of
         * s survive. For example, a 20-character s loses its last 6 characters. logError and
         * logDebug both build their tags here, so they agree with each other on every API level.
         */
        @JvmStatic
        fun runtimeTag(s: String) =
            if (Build.VERSION.SDK_INT < 26) {
                // Before API 26 the tag is cut to 23 characters.
                "TRuntime.$s".take(23)
            } else {
                "TRuntime.$s"
            }

        /**
         * Linear scan of the half-open range [fromIndex, toIndex) that returns the first matching
         * position, so with duplicates the lowest index wins. It returns -1 when the key is
         * absent, including when fromIndex >= toIndex. Example: {5, 7, 5}, key 5, range 1 to 3
         * gives 2. Indices are not checked here; an out-of-range index raises
         * ArrayIndexOutOfBoundsException only when the loop actually reaches it.
         */
        @JvmStatic
        fun indexOfInt(ints: IntArray, key: Int, fromIndex: Int, toIndex: Int): Int {
            for (i in fromIndex until toIndex) {
                if (ints[i] == key) {
                    return i
                }
            }
            return -1
        }

        /**
         * Classifies a code point by its Unicode general category and accepts exactly the seven
         * punctuation categories: connector, dash, start, end, initial quote, final quote and
         * other. The category constants are Byte values, so each is widened with toInt before
         * comparison with getType's Int. Example: '-' is DASH_PUNCTUATION and returns true, while
         * '+' is a math symbol and returns false.
         */
        @JvmStatic
        fun isPunctuation(cp: Int): Boolean {
            val type = Character.getType(cp)
            return (
                    type == Character.CONNECTOR_PUNCTUATION.toInt() ||
                            type == Character.DASH_PUNCTUATION.toInt() ||
                            type == Character.START_PUNCTUATION.toInt() ||
                            type == Character.INITIAL_QUOTE_PUNCTUATION.toInt() ||
                            type == Character.OTHER_PUNCTUATION.toInt() ||
                            type == Character.END_PUNCTUATION.toInt() ||
                            type == Character.FINAL_QUOTE_PUNCTUATION.toInt()
                    )
        }

        /**
         * Builds an n2 from a card JSON object. Each string field is read through be.n_2.T with
         * the object and its key. brand, funding and tokenization_method are then passed through
         * Qf.h_2.b, B7.e_2.s and Nf.g_2.q respectively. The three_d_secure value is matched
         * against the e property of each entry in the status type's z list, and gives null when
         * nothing matches.
         */
        @JvmStatic
        fun parseCard(obj: JSONObject): n2 {
            return n2(
                be.n_2.T(obj, "address_line1_check"),
                be.n_2.T(obj, "address_zip_check"),
                Qf.h_2.b(
                    be.n_2.T(obj, "brand"),
                ),
                be.n_2.T(obj, "country"),
                be.n_2.T(obj, "cvc_check"),
                be.n_2.T(obj, "dynamic_last4"),
                if (obj.has("exp_month")) obj.optInt("exp_month") else null,
                if (obj.has("exp_year")) obj.optInt("exp_year") else null,
                B7.e_2.s(be.n_2.T(obj, "funding")),
                be.n_2.T(obj, "last4"),
                `SourceTypeModel$Card$ThreeDSecureStatus`.z.find {
                    it.e == be.n_2.T(obj, "three_d_secure")
                },
                Nf.g_2.q(
                    be.n_2.T(obj, "tokenization_method"),
                )
            )
        }

        @JvmStatic
        fun parseCacheControl(headers: Ci.x_2): Ci.h_2 {
            // A second 'Cache-Control' header or any 'Pragma' header means the raw header value
            // can't be reused as is.
            var hasCacheControl = true

            var noCache = false
            var noStore = false
            // The second-valued fields start at -1 and keep it when their directive is absent.
            var maxAgeSeconds = -1
            var sMaxAgeSeconds = -1
            var isPrivate = false
            var isPublic = false
            var mustRevalidate = false
            var maxStaleSeconds = -1
            var minFreshSeconds = -1
            var onlyIfCached = false
            var noTransform = false
            var immutable = false

            // directives keeps the first Cache-Control value only. A later Cache-Control value is
            // still parsed for directives, but it also clears hasCacheControl.
            var directives: String? = null
            for (i in 0 until headers.size) {
                val fieldName = headers.f(i)
                val value = headers.l(i)
                if (fieldName.equals("Cache-Control", ignoreCase = true)) {
                    if (directives == null) {
                        directives = value
                    } else {
                        hasCacheControl = false
                    }
                } else if (fieldName.equals("Pragma", ignoreCase = true)) {
                    hasCacheControl = false
                } else {
                    continue
                }
                // Walks the value with a cursor; the directive name runs up to the next '=', ','
                // or ';' and is trimmed. Example: "max-age=60, private" yields "max-age" with
                // parameter "60". The comma is then read as an empty directive, which matches
                // nothing. Finally " private" is trimmed to "private" with no parameter.
                var pos = 0
                while (pos < value.length) {
                    val tokenStart = pos
                    pos = tokenStart
                    while (pos < value.length && !"=,;".contains(value[pos])) {
                        pos++
                    }
                    val directive = value.substring(tokenStart, pos).trim()
                    val parameter: String?
                    if (pos == value.length || value[pos] == ',' || value[pos] == ';') {
                        pos++ // Consume ',' or ';' (if necessary).
                        parameter = null
                    } else {
                        pos++ // Consume '='.
                        while (pos < value.length && (value[pos] == ' ' || value[pos] == '\t')) {
                            pos++
                        }

                        // Quoted string.
                        parameter = if (pos < value.length && value[pos] == '\"') {
                            pos++ // Consume '"' open quote.
                            val parameterStart = pos
                            pos = value.indexOf('\"', pos)
                            val parameter = value.substring(parameterStart, pos)
                            pos++ // Consume '"' close quote.
                            parameter
                        } else {
                            // An unquoted parameter runs to the next ',' or ';' and is trimmed.
                            // The separator itself is left for the next pass, as traced above.
                            val parameterStart = pos
                            while (pos < value.length && !",;".contains(value[pos])) {
                                pos++
                            }
                            value.substring(parameterStart, pos).trim()
                        }
                    }
                    if ("no-cache".equals(directive, ignoreCase = true)) {
                        noCache = true
                    } else if ("no-store".equals(directive, ignoreCase = true)) {
                        noStore = true
                    } else if ("max-age".equals(directive, ignoreCase = true)) {
                        // Numeric parameters go to Di.b_2.y with -1 as the first argument. A
                        // directive written without a parameter reaches it as null.
                        maxAgeSeconds = Di.b_2.y(-1,parameter )
                    } else if ("s-maxage".equals(directive, ignoreCase = true)) {
                        sMaxAgeSeconds = Di.b_2.y(-1, parameter)
                    } else if ("private".equals(directive, ignoreCase = true)) {
                        isPrivate = true
                    } else if ("public".equals(directive, ignoreCase = true)) {
                        isPublic = true
                    } else if ("must-revalidate".equals(directive, ignoreCase = true)) {
                        mustRevalidate = true
                    } else if ("max-stale".equals(directive, ignoreCase = true)) {
                        // max-stale is the only directive that passes Int.MAX_VALUE here instead
                        // of -1.
                        maxStaleSeconds = Di.b_2.y(Int.MAX_VALUE, parameter)
                    } else if ("min-fresh".equals(directive, ignoreCase = true)) {
                        minFreshSeconds = Di.b_2.y( -1, parameter)
                    } else if ("only-if-cached".equals(directive, ignoreCase = true)) {
                        onlyIfCached = true
                    } else if ("no-transform".equals(directive, ignoreCase = true)) {
                        noTransform = true
                    } else if ("immutable".equals(directive, ignoreCase = true)) {
                        immutable = true
                    }
                }
            }
            return Ci.h_2(
                noCache,
                noStore,
                maxAgeSeconds,
                sMaxAgeSeconds,
                isPrivate,
                isPublic,
                mustRevalidate,
                maxStaleSeconds,
                minFreshSeconds,
                onlyIfCached,
                noTransform,
                immutable,
                if (hasCacheControl) directives else null
            )
        }

        /**
         * No arguments gives Collections.emptyList(). Otherwise the vararg array goes to Q7.b_2
         * with start 0 and end elements.size; toIntArray below reads those same bounds back.
         */
        @JvmStatic
        fun listOf(vararg elements: Int): List<Int> {
            return if (elements.isEmpty()) Collections.emptyList() else Q7.b_2(0, elements.size, elements)
        }

        /**
         * For a Q7.b_2, the range from its x to its y is copied out of its e array with
         * Arrays.copyOfRange, so the result does not share that array. Any other collection is
         * snapshotted with toTypedArray, and each Number is narrowed with toInt: 3.9 becomes 3,
         * and a Long outside Int range keeps only its low 32 bits. An empty collection gives an
         * empty array.
         */
        @JvmStatic
        fun toIntArray(collection: Collection<Number>): IntArray {
            if (collection is Q7.b_2) {
                return Arrays.copyOfRange(collection.e, collection.x, collection.y)
            }
            val array = collection.toTypedArray()
            val result = IntArray(array.size)
            for (i in result.indices) {
                result[i] = array[i].toInt()
            }
            return result
        }

        /**
         * toInt keeps the low 32 bits. E9.a_2.K then receives the original value, a message
         * template and whether the round trip preserved the value. Example: 5L gives 5 with true.
         * 2147483648L narrows to -2147483648, and the condition is false.
         */
        @JvmStatic
        fun toIntExact(value: Long): Int {
            val result = value.toInt()
            E9.a_2.K(
                value,
                "Out of range: %s",
                result.toLong() == value
            )
            return result
        }

        /**
         * Copies map's entries by index into a reusable v.e_2 sized 999. action is called once per
         * full batch of 999 and once more for any remainder. With arg true, keys and values are
         * copied. With arg false, only keys are copied, with null values, and after each call the
         * chunk is written back with putAll. Those keys then hold whatever the chunk holds after
         * the action, or null if the action left them unset. Example: 2000 entries give calls with
         * 999, 999 and 2; an empty map gives none.
         */
        @JvmStatic
        fun forEachMapChunk(
            map: v.e_2,
            arg: Boolean,
            action: Function1<v.e_2, Unit>,
        ) {
            val chunk = v.e_2(999)
            var count = 0
            var i = 0
            // size is read once before the loop, so entries added to map during the walk are not
            // visited.
            val size = map.y

            while (i < size) {
                if (arg) {
                    chunk.put(map.h(i), map.l(i))
                } else {
                    chunk.put(map.h(i), null)
                }

                count++
                if (count == 999) {
                    action.invoke(chunk)
                    if (!arg) {
                        map.putAll(chunk)
                    }
                    // Every call to action receives the same chunk object, which is cleared here
                    // and refilled for the next batch.
                    chunk.clear()
                    count = 0
                }

                i++
            }

            if (count > 0) {
                action.invoke(chunk)
                if (!arg) {
                    map.putAll(chunk)
                }
            }
        }

        /**
         * Same batching as forEachMapChunk for v.j_2. Keys and values are always copied, via d(i)
         * and g(i), and nothing is written back. chunk.a() is called between batches before
         * refilling. Example: 1000 entries give calls with 999 and 1.
         */
        @JvmStatic
        fun forEachLongChunk(
            map: v.j_2,
            action: Function1<v.j_2, Unit>,
        ) {
            val chunk = v.j_2(999)
            var count = 0
            var i = 0
            val size = map.f()

            while (i < size) {
                chunk.e(map.d(i), map.g(i))
                count++
                if (count == 999) {
                    action.invoke(chunk)
                    chunk.a()
                    count = 0
                }

                i++
            }

            if (count > 0) {
                action.invoke(chunk)
            }
        }


        /**
         * Level 3 is Log.DEBUG. The message is a String.format template with obj as its only
         * argument, so "id=%s" with 42 logs "id=42". Formatting happens only after the level check
         * passes.
         */
        @JvmStatic
        fun logDebug(tag: String, message: String, obj: Any?) {
            val runtimeTag = runtimeTag(tag)
            if (Log.isLoggable(runtimeTag, 3)) {
                Log.d(runtimeTag, String.format(message, obj))
            }
        }

        /**
         * Clamps v into [min, 1073741823]. A min above that bound fails the require, with a
         * message built by H7.b_2.P. Examples: (5, 10) gives 10, (20, 10) gives 20, and
         * (2000000000, 0) gives 1073741823.
         */
        @JvmStatic
        fun clampMax(
            v: Int,
            min: Int,
        ): Int {
            require(min <= 1073741823) {
                H7.b_2.P("min (%s) must be less than or equal to max (%s)", min, 1073741823)
            }
            return Math.min(Math.max(v, min), 1073741823)
        }

        /**
         * Saturates instead of wrapping. 3000000000L gives Int.MAX_VALUE, -3000000000L gives
         * Int.MIN_VALUE, and 42L gives 42. A plain toInt of 3000000000L would give -1294967296.
         */
        @JvmStatic
        fun clampToInt(value: Long): Int {
            if (value > Int.MAX_VALUE) {
                return Int.MAX_VALUE
            }
            return if (value < Int.MIN_VALUE) {
                Int.MIN_VALUE
            } else {
                value.toInt()
            }
        }

        /**
         * Requires both size and step to be positive. The error message names both values when
         * they differ and only size when they are equal. Examples: (0, 0) gives "size 0 must be
         * greater than zero.", and (3, -1) gives "Both size 3 and step -1 must be greater than
         * zero."
         */
        @JvmStatic
        fun checkSizeAndStep(
            size: Int,
            step: Int,
        ) {
            require(!(size <= 0 || step <= 0)) {
                (
                        if (size != step) "Both size $size and step $step must be greater than zero."
                        else "size $size must be greater than zero."
                        )
            }
        }

        /**
         * The larger value is divided by the smaller, so the result is never below 1 and does not
         * depend on which color is brighter. Example: values 0.2 and 0.05 become 0.25 and 0.1,
         * giving 2.5. Equal values give exactly 1.
         */
        @JvmStatic
        fun contrastRatio(
            color1: Long,
            alpha: Float,
            color2: Long,
            backgroundColor: Long
        ): Float {
            // color1 (with the given alpha) is laid over the background and color2 over that result;
            // the ratio of their luminances (each + 0.05) is returned, largest first.
            val outputColor = s0.Q_2.m(s0.u_2.b(alpha, color1), backgroundColor)
            val outputLuminance = s0.Q_2.x(s0.Q_2.m(color2, outputColor)) + 0.05f
            val inputLuminance = s0.Q_2.x(outputColor) + 0.05f
            return Math.max(outputLuminance, inputLuminance) / Math.min(outputLuminance, inputLuminance)
        }

        /**
         * Builds the route "mapnlist_activity_route/<mode>/<initialView>" from the two name
         * properties. It is passed to z3.p_2.o together with null and 6.
         */
        @JvmStatic
        fun navigateToMapAndList(navController: z3.p_2, mode: Sc.C_2, initialView: Tc.c_2) {
            z3.p_2.o(navController, "mapnlist_activity_route/" + mode.name + "/" + initialView.name, null, 6)
        }

        /**
         * Ag.a_2 and W.h_2 bind state to its onPull and onRelease members, named by JVM signatures
         * of the form (F)F, which take and return a Float. W.j_2 joins them with true. The
         * nestedscroll package's a_2.a attaches the result to m0.n_2.a, and I0.L_2.v then chains
         * it after the caller's modifier.
         */
        @JvmStatic
        fun pullRefresh(modifier: Modifier, state: W.m): Modifier {
            val companion = m0.n_2.a
            val onPull = Ag.a_2(1, state, W.m::class.java, "onPull", "onPull\$material_release(F)F", 0, 12)
            val onRelease = W.h_2(2, 4, W.m::class.java, state, "onRelease", "onRelease\$material_release(F)F")
            return I0.L_2.v(
                modifier,
                I0.L_2.v(companion, androidx.compose.ui.input.nestedscroll.a_2.a(companion, W.j_2(onPull, onRelease, true), null))
            )
        }

        /**
         * Requests update info for manager.b's package name and suspends until the resulting task
         * settles. When manager.a.a is null, no request is sent. Instead, "onError(-9)" is logged
         * under the "PlayCore" tag when error level is enabled, and a task built from J7.a_2(-9)
         * takes the request's place. Otherwise the task awaited is taskSource.a.
         */
        @JvmStatic
        suspend fun requestUpdateInfo(manager: H7.e_2): Any {
            val packageName = manager.b.packageName
            val logger = H7.h_2.e
            val service = manager.a
            val connection = service.a
            val appUpdateInfo: Y6.p_2
            if (connection == null) {
                val args = arrayOf<Any>(-9)
                if (Log.isLoggable("PlayCore", 6)) {
                    Log.e("PlayCore", I7.i_2.h(logger.e, "onError(%d)", args))
                }
                appUpdateInfo = x6.e_2.L(J7.a_2(-9))
            } else {
                logger.g("requestUpdateInfo(%s)", packageName)
                val taskSource = Y6.i_2()
                // The two H7.f_2 objects link the service, the task source and the package name.
                // The outer one is what connection.a().post receives.
                val request = H7.f_2(service, taskSource, packageName, taskSource)
                val binding = H7.f_2(connection, taskSource, taskSource, request)
                connection.a().post(binding)
                appUpdateInfo = taskSource.a
            }
            val onCanceled = L7.b_2.e
            // Waits for the task, resuming with its result or its exception.
            return suspendCoroutineUninterceptedOrReturn<Any> { continuation ->
                val cancellable = fi.k_2(1, x6.e_2.U(continuation))
                cancellable.p()
                cancellable.r(Bd.j_2(onCanceled, 2))
                // If g() reports true, the coroutine resumes at once: with f() when h() is true,
                // otherwise with the exception from e(). A null exception there throws
                // NullPointerException from !!.
                if (appUpdateInfo.g()) {
                    if (appUpdateInfo.h()) {
                        cancellable.resumeWith(Result.success(appUpdateInfo.f()))
                    } else {
                        val exception = appUpdateInfo.e()!!
                        cancellable.resumeWith(Result.failure<Any>(exception))
                    }
                } else {
                    // Otherwise a success listener and an Ij.r failure listener, both wrapping the
                    // cancellable, are registered through c and b on the executor Y6.j_2.a.
                    val successListener = Ij.s_2(cancellable)
                    val executor = Y6.j_2.a
                    appUpdateInfo.c(executor, successListener)
                    appUpdateInfo.b(executor, Ij.r(cancellable, 1))
                }
                cancellable.o()
            }
        }

        /**
         * Runs block for db under a transaction helper. If the caller's context holds a J3.G_2
         * element with a non-null e, the block runs in that context through fi.D_2.J and no new
         * task is submitted. Otherwise a cancellable continuation is created, and a J3.A_2
         * carrying the context, the continuation, db and the block is submitted to db.c. The value
         * of cancellable.o() is what the caller gets back.
         */
        @JvmStatic
        fun withTransaction(db: PlacesDb, block: Function1<Any?, Any?>, continuation: Lh.d_2): Any? {
            val transactionBlock = J3.B_2(db, block, null)
            val transactionElement = continuation.context.v(J3.G_2.y) as J3.G_2?
            val transactionContext = transactionElement?.e
            if (transactionContext != null) {
                return fi.D_2.J(transactionContext, transactionBlock, continuation)
            }
            val context = continuation.context
            val cancellable = fi.k_2(1, x6.e_2.U(continuation))
            cancellable.p()
            try {
                // A null db.c throws UninitializedPropertyAccessException, the same type Kotlin
                // raises for an unset lateinit property. Only RejectedExecutionException is caught
                // below, so this exception leaves withTransaction.
                val executor = db.c
                    ?: throw UninitializedPropertyAccessException(
                        "lateinit property internalTransactionExecutor has not been initialized"
                    )
                executor.execute(J3.A_2(context, cancellable, db, transactionBlock, 0))
            } catch (e: RejectedExecutionException) {
                cancellable.j(IllegalStateException("Unable to acquire a thread to perform the database transaction.", e))
            }
            return cancellable.o()
        }

        /**
         * Casts the Composer to a0.o_2, so any other implementation fails with ClassCastException.
         * It calls Y.F0_2.k with modifier, 1f and a color from Cb.u_2.s. Afterwards it stores in
         * scope.d a Cb.N_2 built from the same modifier and changed.
         */
        @JvmStatic
        fun ThinDivider(modifier: Modifier, composer: Composer, changed: Int) {
            val composerImpl = composer as a0.o_2
            composerImpl.a0(-1149835427)
            // Bits 1 to 3 of changed describe modifier. When the caller left them 0, the g()
            // comparison decides: 4 if it returns true, 2 if not. Example: changed 0 with g false
            // gives dirty 2.
            val dirty = if (changed and 0xe == 0) {
                (if (composerImpl.g(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            // (dirty and 0xb) equals 2 only when modifier is reported unchanged and bit 0 is
            // clear. Only then, and only if G() is true, is S() called in place of drawing.
            if (dirty and 0xb == 2 && composerImpl.G()) {
                composerImpl.S()
            } else {
                // dirty and 0xe forwards modifier's bits, and or 0x30 fills the next slot, which
                // holds the constant 1f.
                Y.F0_2.k(modifier, 1f, Cb.u_2.s(composerImpl), composerImpl, dirty and 0xe or 0x30, 0)
            }
            val scope = composerImpl.y()
            if (scope != null) {
                scope.d = Cb.N_2(modifier, changed, 10)
            }
        }

        /**
         * Gives H.l.a a modifier extended with layout.c_2.c, plus an A3.k_2 built from state,
         * actions and the Context. The g() calls for modifier and actions only run when the caller
         * left their bits at 0. There is no skip test, so the H.l.a call is made on every pass.
         */
        @JvmStatic
        fun OrderDetailsList(modifier: Modifier, state: Gd.s_2, actions: Gd.i_2?, composer: Composer, changed: Int) {
            val composerImpl = composer as a0.o_2
            composerImpl.a0(-1108047345)
            if (changed and 0xe == 0) {
                composerImpl.g(modifier)
            }
            if (changed and 0x380 == 0) {
                composerImpl.g(actions)
            }
            composerImpl.U()
            if (changed and 1 != 0 && !composerImpl.E()) {
                composerImpl.S()
            }
            composerImpl.v()
            // The value that composerImpl.l returns for I0.U.b is cast to Context, so a value of
            // another type throws ClassCastException.
            val context = composerImpl.l(I0.U.b) as Context
            H.l.a(
                modifier.d(androidx.compose.foundation.layout.c_2.c), null, null, false, null, null, null, false,
                A3.k_2(state, actions, context, 11), composerImpl, 0, 254
            )
            val scope = composerImpl.y()
            if (scope != null) {
                scope.d = A3.w_2(modifier, state, actions, changed, 11)
            }
        }

        @JvmStatic
        fun SectionDivider(modifier: Modifier?, composer: Composer, changed: Int) {
            val composerImpl = composer as a0.o_2
            composerImpl.a0(1393845717)
            var modifier1 = modifier
            // changed or 6 always sets bits 1 and 2, and 0xb drops bit 2. The test therefore
            // equals 2 exactly when bits 0 and 3 of changed are clear. Example: changed 0 reaches
            // the G() check, while changed 1 or 8 always draws.
            if ((changed or 6) and 0xb == 2 && composerImpl.G()) {
                composerImpl.S()
            } else {
                modifier1 = m0.n_2.a
                // The drawn modifier is full width with horizontal padding 16 from layout.a_2.m.
                // Y.F0_2.k then receives it along with 0.5f and the color from Cb.u_2.w.
                val dividerModifier = androidx.compose.foundation.layout.a_2.m(
                    androidx.compose.foundation.layout.c_2.d(modifier1, 1f), 16f, 0f, 2
                )
                composerImpl.Z(-530962888)
                val color = Cb.u_2.w(composerImpl)
                composerImpl.u(false)
                Y.F0_2.k(dividerModifier, 0.5f, color, composerImpl, 48, 0)
            }
            val scope = composerImpl.y()
            if (scope != null) {
                scope.d = Cb.N_2(modifier1, changed, 8)
            }
        }

        @JvmStatic
        fun MapAndListNavHost(
            changed: Int,
            composer: Composer,
            modifier: Modifier?,
            mode: String?,
            initialView: String?,
            onClose: () -> Unit,
            navController: z3.D_2,
        ) {
            val composerImpl = composer as a0.o_2
            composerImpl.a0(174342203)
            val companion = m0.n_2.a
            // changed shl 6 and 0x380 moves changed's bits 1 to 3 into bits 7 to 9, and or 8 sets
            // bit 3. Example: changed 4 gives 0x100 or 8 = 264. The route pattern carries mode and
            // initial-view placeholders, and the Bi.p_2 builder captures mode, initialView,
            // navController and onClose.
            S7.b_2.d(
                navController, "mapnlist_content_screen/{extra_mode}/{extra_initial_view}", companion, null, null, null,
                null, null, null, Bi.p_2(mode, initialView, navController, onClose, 6), composerImpl,
                changed shl 6 and 0x380 or 8, 504
            )
            val scope = composerImpl.y()
            if (scope != null) {
                scope.d = Tc.a_2(companion, navController, mode, initialView, onClose, changed)
            }
        }

        /**
         * Draws a string resource in a full-width box with background Cb.u_2.n. The text is padded
         * 16 horizontally and 12 vertically, sized with bh.u0_2.C(14) and bh.u0_2.C(21), and
         * colored s0.u_2.e. On the emitting path, the stored scope object gets m0.n_2.a as its
         * modifier.
         */
        @JvmStatic
        fun NoticeBanner(modifier: Modifier?, textModifier: Modifier, composer: Composer, changed: Int) {
            val composerImpl = composer as a0.o_2
            composerImpl.a0(-1947211004)
            val dirty = changed or 6
            val modifier1: Modifier?
            val dirty1 = if (changed and 0x70 == 0) {
                dirty or (if (composerImpl.g(textModifier)) 32 else 16)
            } else {
                dirty
            }
            // 0x5b keeps bit 0, bits 1 and 3 of the first slot, and bits 4 and 6 of the second.
            // Since changed or 6 always contributes 2, the value 18 (2 + 16) is reached only when
            // textModifier is reported unchanged and bits 0, 3 and 6 are clear.
            if (dirty1 and 0x5b == 18 && composerImpl.G()) {
                composerImpl.S()
                modifier1 = modifier
            } else {
                val companion = m0.n_2.a
                val boxModifier = androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.c_2.d(companion, 1f), Cb.u_2.n, s0.Q_2.a
                )
                val alignment = m0.b_2.A
                composerImpl.Z(733328855)
                val measurePolicy = G.u_2.c(alignment, false, composerImpl)
                composerImpl.Z(-1323940314)
                val compositeKeyHash = composerImpl.P
                val localMap = composerImpl.o()
                val nodeConstructor = H0.i_2.b
                val skippableUpdate = F0.Z_2.k(boxModifier)
                composerImpl.c0()
                // When composerImpl.O is true, a new node is created through n(nodeConstructor);
                // otherwise o0() is called. Either way, the measure policy and the local map are
                // then written through a0.r.X. The key hash is written only when O is true or the
                // stored value differs. The other boxes, rows and columns in this file repeat this
                // sequence.
                if (composerImpl.O) {
                    composerImpl.n(nodeConstructor)
                } else {
                    composerImpl.o0()
                }
                a0.r.X(composerImpl, measurePolicy, H0.i_2.f)
                a0.r.X(composerImpl, localMap, H0.i_2.e)
                val setCompositeKeyHash = H0.i_2.i
                if (composerImpl.O || composerImpl.O() != compositeKeyHash) {
                    w0.K_2.k(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                P.L_2.r(0, skippableUpdate, a0.v0_2(composerImpl), composerImpl, 2058660585)
                val paddedText = androidx.compose.foundation.layout.a_2.l(textModifier, 16f, 12f)
                val text = Q6.d_2.M(composerImpl, 2131952625)
                val fontSize = bh.u0_2.C(14)
                val lineHeight = bh.u0_2.C(21)
                val fontFamily = Cb.z_2.a
                val fontWeight = U0.z_2.C
                val textColor = s0.u_2.e
                val style = P0.w_2(textColor, fontSize, fontWeight, fontFamily, 0L, 3, lineHeight, null, 16613336)
                G2_2.b(
                    text, paddedText, 0L, 0L, null, null, null, 0L, null, a1.i_2(3), 0L, 0, false, 1, 0, null, style,
                    composerImpl, 0, 3072, 56828
                )
                // Every node opened through the Z, c0 and node-creation sequence in this file is
                // followed, after its content, by one w0.K_2.n call like this one. Adding or
                // moving content must keep it between the two.
                w0.K_2.n(composerImpl, false, true, false, false)
                modifier1 = companion
            }
            val scope = composerImpl.y()
            if (scope != null) {
                scope.d = A3.s_2(modifier1, textModifier, changed, 9)
            }
        }

        /**
         * Animates a value, labeled "arr-anim", toward 180f while state.a is true and toward 0f
         * otherwise. That value, onClick and state are handed to the card content B9.a_2. The card
         * uses shape O.i_2.c(12f) and colors built from Cb.u_2.o. onClick occupies bits 7 to 9 of
         * dirty: 256 when i() reports a difference, 128 when it does not.
         */
        @JvmStatic
        fun CollapsibleCard(modifier: Modifier?, state: S9.q_2, onClick: () -> Unit, composer: Composer, changed: Int) {
            val composerImpl = composer as a0.o_2
            composerImpl.a0(1918415140)
            val dirty0 = changed or 6
            val dirty = if (changed and 0x380 == 0) {
                dirty0 or (if (composerImpl.i(onClick)) 256 else 128)
            } else {
                dirty0
            }
            var modifier1 = modifier
            composerImpl.U()
            // When bit 0 of changed is set and E() is false, the caller's modifier is kept. Every
            // other pass uses m0.n_2.a instead.
            if (changed and 1 != 0 && !composerImpl.E()) {
                composerImpl.S()
            } else {
                modifier1 = m0.n_2.a
            }
            composerImpl.v()
            val arrowRotation: P0_2 = y.h_2.b(if (state.a) 180f else 0f, null, "arr-anim", null, composerImpl, 3072, 22)
            val colors = Y.F0_2.y(Cb.u_2.o(composerImpl), 0L, composerImpl, 0, 14)
            Y.F0_2.b(
                modifier1, O.i_2.c(12f), colors, null, null,
                i0.f_2.b(composerImpl, -117665898, B9.a_2(onClick, state, arrowRotation, 8)), composerImpl,
                dirty and 0xe or 0x30000, 24
            )
            val scope = composerImpl.y()
            if (scope != null) {
                scope.d = Qd.h_2(modifier1, state, onClick, changed, 9)
            }
        }

        /**
         * Resolves an OrderDetailsViewModel and renders OrderDetailsContent with state collected
         * from screenModel.i and a Gd.i_2 action bundle. The model argument is used only when bit
         * 0 of changed is set and E() is false. On every other emitting path, a model is fetched
         * through the ViewModelStoreOwner.
         */
        @JvmStatic
        fun OrderDetailsScreen(
            modifier: Modifier?,
            model: OrderDetailsViewModel?,
            events: Gd.e_2,
            navigation: Ag.G_2,
            composer: Composer,
            changed: Int,
        ) {
            val composerImpl = composer as a0.o_2
            composerImpl.a0(1878630520)
            // changed or 0x16 sets bits 1, 2 and 4, so the modifier and model slots always count
            // as reported. events fills bits 7 to 9 (256 or 128), and navigation fills bits 10 to
            // 12 (2048 or 1024).
            var dirty = changed or 0x16
            if (changed and 0x380 == 0) {
                dirty = dirty or (if (composerImpl.i(events)) 256 else 128)
            }
            if (changed and 0x1c00 == 0) {
                dirty = dirty or (if (composerImpl.i(navigation)) 2048 else 1024)
            }
            val modifier1: Modifier?
            val model1: OrderDetailsViewModel?
            if (dirty and 0x16db == 1170 && composerImpl.G()) {
                composerImpl.S()
                modifier1 = modifier
                model1 = model
            } else {
                composerImpl.U()
                val dirty1: Int
                if (changed and 1 != 0 && !composerImpl.E()) {
                    composerImpl.S()
                    modifier1 = modifier
                    // The model slot, bits 4 to 6, is cleared once the model has been chosen. Only
                    // the modifier bits forwarded below are affected.
                    dirty1 = dirty and 0x70.inv()
                    model1 = model
                } else {
                    modifier1 = m0.n_2.a
                    composerImpl.Z(1890788296)
                    // A missing owner throws IllegalStateException. The owner's own default
                    // creation extras are used when it is an androidx.lifecycle.t_2, and r2.a_2.b
                    // otherwise.
                    val owner = s2.b_2.a(composerImpl)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val koinScope = bf.e_2.r(owner, composerImpl)
                    composerImpl.Z(1729797275)
                    val extras = if (owner is androidx.lifecycle.t_2) {
                        owner.getDefaultViewModelCreationExtras()
                    } else {
                        r2.a_2.b
                    }
                    // bh.t0_2.H receives the class, the owner, null, the scope from bf.e_2.r and
                    // the extras. Its result is cast to OrderDetailsViewModel, so a different type
                    // throws ClassCastException.
                    val viewModel = bh.t0_2.H(OrderDetailsViewModel::class.java, owner, null, koinScope, extras, composerImpl)
                    composerImpl.u(false)
                    composerImpl.u(false)
                    model1 = viewModel as OrderDetailsViewModel
                    dirty1 = dirty and 0x70.inv()
                }
                composerImpl.v()
                // model1 is null here only when the caller passed null with bit 0 of changed set
                // and E() false; in that case !! throws NullPointerException.
                val screenModel = model1!!
                OrderDetailsContent(
                    modifier1,
                    bh.f0_2.v(screenModel.i, null, composerImpl, 7).value as Gd.s_2,
                    Gd.i_2(
                        navigation, Gd.p_2(screenModel, 0), Gd.p_2(screenModel, 1), Gd.p_2(screenModel, 2),
                        A.l(events, 17, screenModel)
                    ),
                    composerImpl, dirty1 and 0xe or 0x40, 0
                )
            }
            val scope = composerImpl.y()
            if (scope != null) {
                scope.d = Cc.h_2(modifier1, model1, events, navigation, changed, 8)
            }
        }

        /**
         * Bit 0 of defaults marks modifier as omitted, which is then replaced by m0.n_2.a. Bit 2
         * (value 4) marks actions as omitted, which is then replaced by a Gd.i_2 of five Gd.h_2
         * values. The box stacks an indicator, the list wrapped in pullRefresh and an animated
         * loading layer. All three follow state.a.
         */
        @JvmStatic
        fun OrderDetailsContent(
            modifier: Modifier?,
            state: Gd.s_2,
            actions: Gd.i_2?,
            composer: Composer,
            changed: Int,
            defaults: Int,
        ) {
            val composerImpl = composer as a0.o_2
            composerImpl.a0(-875508206)
            val defaultModifier = defaults and 1
            var dirty: Int
            var modifier1 = modifier
            if (defaultModifier != 0) {
                dirty = changed or 6
            } else if (changed and 0xe == 0) {
                dirty = (if (composerImpl.g(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            var actions1 = actions
            if (changed and 0x380 == 0) {
                val actionsChanged = if (defaults and 4 == 0) {
                    if (composerImpl.g(actions)) 256 else 128
                } else {
                    128
                }
                dirty = dirty or actionsChanged
            }
            composerImpl.U()
            val companion: Modifier = m0.n_2.a
            if (changed and 1 != 0 && !composerImpl.E()) {
                composerImpl.S()
                if (defaults and 4 != 0) {
                    dirty = dirty and 0x380.inv()
                }
            } else {
                if (defaultModifier != 0) {
                    modifier1 = companion
                }
                if (defaults and 4 != 0) {
                    actions1 = Gd.i_2(Gd.h_2.x, Gd.h_2.y, Gd.h_2.z, Gd.h_2.A, Gd.h_2.B)
                    dirty = dirty and 0x380.inv()
                }
            }
            composerImpl.v()
            val refreshing = state.a
            composerImpl.Z(-301966858)
            val actionsDirty = dirty and 0x380
            // With actions reported changed (256), XOR with 0x180 gives 128, and the second test
            // is true, so the callback is rebuilt. Reported unchanged (128) gives 256 on both
            // tests, so the cached callback is kept. A caller value with bit 9 set, such as 0x200,
            // gives 0x380 > 256 and lets g() decide.
            val invalid = ((actionsDirty xor 0x180) > 256 && composerImpl.g(actions1)) || (dirty and 0x180) == 256
            var cachedRefresh = composerImpl.O()
            // a0.k_2.a is the value this file elsewhere names empty. When the slot holds it, or
            // when invalid is true, a new Gd.n_2 over actions1 is created and stored with l0.
            if (invalid || cachedRefresh == a0.k_2.a) {
                cachedRefresh = Gd.n_2(actions1, 1)
                composerImpl.l0(cachedRefresh)
            }
            val onRefresh = cachedRefresh as Function0<*>
            composerImpl.u(false)
            // v6.a_2.L receives state.a as the refreshing flag and the cached onRefresh. Its
            // result is shared by the indicator and the pullRefresh modifier on the list.
            val pullRefreshState = v6.a_2.L(refreshing, onRefresh, 0f, 0f, composerImpl, 0, 12)
            // Animates toward 0.2f while state.a is true and 1f otherwise, under the label
            // "loading-alpha". The list's modifier reads this value through bh.u_2.q.
            val contentAlpha: P0_2 = y.h_2.b(if (state.a) 0.2f else 1f, null, "loading-alpha", null, composerImpl, 3072, 22)
            val boxModifier = androidx.compose.foundation.a_2.b(
                modifier1!!.d(androidx.compose.foundation.layout.c_2.c), Cb.u_2.a(composerImpl), s0.Q_2.a
            )
            val alignment = m0.b_2.A
            composerImpl.Z(733328855)
            val measurePolicy = G.u_2.c(alignment, false, composerImpl)
            composerImpl.Z(-1323940314)
            val compositeKeyHash = composerImpl.P
            val localMap = composerImpl.o()
            val nodeConstructor = H0.i_2.b
            val skippableUpdate = F0.Z_2.k(boxModifier)
            composerImpl.c0()
            if (composerImpl.O) {
                composerImpl.n(nodeConstructor)
            } else {
                composerImpl.o0()
            }
            a0.r.X(composerImpl, measurePolicy, H0.i_2.f)
            a0.r.X(composerImpl, localMap, H0.i_2.e)
            val setCompositeKeyHash = H0.i_2.i
            if (composerImpl.O || composerImpl.O() != compositeKeyHash) {
                w0.K_2.k(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            P.L_2.r(0, skippableUpdate, a0.v0_2(composerImpl), composerImpl, 2058660585)
            // The indicator is placed with ZIndexElement and alignment m0.b_2.x inside the box.
            // W.g_2.a receives state.a, the shared pull state and color Cb.u_2.c.
            val indicatorModifier = G.f_2.n(androidx.compose.foundation.layout.b_2.a.a(ZIndexElement(), m0.b_2.x))
            val indicatorColor = Cb.u_2.c
            W.g_2.a(state.a, pullRefreshState, indicatorModifier, 0L, indicatorColor, false, composerImpl, 64)
            OrderDetailsList(
                pullRefresh(bh.u_2.q(companion, (contentAlpha.value as Number).toFloat()), pullRefreshState),
                state, actions1, composerImpl, actionsDirty or 0x40
            )
            val enterTransition = x.u_2.d(null, 3)
            val exitTransition = x.u_2.e(null, 3)
            val loadingContent = Gd.b_2.a
            // Gd.b_2.a is shown through animation.a_2.d while state.a is true, entering and
            // leaving with the transitions from x.u_2.d and x.u_2.e.
            androidx.compose.animation.a_2.d(
                state.a, null, enterTransition, exitTransition, null, loadingContent, composerImpl, 200064, 18
            )
            // P.L_2.c returns the same kind of scope that the other functions obtain from y(). It
            // receives the original changed and defaults values.
            val scope = P.L_2.c(composerImpl, false, true, false, false)
            if (scope != null) {
                scope.d = A.d_2(modifier1, state, actions1, changed, defaults, 2)
            }
        }

        /**
         * Lays out content through a measurer, a layout scope and a remeasure state, each kept in
         * its own slot under group key -3687241. The measurer and the layout scope come from the
         * activities package's a_2.f and a_2.e, and each is created only when its slot holds the
         * empty value. The remeasure state starts as a0.r.O(false, a0.P_2.A) and is stored with
         * l0.
         */
        @JvmStatic
        fun ConstrainedClickLayout(
            modifier: Modifier?,
            onClick: (Any?) -> Unit,
            composer: Composer,
            changed: Int,
            defaults: Int,
        ) {
            val composerImpl = composer as a0.o_2
            composerImpl.a0(-618598248)
            val defaultModifier = defaults and 1
            var modifier1 = modifier
            val dirty = if (defaultModifier != 0) {
                changed or 6
            } else if (changed and 0xe == 0) {
                changed or (if (composerImpl.g(modifier)) 4 else 2)
            } else {
                changed
            }
            // onClick occupies bits 4 to 6: 32 when i() reports a difference, 16 when it does not.
            // Skipping at 0x5b == 18 needs it unchanged and the modifier slot's low bits at 2.
            val dirty1 = if (changed and 0x70 == 0) {
                dirty or (if (composerImpl.i(onClick)) 32 else 16)
            } else {
                dirty
            }
            if (dirty1 and 0x5b == 18 && composerImpl.G()) {
                composerImpl.S()
            } else {
                if (defaultModifier != 0) {
                    modifier1 = m0.n_2.a
                }
                val layoutModifier = androidx.compose.foundation.layout.c_2.t(
                    androidx.compose.foundation.layout.c_2.d(modifier1, 1f)
                )
                composerImpl.Z(-270267587)
                composerImpl.Z(-3687241)
                val cachedMeasurer = composerImpl.O()
                val empty = a0.k_2.a
                val measurerValue = if (cachedMeasurer == empty) {
                    io.intercom.android.sdk.activities.a_2.f(composerImpl)
                } else {
                    cachedMeasurer
                }
                composerImpl.u(false)
                val measurer = measurerValue as i1.t_2
                composerImpl.Z(-3687241)
                val cachedLayoutScope = composerImpl.O()
                val layoutScopeValue = if (cachedLayoutScope == empty) {
                    io.intercom.android.sdk.activities.a_2.e(composerImpl)
                } else {
                    cachedLayoutScope
                }
                composerImpl.u(false)
                val layoutScope = layoutScopeValue as i1.p_2
                composerImpl.Z(-3687241)
                var remeasureState = composerImpl.O()
                if (remeasureState == empty) {
                    remeasureState = a0.r.O(false, a0.P_2.A)
                    composerImpl.l0(remeasureState)
                }
                composerImpl.u(false)
                // bh.f0_2.f0 combines the scope, the remeasure state and the measurer. Its e part
                // is cast to a measure policy and its x part to a callback that the content
                // receives.
                val measureResult = bh.f0_2.f0(layoutScope, remeasureState as a0.W_2, measurer, composerImpl)
                val measurePolicy = measureResult.e as F0.J_2
                val onHelpersChanged = measureResult.x as Function0<*>
                // The layout modifier is extended through N0.l.a with an Ad.b_2 over the measurer.
                // The content captures the scope, that callback, dirty1 and onClick.
                F0.Z_2.a(
                    N0.l.a(layoutModifier, false, Ad.b_2(measurer, 16)),
                    i0.f_2.b(composerImpl, -819894182, A3.w_2(layoutScope, onHelpersChanged, dirty1, onClick, 10)),
                    measurePolicy, composerImpl, 48
                )
                composerImpl.u(false)
            }
            val scope = composerImpl.y()
            if (scope != null) {
                scope.d = F0.Y_2(modifier1, onClick, changed, defaults, 2)
            }
        }

        /**
         * Draws a full-width clickable row, 48 tall and shaped O.i_2.c(12f), with horizontal
         * padding 16. The row holds an icon described as "close", an 8-wide spacer and a title
         * string resource. The title uses weight 500 and sizes from bh.u0_2.C(16) and
         * bh.u0_2.C(24). Clicking calls onClose through a cached Gd.j_2.
         */
        @JvmStatic
        fun CloseHeader(modifier: Modifier?, isVisible: Boolean, onClose: () -> Unit, composer: Composer, changed: Int) {
            val composerImpl = composer as a0.o_2
            composerImpl.a0(-1379527356)
            // changed or 0x36 marks the modifier and isVisible slots as reported. onClose fills
            // bits 7 to 9. The skip mask 0x2db with target 146 (2 + 16 + 128) then passes only for
            // an unchanged onClose with bit 0 clear.
            var dirty = changed or 0x36
            if (changed and 0x380 == 0) {
                dirty = dirty or (if (composerImpl.i(onClose)) 256 else 128)
            }
            var isVisible1 = isVisible
            val modifier1: Modifier?
            if (dirty and 0x2db == 146 && composerImpl.G()) {
                composerImpl.S()
                modifier1 = modifier
            } else {
                val companion = m0.n_2.a
                val fullWidth = androidx.compose.foundation.layout.c_2.d(companion, 1f)
                val padding = 16f
                val rowBase = bh.y_2.q(
                    androidx.compose.foundation.layout.c_2.f(
                        androidx.compose.foundation.layout.a_2.m(fullWidth, padding, 0f, 2), 48f
                    ),
                    O.i_2.c(12f)
                )
                composerImpl.Z(1532695339)
                // Only a reported change of onClose (256) replaces the cached click handler. An
                // empty slot also causes one to be created on the first pass.
                val invalid = dirty and 0x380 == 256
                var cachedClick = composerImpl.O()
                if (invalid || cachedClick == a0.k_2.a) {
                    cachedClick = Gd.j_2(onClose, 0)
                    composerImpl.l0(cachedClick)
                }
                val onRowClick = cachedClick as Function0<*>
                composerImpl.u(false)
                val rowModifier = androidx.compose.foundation.a_2.e(rowBase, null, true, onRowClick, 6)
                val verticalAlignment = m0.b_2.G
                composerImpl.Z(693286680)
                val measurePolicy = G.p0_2.a(G.p_2.a, verticalAlignment, composerImpl)
                composerImpl.Z(-1323940314)
                val compositeKeyHash = composerImpl.P
                val localMap = composerImpl.o()
                val nodeConstructor = H0.i_2.b
                val skippableUpdate = F0.Z_2.k(rowModifier)
                composerImpl.c0()
                if (composerImpl.O) {
                    composerImpl.n(nodeConstructor)
                } else {
                    composerImpl.o0()
                }
                a0.r.X(composerImpl, measurePolicy, H0.i_2.f)
                a0.r.X(composerImpl, localMap, H0.i_2.e)
                val setCompositeKeyHash = H0.i_2.i
                if (composerImpl.O || composerImpl.O() != compositeKeyHash) {
                    w0.K_2.k(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                P.L_2.r(0, skippableUpdate, a0.v0_2(composerImpl), composerImpl, 2058660585)
                val iconModifier = androidx.compose.foundation.layout.a_2.o(companion, padding, 0f, 0f, 0f, 14)
                val icon = Li.d_2.W(composerImpl, 2131231056)
                val contentColor = Cb.u_2.n
                Y.v0_2.a(icon, "close", iconModifier, contentColor, composerImpl, 440, 0)
                G.f_2.b(composerImpl, androidx.compose.foundation.layout.c_2.r(companion, 8f))
                val title = Q6.d_2.M(composerImpl, 2131952636)
                val fontSize = bh.u0_2.C(16)
                val lineHeight = bh.u0_2.C(24)
                val fontFamily = Cb.z_2.a
                val fontWeight = U0.z_2(500)
                G2_2.b(
                    title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    P0.w_2(contentColor, fontSize, fontWeight, fontFamily, 0L, 0, lineHeight, null, 16646104),
                    composerImpl, 0, 0, 65534
                )
                w0.K_2.n(composerImpl, false, true, false, false)
                isVisible1 = true
                modifier1 = companion
            }
            val scope = composerImpl.y()
            if (scope != null) {
                scope.d = Ag.N_2(modifier1, isVisible1, onClose, changed, 1)
            }
        }

        /**
         * Shows message in a full-width box with horizontal padding 16, shape O.i_2.c(12f) and
         * background Cb.u_2.r. The text is padded 16 on all sides, uses style Cb.l0_2.b and gets
         * color Cb.u_2.v. message occupies bits 4 to 6: 32 when g() reports a difference, 16 when
         * it does not.
         */
        @JvmStatic
        fun MessageCard(changed: Int, composer: Composer, modifier: Modifier?, message: String) {
            val composerImpl = composer as a0.o_2
            composerImpl.a0(1819261586)
            var dirty = changed or 6
            if (changed and 0x70 == 0) {
                dirty = dirty or (if (composerImpl.g(message)) 32 else 16)
            }
            val modifier1: Modifier?
            if (dirty and 0x5b == 18 && composerImpl.G()) {
                composerImpl.S()
                modifier1 = modifier
            } else {
                val companion = m0.n_2.a
                val fullWidth = androidx.compose.foundation.layout.c_2.d(companion, 1f)
                val padding = 16f
                val boxModifier = androidx.compose.foundation.a_2.b(
                    bh.y_2.q(androidx.compose.foundation.layout.a_2.m(fullWidth, padding, 0f, 2), O.i_2.c(12f)),
                    Cb.u_2.r(composerImpl), s0.Q_2.a
                )
                val alignment = m0.b_2.A
                composerImpl.Z(733328855)
                val measurePolicy = G.u_2.c(alignment, false, composerImpl)
                composerImpl.Z(-1323940314)
                val compositeKeyHash = composerImpl.P
                val localMap = composerImpl.o()
                val nodeConstructor = H0.i_2.b
                val skippableUpdate = F0.Z_2.k(boxModifier)
                composerImpl.c0()
                if (composerImpl.O) {
                    composerImpl.n(nodeConstructor)
                } else {
                    composerImpl.o0()
                }
                a0.r.X(composerImpl, measurePolicy, H0.i_2.f)
                a0.r.X(composerImpl, localMap, H0.i_2.e)
                val setCompositeKeyHash = H0.i_2.i
                if (composerImpl.O || composerImpl.O() != compositeKeyHash) {
                    w0.K_2.k(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                P.L_2.r(0, skippableUpdate, a0.v0_2(composerImpl), composerImpl, 2058660585)
                val textModifier = androidx.compose.foundation.layout.a_2.k(
                    androidx.compose.foundation.layout.c_2.d(companion, 1f), padding
                )
                val style = Cb.l0_2.b
                // dirty shr 3 and 0xe moves message's bits 4 to 6 into bits 1 to 3, the slot of
                // the text call's first argument. Example: dirty 32 becomes 4, and or 0x30 makes
                // it 52.
                G2_2.b(
                    message, textModifier, Cb.u_2.v(composerImpl), 0L, null, null, null, 0L, null, a1.i_2(5), 0L, 0,
                    false, 0, 0, null, style, composerImpl, dirty shr 3 and 0xe or 0x30, 0, 65016
                )
                w0.K_2.n(composerImpl, false, true, false, false)
                modifier1 = companion
            }
            val scope = composerImpl.y()
            if (scope != null) {
                scope.d = Cb.k_2(modifier1, message, changed, 4)
            }
        }

        /**
         * Renders a column with horizontal padding 16, and the background shape and color depend
         * on position through x6.e_2.C. The title sits in it with top padding 8 and style
         * Cb.l0_2.b. A SectionDivider follows when showDivider is true. Slots fill in order:
         * modifier, position, title, then showDivider in bits 10 to 12.
         */
        @JvmStatic
        fun TitledSection(
            modifier: Modifier,
            position: Ae.a_2,
            title: String,
            showDivider: Boolean,
            composer: Composer,
            changed: Int,
            defaults: Int,
        ) {
            val composerImpl = composer as a0.o_2
            composerImpl.a0(-899650300)
            var dirty = if (changed and 0xe == 0) {
                (if (composerImpl.g(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if (changed and 0x70 == 0) {
                dirty = dirty or (if (composerImpl.g(position)) 32 else 16)
            }
            if (changed and 0x380 == 0) {
                dirty = dirty or (if (composerImpl.g(title)) 256 else 128)
            }
            var showDivider1 = showDivider
            // Bit 3 of defaults means showDivider was omitted. Its slot is then marked with 0xc00
            // and not compared, and the value becomes false when content is emitted.
            val defaultDivider = defaults and 8
            if (defaultDivider != 0) {
                dirty = dirty or 0xc00
            } else if (changed and 0x1c00 == 0) {
                dirty = dirty or (if (composerImpl.h(showDivider1)) 2048 else 1024)
            }
            // 1170 is 2 + 16 + 128 + 1024, so skipping needs all four slots reported unchanged and
            // bit 0 clear.
            if (dirty and 0x16db == 1170 && composerImpl.G()) {
                composerImpl.S()
            } else {
                if (defaultDivider != 0) {
                    showDivider1 = false
                }
                val companion = m0.n_2.a
                val padding = 16f
                val columnModifier = androidx.compose.foundation.a_2.b(
                    x6.e_2.C(
                        androidx.compose.foundation.layout.c_2.t(
                            androidx.compose.foundation.layout.c_2.d(
                                androidx.compose.foundation.layout.a_2.m(companion, padding, 0f, 2), 1f
                            )
                        ),
                        position, Cb.u_2.r(composerImpl)
                    ),
                    Cb.u_2.r(composerImpl), s0.Q_2.a
                )
                composerImpl.Z(-483455358)
                val measurePolicy = G.B_2.a(G.p_2.c, m0.b_2.I, composerImpl)
                composerImpl.Z(-1323940314)
                val compositeKeyHash = composerImpl.P
                val localMap = composerImpl.o()
                val nodeConstructor = H0.i_2.b
                val skippableUpdate = F0.Z_2.k(columnModifier)
                composerImpl.c0()
                if (composerImpl.O) {
                    composerImpl.n(nodeConstructor)
                } else {
                    composerImpl.o0()
                }
                a0.r.X(composerImpl, measurePolicy, H0.i_2.f)
                a0.r.X(composerImpl, localMap, H0.i_2.e)
                val setCompositeKeyHash = H0.i_2.i
                if (composerImpl.O || composerImpl.O() != compositeKeyHash) {
                    w0.K_2.k(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                P.L_2.r(0, skippableUpdate, a0.v0_2(composerImpl), composerImpl, 2058660585)
                val titleModifier = androidx.compose.foundation.layout.a_2.o(
                    androidx.compose.foundation.layout.a_2.m(modifier, padding, 0f, 2), 0f, 8f, 0f, 0f, 13
                )
                val style = Cb.l0_2.b
                // dirty shr 6 and 0xe moves title's bits 7 to 9 into bits 1 to 3 for the text
                // argument. Example: 256 becomes 4.
                G2_2.b(
                    title, titleModifier, Cb.u_2.v(composerImpl), 0L, null, null, null, 0L, null, a1.i_2(5), 0L, 0,
                    false, 0, 0, null, style, composerImpl, dirty shr 6 and 0xe, 0, 65016
                )
                composerImpl.Z(-893932681)
                if (showDivider1) {
                    SectionDivider(null, composerImpl, 0)
                }
                w0.K_2.n(composerImpl, false, false, true, false)
                composerImpl.u(false)
            }
            val scope = composerImpl.y()
            if (scope != null) {
                // The stored object receives showDivider1, which is already false when the divider
                // was omitted.
                scope.d = Ag.K_2(modifier, position, title, showDivider1, changed, defaults)
            }
        }

        /**
         * Renders section inside a padded full-width column whose shape comes from section.a.
         * Spacing above and below depends on the section's position. A Top section gets 16 above
         * and 12 below, a Bottom section 12 above and 16 below, and any other position 12 and 12.
         * A SectionDivider is added when showDivider is true.
         */
        @JvmStatic
        fun SectionContainer(section: xe.m, showDivider: Boolean, composer: Composer, changed: Int) {
            val composerImpl = composer as a0.o_2
            composerImpl.a0(-1629992684)
            var dirty = if (changed and 0xe == 0) {
                (if (composerImpl.g(section)) 4 else 2) or changed
            } else {
                changed
            }
            val bottomSpacing = 16
            if (changed and 0x70 == 0) {
                dirty = dirty or (if (composerImpl.h(showDivider)) 32 else 16)
            }
            if (dirty and 0x5b == 18 && composerImpl.G()) {
                composerImpl.S()
            } else {
                val companion = m0.n_2.a
                val fullWidth = androidx.compose.foundation.layout.c_2.d(companion, 1f)
                val padding = 16f
                val columnModifier = androidx.compose.foundation.a_2.b(
                    x6.e_2.C(
                        androidx.compose.foundation.layout.a_2.m(fullWidth, padding, 0f, 2), section.a,
                        Cb.u_2.r(composerImpl)
                    ),
                    Cb.u_2.r(composerImpl), s0.Q_2.a
                )
                composerImpl.Z(-483455358)
                val measurePolicy = G.B_2.a(G.p_2.c, m0.b_2.I, composerImpl)
                composerImpl.Z(-1323940314)
                val compositeKeyHash = composerImpl.P
                val localMap = composerImpl.o()
                val nodeConstructor = H0.i_2.b
                val skippableUpdate = F0.Z_2.k(columnModifier)
                composerImpl.c0()
                if (composerImpl.O) {
                    composerImpl.n(nodeConstructor)
                } else {
                    composerImpl.o0()
                }
                a0.r.X(composerImpl, measurePolicy, H0.i_2.f)
                a0.r.X(composerImpl, localMap, H0.i_2.e)
                val setCompositeKeyHash = H0.i_2.i
                if (composerImpl.O || composerImpl.O() != compositeKeyHash) {
                    w0.K_2.k(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                P.L_2.r(0, skippableUpdate, a0.v0_2(composerImpl), composerImpl, 2058660585)
                val top = Ae.a_2.Top
                val sectionPosition = section.a
                bf.j_2.v(if (sectionPosition == top) 16 else 12, composerImpl, 0)
                // dirty shl 3 and 0x70 moves section's bits 1 to 3 into bits 4 to 6, the slot of
                // bh.r.c's second argument. or 6 marks the first slot. Example: dirty 4 gives 32
                // or 6 = 38.
                bh.r.c(
                    androidx.compose.foundation.layout.a_2.m(companion, padding, 0f, 2), section, composerImpl,
                    dirty shl 3 and 0x70 or 6
                )
                bf.j_2.v(if (sectionPosition != Ae.a_2.Bottom) 12 else bottomSpacing, composerImpl, 0)
                composerImpl.Z(-139282558)
                if (showDivider) {
                    SectionDivider(null, composerImpl, 0)
                }
                w0.K_2.n(composerImpl, false, false, true, false)
                composerImpl.u(false)
            }
            val scope = composerImpl.y()
            if (scope != null) {
                scope.d = Ag.f0_2(section, showDivider, changed, 1)
            }
        }

        /**
         * The skip test matches SectionDivider: it reaches G() only when bits 0 and 3 of changed
         * are clear. C1_2.a receives a modifier passed through layout.c_2.n with 40f.
         */
        @JvmStatic
        fun LoadingIndicator(modifier: Modifier?, composer: Composer, changed: Int) {
            val composerImpl = composer as a0.o_2
            composerImpl.a0(1605278600)
            var modifier1 = modifier
            if ((changed or 6) and 0xb == 2 && composerImpl.G()) {
                composerImpl.S()
            } else {
                modifier1 = m0.n_2.a
                C1_2.a(androidx.compose.foundation.layout.c_2.n(modifier1, 40f), 0L, 0f, 0L, 0, composerImpl, 0, 30)
            }
            val scope = composerImpl.y()
            if (scope != null) {
                scope.d = Cb.N_2(modifier1, changed, 9)
            }
        }

        /**
         * Shows the text from title.b with horizontal padding 16, top padding 16, style Cb.l0_2.a
         * and color Cb.u_2.v. title occupies bits 4 to 6, and the 0x5b == 18 skip test needs it
         * unchanged with bit 0 clear.
         */
        @JvmStatic
        fun SectionTitle(modifier: Modifier?, title: xe.y_2, composer: Composer, changed: Int) {
            val composerImpl = composer as a0.o_2
            composerImpl.a0(-2105585957)
            val dirty = changed or 6
            val modifier1: Modifier?
            val dirty1 = if (changed and 0x70 == 0) {
                dirty or (if (composerImpl.g(title)) 32 else 16)
            } else {
                dirty
            }
            if (dirty1 and 0x5b == 18 && composerImpl.G()) {
                composerImpl.S()
                modifier1 = modifier
            } else {
                val companion = m0.n_2.a
                val padding = 16f
                val textModifier = androidx.compose.foundation.layout.a_2.o(
                    androidx.compose.foundation.layout.a_2.m(companion, padding, 0f, 2), 0f, padding, 0f, 0f, 13
                )
                val text = title.b(composerImpl)
                val style = Cb.l0_2.a
                G2_2.b(
                    text, textModifier, Cb.u_2.v(composerImpl), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, style, composerImpl, 0, 0, 65528
                )
                modifier1 = companion
            }
            val scope = composerImpl.y()
            if (scope != null) {
                scope.d = Gd.q_2(modifier1, title, changed, 0)
            }
        }

        /**
         * Renders a clickable card whose height is set to 110 through layout.c_2.f. It uses shape
         * O.i_2.c(20f) and colors built from Cb.u_2.f, and its content is built from icon and
         * label. Slots fill in order: modifier, subtitle (always marked with 0x30), icon, label,
         * then onClick in bits 13 to 15 (16384 or 8192).
         */
        @JvmStatic
        fun ActionTile(
            modifier: Modifier,
            subtitle: String?,
            icon: Int?,
            label: String?,
            onClick: () -> Unit,
            composer: Composer,
            changed: Int,
        ) {
            val composerImpl = composer as a0.o_2
            composerImpl.a0(2062158363)
            var dirty = (if (changed and 0xe == 0) {
                (if (composerImpl.g(modifier)) 4 else 2) or changed
            } else {
                changed
            }) or 0x30
            if (changed and 0x380 == 0) {
                dirty = dirty or (if (composerImpl.g(icon)) 256 else 128)
            }
            if (changed and 0x1c00 == 0) {
                dirty = dirty or (if (composerImpl.g(label)) 2048 else 1024)
            }
            if (0xe000 and changed == 0) {
                dirty = dirty or (if (composerImpl.i(onClick)) 16384 else 8192)
            }
            val subtitle1: String?
            if (0xb6db and dirty == 9362 && composerImpl.G()) {
                composerImpl.S()
                subtitle1 = subtitle
            } else {
                val tileModifier = androidx.compose.foundation.layout.c_2.f(modifier, 110f)
                val colors = Y.F0_2.y(Cb.u_2.f(composerImpl), 0L, composerImpl, 0, 14)
                val shape = O.i_2.c(20f)
                val content = i0.f_2.b(composerImpl, -1687204922, B9.a_2(icon, "", label, 3))
                subtitle1 = ""
                // dirty shr 12 and 0xe moves onClick's bits 13 to 15 into bits 1 to 3, because
                // onClick is the first argument here. Example: 16384 becomes 4.
                Y.F0_2.c(
                    onClick, tileModifier, false, shape, colors, null, null, null, content, composerImpl,
                    dirty shr 12 and 0xe or 0x6000000, 228
                )
            }
            val scope = composerImpl.y()
            if (scope != null) {
                scope.d = A3.J_2(modifier, subtitle1, icon, label, onClick, changed, 8)
            }
        }

        /**
         * Keeps a state created as a0.r.O(false, a0.P_2.A) in a slot, so the same object is
         * returned on every pass. An F.g_2 over the interaction source and that state is stored
         * next to it. a0.r.e runs it keyed on interactionSource. changed is not read.
         */
        @JvmStatic
        fun collectInteractionAsState(interactionSource: F.l, composer: Composer, changed: Int): a0.W_2 {
            val composerImpl = composer as a0.o_2
            var cachedState = y.j_2.b(composerImpl, -1805515472, -492369756)
            val empty = a0.k_2.a
            if (cachedState == empty) {
                cachedState = a0.r.O(false, a0.P_2.A)
                composerImpl.l0(cachedState)
            }
            composerImpl.u(false)
            val state = cachedState as a0.W_2
            composerImpl.Z(2084875410)
            // The non-short-circuit or calls g() for both values on every pass, even when the
            // first already reports a difference. A new F.g_2 replaces the cached one when either
            // check reports a difference or the slot is empty.
            val invalid = composerImpl.g(interactionSource) or composerImpl.g(state)
            var cachedEffect = composerImpl.O()
            if (invalid || cachedEffect == empty) {
                cachedEffect = F.g_2(interactionSource, state, null)
                composerImpl.l0(cachedEffect)
            }
            val collectInteractions = cachedEffect as Function2<*, *, *>
            composerImpl.u(false)
            a0.r.e(composerImpl, interactionSource, collectInteractions)
            composerImpl.u(false)
            return state
        }

    }

    /**
     * Subclass hook that returns names for the given class. The array's entries are declared
     * nullable.
     */
    abstract fun getClassNames(className: Class<*>): Array<String?>

    /*
     * Returns a Method for the given field.
     */
    abstract fun findMethodFor(
        classType: Class<*>,
        field: Field,
    ): Method

    /**
     * Subclass hook that returns a constructor for the given class. Together with findMethodFor,
     * it is one of the reflection lookups left to subclasses.
     */
    abstract fun findConstructor(className: Class<*>): Constructor<*>

    abstract fun isSupportedType(type: Class<*>): Boolean

    abstract fun getDefaultSize(): Int

    abstract fun getTopInset(): Int
    abstract fun getBottomInset(): Int

    abstract fun getViewOffset(view: View): Int

    abstract fun getLayoutOffset(parent: CoordinatorLayout): Int

    /**
     * The only concrete instance method. It passes a check on source.A to y2.a_2.d and then hands
     * the same buffer to decodeByteBuffer.
     */
    fun decodeImage(source: Y2.a_2): v2.C_2 {
        val buffer: ByteBuffer = source.A
        // The condition is true only for a buffer positioned at 0 that has an accessible backing
        // array starting at offset 0. A direct buffer, a sliced buffer or a partly read buffer
        // makes it false.
        y2.a_2.d(buffer.position() == 0 && buffer.hasArray() && buffer.arrayOffset() == 0)
        return decodeByteBuffer(source, buffer)
    }

    /**
     * Receives the buffer taken from source.A, so implementations get both the source and its
     * buffer without reading source.A again.
     */
    abstract fun decodeByteBuffer(source: Y2.a_2, buffer: ByteBuffer): v2.C_2


    abstract fun setDimensions(
        target: B7.t_2,
        width: Float,
        height: Float,
    )

    abstract fun getStatusBarInset(): Int

    abstract fun getNavigationBarInset(): Int

    abstract fun applyMargins(
        marginLayoutParams: ViewGroup.MarginLayoutParams,
        marginStart: Int,
        marginEnd: Int,
    )

    abstract fun isViewAttached(view: View): Boolean

    abstract fun getDimension(id: Int): Float

    /**
     * Subclass hook that takes a view and a horizontal position. isOverThreshold below takes only
     * a horizontal velocity.
     */
    abstract fun isDraggable(view: View, x: Float): Boolean

    abstract fun isOverThreshold(velocityX: Float): Boolean

    abstract fun getMarginSum(params: ViewGroup.MarginLayoutParams): Int

    abstract fun isWithinBounds(x: Float, y: Float): Boolean
}
