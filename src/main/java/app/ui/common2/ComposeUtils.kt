/*
 * Gathers shared helpers for an Android Compose UI: byte-order packing, ASCII case handling, index
 * checks, media-type parsing, Bundle building and NFC intent parsing sit beside composable
 * functions for payment, menu, form, avatar and NFC scanning screens. The class part maps a global
 * list index to an interval from getItemsSource, which subclasses supply, and reads the item type
 * and key from that interval. Most composables follow one shape: fold the caller's changed bits
 * into a dirty mask, either skip or build their content, then store an object holding the original
 * arguments in the d field of whatever composerImpl.y() returns. Two vector icons are built on
 * first use and kept in static fields. NfcForegroundEffect shows NfcScanSheet, which resolves an
 * NfcViewModel, collects its state and reacts to scan results.
 */
package app.ui.common2

import a0.*

import F0.Z_2
import Y.F0_2
import Y.G2_2
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.nfc.NdefMessage
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import android.view.View
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import app.util.u0_2
import com.jalbenia.tech.menu.details.pager.FoodPagerViewModel
import com.jalbenia.tech.nfc.NfcViewModel
import design.AppButtons
import app.ui.compose2.AppColors
import design.AppFonts
import design.AppTextStyles
import design.LabelTextRestarter
import design.TextContent
import design.TextFieldLabel
import design.TextFieldRestarter
import design.TextFieldSupportingText
import menu.MenuEvents
import menu.SearchResultsContent
import nfc.CancelScanCallback
import nfc.NfcDispatchRestarter
import app.nfc.NfcUiState
import nfc.NfcViewModelCallback
import nfc.NoOpCallback
import nfc.ScanIndicatorContent
import nfc.ScanResultEffect
import nfc.ScanStartEffect
import pager.FoodListContent
import s0.Q_2
import snackbar.SnackbarLocals
import w0.K_2
import java.io.Serializable
import java.util.Locale
import java.util.concurrent.ExecutionException

/**
 * Subclasses provide getItemsSource. The two open methods ask it for the interval holding a global
 * index through p, then work with the index relative to that interval's start a.
 */
public abstract class ComposeUtils : nf.b_2 {
    public abstract fun getItemsSource(): B3.A_2

    public open fun getItemType(index: Int): Any? {
        // Example: an interval whose start a is 10 receives global index 12 as local index 2, so
        // the interval's type function always counts from its own start.
        val interval = getItemsSource().p(index)
        val localIndex = index - interval.a
        return interval.c.type.invoke(localIndex)
    }

    /**
     * The key comes from the interval's own key function when it has one and that function returns
     * non-null for the local index. Otherwise the key is J.d_2 of the global index, not the local
     * one.
     */
    public open fun getItemKey(index: Int): Any {
        val interval = getItemsSource().p(index)
        val localIndex = index - interval.a
        val key = interval.c.key
        if (key != null) {
            val result = key.invoke(localIndex)
            if (result != null) {
                return result
            }
        }
        return J.d_2(index)
    }

    public companion object {
        // Cached "Filled.Close" icon, built on first use.
        @JvmField
        var closeIcon: w0.f_2? = null

        @JvmField
        var cachedIcon: w0.f_2? = null

        /**
         * Fills shape with color and optionally draws a border. The return value is the outline
         * the caller should hand back on the next call so it can be reused. The Q_2.a branch draws
         * directly without an outline and returns null.
         */
        @JvmStatic
        fun drawShapeWithBorder(
            drawScope: u0.c_2,
            shape: Shape,
            color: Long,
            borderStroke: H4.f_2?,
            borderAlpha: Float,
            outline: s0.L_2?,
            layoutDirection: c1.l,
            size: r0.f_2
        ): s0.L_2? {
            var outline = outline
            // Identity comparison: only the exact Q_2.a instance takes the direct drawing path.
            // Any other Shape, even one that compares equal, goes through createOutline.
            if (shape === Q_2.a) {
                u0.e_2.e0(drawScope, color, 0L, 0L, 0.0f, 126)
                if (borderStroke != null) {
                    val step = borderStroke.a(borderAlpha, (drawScope as H0.H_2).e.d())
                    val width2 = borderStroke.c
                    // borderAlpha picks the coefficient arguments. Up to the stroke's c value it
                    // passes (0, 1, borderAlpha / c); above c it passes (1, 0, (borderAlpha - c) /
                    // (1 - c)). With c = 0.5, a borderAlpha of 0.25 yields (0, 1, 0.5) and 0.75
                    // yields (1, 0, 0.5).
                    u0.e_2.L(drawScope, step, 0L, 0L, if (borderAlpha <= width2) bd.a_2.A(0.0f, 1.0f, borderAlpha / width2) else bd.a_2.A(1.0f, 0.0f, (borderAlpha - width2) / (1.0f - width2)), null, 118)
                }
                return null
            } else {
                val scope = drawScope as H0.H_2
                // A cached outline is dropped when r0.f_2.a rejects the current draw size against
                // size, or when the layout direction differs. Both are inputs to createOutline, so
                // an outline made for another size or direction would not fit.
                if (!r0.f_2.a(scope.e.d(), size) || scope.getLayoutDirection() != layoutDirection) {
                    outline = null
                }

                if (outline == null) {
                    // The outline is rebuilt from the current draw size and direction, so the
                    // value returned below matches what was just drawn.
                    outline = shape.createOutline(scope.e.d(), scope.getLayoutDirection(), drawScope)
                }

                Q_2.q(drawScope, outline, color)
                if (borderStroke != null) {
                    val step2 = borderStroke.a(borderAlpha, scope.e.d())
                    val width = borderStroke.c
                    // Same coefficient choice as in the direct branch, applied to the outline
                    // instead of the plain draw call.
                    Q_2.p(drawScope, outline, step2, if (borderAlpha <= width) bd.a_2.A(0.0f, 1.0f, borderAlpha / width) else bd.a_2.A(1.0f, 0.0f, (borderAlpha - width) / (1.0f - width)))
                }
            }

            return outline
        }

        /**
         * Reads four bytes at offset, most significant first: 0x12, 0x34, 0x56, 0x78 give
         * 0x12345678. Only the first byte is left unmasked, because shl 24 pushes its
         * sign-extended upper bits out of the Int. The other three need "and 255" so that a byte
         * such as 0x80 does not widen to 0xFFFFFF80 and flood the higher bits. offset + 3 must lie
         * inside the array. The argument order is offset then bytes, the reverse of
         * writeIntBigEndian.
         */
        @JvmStatic
        fun readIntBigEndian(offset: Int, bytes: ByteArray): Int {
            val high = (bytes[offset].toInt() shl 24) or ((bytes[offset + 1].toInt() and 255) shl 16) or ((bytes[offset + 2].toInt() and 255) shl 8)
            return (bytes[offset + 3].toInt() and 255) or high
        }

        /**
         * Adds rows to listScope in a fixed order: a header from Ad.d_2, then the content from
         * Ag.w_2 with onAction. Only when state.c is true does it also add one row per entry of
         * state.e, keyed by Cc.n_2. When state.c is false the list holds just the first two rows,
         * whatever state.e contains.
         */
        @JvmStatic
        fun composeStateContent(
            listScope: H.w_2,
            state: I9.i_2,
            onAction: Function0<*>
        ) {
            val header = Ad.d_2(state, 14)
            H.w_2.b(listScope, null, null, i0.a_2(header, true, 820841061), 3)
            val content = Ag.w_2(state, onAction)
            H.w_2.b(listScope, null, null, i0.a_2(content, true, -1441622180), 3)
            if (state.c) {
                val items = state.e
                val size = items.size
                val keyFactory = Cc.n_2(5, items)
                val itemContent = A3.G_2(items, 8, state)
                val itemLambda = i0.a_2(itemContent, true, -1091073711)
                (listScope as H.h_2).j0(size, null, keyFactory, itemLambda)
            }
        }

        /**
         * Builds a Bundle from key/value pairs, choosing the typed put method from each value's
         * runtime class. A repeated key ends with the value of its last pair, since each put
         * replaces what the key held.
         */
        @JvmStatic
        fun toBundle(vararg values: Pair<String, Any?>): Bundle {
            // Capacity equals the pair count, as every pair adds at most one key.
            val bundle = Bundle(values.size)
            for (pair in values) {
                val key = pair.first
                val value = pair.second
                // Branch order matters. Bundle is tested before Parcelable so that it goes through
                // putBundle. Primitive arrays are tested before Array<*>, and object arrays before
                // the Serializable check, so that they get the component-type handling below.
                when (value) {
                    // A null value still creates the key, stored through putString as null, so
                    // containsKey reports it.
                    null -> bundle.putString(key, null)
                    is Boolean -> bundle.putBoolean(key, value)
                    is Byte -> bundle.putByte(key, value)
                    is Char -> bundle.putChar(key, value)
                    is Double -> bundle.putDouble(key, value)
                    is Float -> bundle.putFloat(key, value)
                    is Int -> bundle.putInt(key, value)
                    is Long -> bundle.putLong(key, value)
                    is Short -> bundle.putShort(key, value)
                    is Bundle -> bundle.putBundle(key, value)
                    is CharSequence -> bundle.putCharSequence(key, value)
                    is Parcelable -> bundle.putParcelable(key, value)
                    is BooleanArray -> bundle.putBooleanArray(key, value)
                    is ByteArray -> bundle.putByteArray(key, value)
                    is CharArray -> bundle.putCharArray(key, value)
                    is DoubleArray -> bundle.putDoubleArray(key, value)
                    is FloatArray -> bundle.putFloatArray(key, value)
                    is IntArray -> bundle.putIntArray(key, value)
                    is LongArray -> bundle.putLongArray(key, value)
                    is ShortArray -> bundle.putShortArray(key, value)
                    is Array<*> -> {
                        // componentType comes from the array's runtime class, not from its
                        // elements. An Array<Any> that holds only strings has component type
                        // Object, fails every test below and throws.
                        val componentType = value.javaClass.componentType!!
                        // Parcelable is checked first, then String before CharSequence, so a
                        // String array goes through putStringArray. Tests use isAssignableFrom on
                        // the component type, so an array of a subtype qualifies for its
                        // supertype's method.
                        if (Parcelable::class.java.isAssignableFrom(componentType)) {
                            bundle.putParcelableArray(key, value as Array<Parcelable>)
                        } else if (String::class.java.isAssignableFrom(componentType)) {
                            bundle.putStringArray(key, value as Array<String>)
                        } else if (CharSequence::class.java.isAssignableFrom(componentType)) {
                            bundle.putCharSequenceArray(key, value as Array<CharSequence>)
                        } else {
                            if (!Serializable::class.java.isAssignableFrom(componentType)) {
                                val canonicalName = componentType.canonicalName
                                throw IllegalArgumentException("Illegal value array type $canonicalName for key \"$key\"")
                            }

                            // An array whose component type is Serializable is stored whole as one
                            // Serializable value.
                            bundle.putSerializable(key, value as Serializable)
                        }
                    }

                    is Serializable -> bundle.putSerializable(key, value)
                    is IBinder -> bundle.putBinder(key, value)
                    is Size -> F1.a_2.a(bundle, key, value)
                    is SizeF -> F1.a_2.b(bundle, key, value)
                    else -> {
                        // A value of any other class stops the build with the key named in the
                        // message. The partly filled Bundle is never returned.
                        val canonicalName = value.javaClass.canonicalName
                        throw IllegalArgumentException("Illegal value type $canonicalName for key \"$key\"")
                    }
                }
            }

            return bundle
        }

        /**
         * For each view yielded by the iterator built from L1.g0_2, reads the tag holder and calls
         * disposeComposition on each entry's a field, from the last entry to the first. Because
         * getOrCreateViewTag is used, a view that had no holder gets an empty one attached as a
         * side effect. Each entry is cast to I0.N0_2, so an entry of another type ends the walk
         * with ClassCastException.
         */
        @JvmStatic
        fun disposeComposeViews(view: View) {
            val views = bh.u_2.J(L1.g0_2(view, null))
            while (views.hasNext()) {
                val listeners = getOrCreateViewTag(views.next() as View).a
                for (index in listeners.lastIndex downTo 0) {
                    (listeners[index] as I0.N0_2).a.disposeComposition()
                }
            }
        }

        /**
         * Shares its dispatch with resolveArguments, resolveProvider and resolveDataSource. An
         * Of.n_2 factory is answered without looking at sharedDataSpecs. An Of.m factory needs a
         * spec whose e equals definition.type.e. Any other factory type throws C2.P_2(0). Here
         * Of.n_2 always yields true, and an empty list yields false for Of.m.
         */
        @JvmStatic
        fun hasMatchingSharedData(
            factory: Of.o_2,
            definition: Of.i_2,
            sharedDataSpecs: List<*>
        ): Boolean {
            if (factory is Of.n_2) {
                return true
            }
            if (factory !is Of.m) {
                throw C2.P_2(0)
            }
            // Each element reached is cast to Tg.M1_2, so a list holding another type fails with
            // ClassCastException. The search stops at the first match.
            return sharedDataSpecs.any { (it as Tg.M1_2).e == definition.type.e }
        }

        /**
         * Sorts null before any non-null value: (null, x) gives -1 and (x, null) gives 1. Two
         * nulls, or the same instance twice, give 0 through the identity check before compareTo is
         * reached.
         */
        @JvmStatic
        fun compareNullable(first: Comparable<Any>?, second: Comparable<Any>?): Int {
            if (first === second) {
                return 0
            }
            if (first == null) {
                return -1
            }
            if (second == null) {
                return 1
            }
            return first.compareTo(second)
        }

        @JvmStatic
        fun valuesEqual(first: Int, second: Int): Boolean {
            return first == second
        }

        /**
         * Compares two strings while ignoring only ASCII letter case. Any other character must
         * match exactly, so accented letters that differ only in case compare unequal.
         */
        @JvmStatic
        fun equalsIgnoreCase(str: String, str2: String): Boolean {
            val length = str.length
            if (str === str2) {
                return true
            }
            // Length is checked right after identity, so distinct strings of different lengths
            // fail without a scan.
            if (length != str2.length) {
                return false
            }
            for (i in 0 until length) {
                val charAt = str[i]
                val charAt2 = str2[i]
                if (charAt != charAt2) {
                    // Offset from 'a' after folding to lower case; only ASCII letters may differ in case.
                    val folded = ((charAt.code or 0x20) - 97).toChar()
                    if (folded >= '\u001a' || folded != ((charAt2.code or 0x20) - 97).toChar()) {
                        return false
                    }
                }
            }
            return true
        }

        /**
         * An Of.n_2 factory builds the list itself from metadata and arguments. An Of.m factory
         * uses the first matching spec and receives the arguments through L.p_2. The result is
         * null when an Of.m factory finds no spec whose e equals definition.type.e.
         */
        @JvmStatic
        fun resolveArguments(
            factory: Of.o_2,
            definition: Of.i_2,
            metadata: Of.j_2,
            sharedDataSpecs: List<*>,
            arguments: H3.b_2
        ): List<*>? {
            if (factory is Of.n_2) {
                return factory.a(metadata, arguments)
            }
            if (factory !is Of.m) {
                throw C2.P_2(0)
            }
            val sharedDataSpec = sharedDataSpecs.firstOrNull { (it as Tg.M1_2).e == definition.type.e } as Tg.M1_2?
            return if (sharedDataSpec != null) factory.h(metadata, sharedDataSpec, L.p_2(arguments)) else null
        }

        /**
         * Same dispatch as resolveArguments. It returns factory.c() for Of.n_2, factory.b(spec)
         * for the first matching spec under Of.m, and null when no spec matches.
         */
        @JvmStatic
        fun resolveProvider(
            factory: Of.o_2,
            definition: Of.i_2,
            metadata: Of.j_2,
            sharedDataSpecs: List<*>
        ): Mf.a_2? {
            if (factory is Of.n_2) {
                return factory.c()
            }
            if (factory !is Of.m) {
                throw C2.P_2(0)
            }
            val sharedDataSpec = sharedDataSpecs.firstOrNull { (it as Tg.M1_2).e == definition.type.e } as Tg.M1_2?
            return if (sharedDataSpec != null) factory.b(sharedDataSpec) else null
        }

        /**
         * Splits a string into a type from group 1, a subtype from group 2 and a flat list of
         * parameters, using the patterns d and e held on Ci.B_2. It throws
         * IllegalArgumentException when the leading part or any later parameter does not match.
         * Only type and subtype are lower-cased; parameter names and values keep their case, and
         * the original string is passed on unchanged.
         */
        @JvmStatic
        fun parseMediaType(str: String): Ci.B_2 {
            val matcher = Ci.B_2.d.matcher(str)
            if (!matcher.lookingAt()) {
                throw IllegalArgumentException("No subtype found for: \"$str\"")
            }
            val type = matcher.group(1).lowercase(Locale.US)
            val subtype = matcher.group(2).lowercase(Locale.US)
            val parameters = ArrayList<String?>()
            val parameterMatcher = Ci.B_2.e.matcher(str)
            var end = matcher.end()
            while (end < str.length) {
                // The parameter matcher is confined to the text after the previous match, and
                // lookingAt requires a match to start exactly there. Any unmatched text therefore
                // ends parsing with an error rather than being skipped.
                parameterMatcher.region(end, str.length)
                if (parameterMatcher.lookingAt()) {
                    val name = parameterMatcher.group(1)
                    // A match without a name group only advances past the matched text and adds
                    // nothing to parameters.
                    if (name == null) {
                        end = parameterMatcher.end()
                        continue
                    }
                    var value = parameterMatcher.group(2)
                    // When group 2 is unset, the value comes from group 3 unchanged. A group 2
                    // value wrapped in single quotes loses them only if something lies between:
                    // 'abc' becomes abc, while '' (length 2) is kept as it is.
                    if (value == null) {
                        value = parameterMatcher.group(3)
                    } else if (value.startsWith("'") && value.endsWith("'") && value.length > 2) {
                        value = value.substring(1, value.length - 1)
                    }

                    // Names and values are appended in pairs, so even positions hold names and
                    // each odd position holds the value of the name before it.
                    parameters.add(name)
                    parameters.add(value)
                    end = parameterMatcher.end()
                    continue
                }
                throw IllegalArgumentException("Parameter is not formatted correctly: \"${str.substring(end)}\" for: \"$str\"")
            }

            return Ci.B_2(str, type, subtype, parameters.toTypedArray())
        }

        /**
         * Returns the icon held in closeIcon. On the first call it builds the icon from a 24 by 24
         * builder named "Filled.Close", with one path filled from s0.u_2.b, and stores it. Later
         * calls return that same instance.
         */
        @JvmStatic
        fun getCloseIcon(): w0.f_2 {
            val cached = closeIcon
            if (cached != null) {
                return cached
            }
            val builder = w0.e_2("Filled.Close", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fill = s0.Y_2(s0.u_2.b)
            val path = K2.c_2(4)
            // The twelve coordinate pairs are point-symmetric around the centre (12, 12). For
            // example, (19, 6.41) pairs with (5, 17.59), since 24 - 19 = 5 and 24 - 6.41 = 17.59.
            path.r(19.0f, 6.41f)
            path.p(17.59f, 5.0f)
            path.p(12.0f, 10.59f)
            path.p(6.41f, 5.0f)
            path.p(5.0f, 6.41f)
            path.p(10.59f, 12.0f)
            path.p(5.0f, 17.59f)
            path.p(6.41f, 19.0f)
            path.p(12.0f, 13.41f)
            path.p(17.59f, 19.0f)
            path.p(19.0f, 17.59f)
            path.p(13.41f, 12.0f)
            path.g()
            w0.e_2.a(builder, path.e, fill)
            val icon = builder.b()
            closeIcon = icon
            return icon
        }

        /**
         * Accepts only a future that is already done and throws IllegalStateException otherwise,
         * so get is not expected to wait. An InterruptedException from get is swallowed and get is
         * called again. Once get returns, or throws anything else, the interrupt flag is set again
         * on the current thread if an interruption was seen, so callers still observe it. Failures
         * from get, such as ExecutionException, reach the caller unchanged.
         */
        @JvmStatic
        @Throws(ExecutionException::class)
        fun awaitDone(future: R7.c_2) {
            if (!future.isDone) {
                throw IllegalStateException(H7.b_2.P("Future was expected to be done: %s", future))
            }
            var interrupted = false
            while (true) {
                try {
                    future.get()
                } catch (e: InterruptedException) {
                    interrupted = true
                    continue
                } catch (e: Throwable) {
                    if (interrupted) {
                        Thread.currentThread().interrupt()
                    }
                    throw e
                }
                if (interrupted) {
                    Thread.currentThread().interrupt()
                }
                return
            }
        }

        /**
         * Returns null for any action other than TAG_DISCOVERED and NDEF_DISCOVERED, so a
         * TECH_DISCOVERED intent also yields null. Otherwise it returns a pair whose two parts may
         * each be null: the tag extra, and the first NDEF message extra when that is an
         * NdefMessage.
         */
        @JvmStatic
        fun parseNfcIntent(intent: Intent): Pair<Tag?, NdefMessage?>? {
            val isTagDiscovered = intent.action == "android.nfc.action.TAG_DISCOVERED"
            if (!isTagDiscovered && intent.action != "android.nfc.action.NDEF_DISCOVERED") {
                return null
            }
            val tag = x1.f_2.d(intent, "android.nfc.extra.TAG", Tag::class.java) as Tag?
            val parcelables: Array<out Parcelable>? = if (Build.VERSION.SDK_INT >= 34) {
                x1.i_2.a(intent, "android.nfc.extra.NDEF_MESSAGES", Parcelable::class.java)
            } else {
                intent.getParcelableArrayExtra("android.nfc.extra.NDEF_MESSAGES")
            }
            val parcelable: Parcelable? = if (parcelables != null) {
                // Only the first message is looked at. An empty array, or a first element that is
                // not an NdefMessage, gives a null message while the tag is still returned.
                if (parcelables.isEmpty()) null else parcelables[0]
            } else {
                null
            }
            val message = if (parcelable is NdefMessage) parcelable else null
            return Pair(tag, message)
        }

        /**
         * Attaches one X1.a_2 holder to a view under a fixed tag key on first access and returns
         * that same holder afterwards. disposeComposeViews reads its a list. Any object of another
         * type stored under the same key would make the cast fail.
         */
        @JvmStatic
        fun getOrCreateViewTag(view: View): X1.a_2 {
            var holder = view.getTag(2131362512) as X1.a_2?
            if (holder == null) {
                holder = X1.a_2()
                view.setTag(2131362512, holder)
            }

            return holder
        }

        /**
         * Stores value most significant byte first at offset through offset + 3. toByte keeps the
         * low eight bits of each shifted value, so 0x12345678 is written as 0x12, 0x34, 0x56,
         * 0x78. The argument order is bytes, value, offset, unlike the offset-first order of the
         * readers.
         */
        @JvmStatic
        fun writeIntBigEndian(bytes: ByteArray, value: Int, offset: Int) {
            bytes[offset] = (value ushr 24).toByte()
            bytes[offset + 1] = (value ushr 16).toByte()
            bytes[offset + 2] = (value ushr 8).toByte()
            bytes[offset + 3] = value.toByte()
        }

        /**
         * Mirror of writeIntBigEndian: 0x12345678 is written as 0x78, 0x56, 0x34, 0x12, and
         * readIntLittleEndian at the same offset returns the original value.
         */
        @JvmStatic
        fun writeIntLittleEndian(bytes: ByteArray, value: Int, offset: Int) {
            bytes[offset] = value.toByte()
            bytes[offset + 1] = (value ushr 8).toByte()
            bytes[offset + 2] = (value ushr 16).toByte()
            bytes[offset + 3] = (value ushr 24).toByte()
        }

        /**
         * Here the last byte is the most significant one, so it is the one left unmasked, with shl
         * 24 discarding its sign extension. Bytes 0x78, 0x56, 0x34, 0x12 give 0x12345678, and
         * 0x00, 0x00, 0x00, 0x80 give Int.MIN_VALUE.
         */
        @JvmStatic
        fun readIntLittleEndian(offset: Int, bytes: ByteArray): Int {
            val low = (bytes[offset].toInt() and 255) or ((bytes[offset + 1].toInt() and 255) shl 8) or ((bytes[offset + 2].toInt() and 255) shl 16)
            return (bytes[offset + 3].toInt() shl 24) or low
        }

        /**
         * Reads two little-endian Ints: the one at offset is the low half and the one at offset +
         * 4 is the high half. Both are widened with "and 0xffffffffL". Without that, a low half of
         * -1 would widen to a Long with all 64 bits set and erase the high half in the or.
         */
        @JvmStatic
        fun readLongLittleEndian(offset: Int, bytes: ByteArray): Long {
            val low = readIntLittleEndian(offset, bytes)
            return ((readIntLittleEndian(offset + 4, bytes).toLong() and 0xffffffffL) shl 32) or (low.toLong() and 0xffffffffL)
        }

        /**
         * Writes the high 32 bits at offset and the low 32 bits at offset + 4, giving eight bytes
         * most significant first: 0x0102030405060708 becomes 01 through 08 in order.
         * readLongLittleEndian on the same bytes would give a different number, since the byte
         * orders differ.
         */
        @JvmStatic
        fun writeLongBigEndian(offset: Int, value: Long, bytes: ByteArray) {
            writeIntBigEndian(bytes, (value ushr 32).toInt(), offset)
            writeIntBigEndian(bytes, (value and 0xffffffffL).toInt(), offset + 4)
        }

        /**
         * itemInfo.q packs two Int values into one Long. Vertical takes the low 32 bits; any other
         * orientation takes the high 32 bits through an arithmetic shift, which keeps a negative
         * sign. Example: q = 0x0000000A_00000014 yields 20 for Vertical and 10 otherwise. The
         * masked low half regains its sign in toInt, so 0xFFFFFFFF becomes -1.
         */
        @JvmStatic
        fun getOrientationOffset(itemInfo: I.v_2, orientation: D.f0_2): Int {
            val offset: Long
            if (orientation == D.f0_2.Vertical) {
                offset = itemInfo.q and 0xffffffffL
            } else {
                offset = itemInfo.q shr 32
            }

            return offset.toInt()
        }

        /**
         * Turns any IllegalArgumentException from parseMediaType, such as a missing subtype or a
         * malformed parameter, into null. Other exceptions still propagate.
         */
        @JvmStatic
        fun parseMediaTypeOrNull(str: String): Ci.B_2? {
            return try {
                parseMediaType(str)
            } catch (e: IllegalArgumentException) {
                null
            }
        }

        @JvmStatic
        fun resolveDataSource(
            factory: Of.o_2,
            definition: Of.i_2,
            sharedDataSpecs: List<*>
        ): Nf.h_2? {
            if (factory is Of.n_2) {
                return factory.i()
            }
            if (factory !is Of.m) {
                throw C2.P_2(0)
            }
            val sharedDataSpec = sharedDataSpecs.firstOrNull { (it as Tg.M1_2).e == definition.type.e } as Tg.M1_2?
            return if (sharedDataSpec != null) factory.d(sharedDataSpec) else null
        }

        /**
         * Measures and lays the view out at width by height, then draws it into a new ARGB_8888
         * bitmap. The bitmap takes view.width and view.height as they stand after that layout. The
         * canvas is shifted by the negative scroll offsets so that the scrolled content starts at
         * the bitmap's origin.
         */
        @JvmStatic
        fun drawToBitmap2(view: View, width: Int, height: Int): Bitmap {
            view.measure(View.MeasureSpec.makeMeasureSpec(width, 1073741824), View.MeasureSpec.makeMeasureSpec(height, 1073741824))
            view.layout(0, 0, width, height)
            val config = Bitmap.Config.ARGB_8888
            if (!view.isLaidOut) {
                throw IllegalStateException("View needs to be laid out before calling drawToBitmap()")
            }
            val bitmap = Bitmap.createBitmap(view.width, view.height, config)
            val canvas = Canvas(bitmap)
            canvas.translate(-view.scrollX.toFloat(), -view.scrollY.toFloat())
            view.draw(canvas)
            return bitmap
        }

        /**
         * Lower-cases only A to Z. When there is nothing to change, it returns the same String
         * instance without allocating. At the first upper-case letter it copies the characters
         * once and converts from that position to the end, since earlier positions are known to
         * need no change. xor 0x20 flips the case bit: 'A' (65) becomes 'a' (97). Non-ASCII
         * letters such as 'Ä' stay as they are.
         */
        @JvmStatic
        fun toLowerAscii(str: String): String {
            val length = str.length
            var i = 0
            while (i < length) {
                val charAt = str[i]
                if (charAt >= 'A' && charAt <= 'Z') {
                    val chars = str.toCharArray()
                    while (i < length) {
                        val c = chars[i]
                        if (c >= 'A' && c <= 'Z') {
                            chars[i] = (c.code xor 0x20).toChar()
                        }
                        i++
                    }
                    return String(chars)
                }
                i++
            }

            return str
        }

        /**
         * Shows an installment price line built from an HTML-like string resource. It fills in the
         * installment count and price, inserts an image reference under the key "afterpay", and
         * renders through bh.f0_2.d with that key mapped to a jh.a_2 image. Unlike most
         * composables here, it computes no dirty mask and never skips; the object stored in
         * scope.d receives isPrimary, state and changed.
         */
        @JvmStatic
        fun AfterpayPriceText(isPrimary: Boolean, state: Tg.i_2, composer: Composer, changed: Int) {
            val composerImpl = composer as a0.o_2
            composerImpl.a0(1959271317)
            val context = composerImpl.l(I0.U.b) as Context
            val resources = context.resources
            val price = state.b
            val currency = price.x.lowercase(Locale.ROOT)
            val installments: Int
            // The currency test ignores case because of the lowercase above: "EUR" or "eur" gives
            // 3 installments, and every other currency gives 4.
            if (currency == "eur") {
                installments = 3
            } else {
                installments = 4
            }
            val template = resources.getString(2131952963)
            val withInstallments = template.replace("<num_installments/>", installments.toString())
            // The order of the two <img/> replacements matters. The first puts a non-breaking
            // space and a bold circled i after each placeholder. The second turns every remaining
            // <img/> into the tag that names the "afterpay" image, so the mark ends up right after
            // the image. In the reverse order the first replace would find no placeholder left,
            // and the mark would be lost. The per-installment price is price.e divided by the
            // count, formatted with the currency by fh.a_2.a.
            val html = withInstallments
                .replace("<installment_price/>", fh.a_2.a(price.e / installments, price.x))
                .replace("<img/>", "<img/>\u00a0<b>\u24d8</b>")
                .replace("<img/>", "<img src=\"afterpay\"/>")
            // A locale whose country is GB, ES, FR or IT gets the alternative image and
            // description resources. The country is read from the same locale chain once for each
            // choice, so the two choices follow the same country.
            val regions = setOf("GB", "ES", "FR", "IT")
            val localeDelegate = W0.c_2.a
            val imageRes = if (regions.contains((localeDelegate.n().e().a.x as Locale).country)) 2131231499 else 2131231451
            val descriptionRes = if (setOf("GB", "ES", "FR", "IT").contains((localeDelegate.n().e().a.x as Locale).country)) 2131953123 else 2131953111
            val colorFilter: s0.m?
            if (Yg.j_2.m(S.k1_2.b(composerImpl).i())) {
                colorFilter = null
            } else {
                val white = s0.u_2.e
                val filter: ColorFilter
                if (Build.VERSION.SDK_INT >= 29) {
                    filter = s0.o_2.a.a(white, 5)
                } else {
                    filter = PorterDuffColorFilter(Q_2.F(white), Q_2.H(5))
                }
                colorFilter = s0.m(white, 5, filter)
            }
            val image = jh.a_2(imageRes, descriptionRes, colorFilter)
            val images = mapOf("afterpay" to image)
            val companion = m0.n_2.a
            val padding = 4f
            // isPrimary's bits (slot 0xe) are shifted up by 15 into 0x70000, the slot of the sixth
            // argument, which is where isPrimary is passed.
            bh.f0_2.d(html, a_2.n(companion, padding, 8f, padding, padding), images, Yg.j_2.i(composerImpl).e, S.k1_2.d(composerImpl).f,
                isPrimary, P0.r(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 65535), 3,
                A3.A_2(state, context), composerImpl, 0x180030 or (changed shl 15 and 0x70000), 0)
            val scope = composerImpl.y()
            if (scope != null) {
                scope.d = Ag.f0_2(isPrimary, state, changed, 6)
            }
        }

        /**
         * Mirror of toLowerAscii for a to z: 'q' (113) xor 0x20 gives 'Q' (81). Every other
         * character is left alone, and a string without lower-case ASCII letters comes back as the
         * same instance.
         */
        @JvmStatic
        fun toUpperAscii(str: String): String {
            val length = str.length
            var i = 0
            while (i < length) {
                val charAt = str[i]
                if (charAt >= 'a' && charAt <= 'z') {
                    val chars = str.toCharArray()
                    while (i < length) {
                        val c = chars[i]
                        if (c >= 'a' && c <= 'z') {
                            chars[i] = (c.code xor 0x20).toChar()
                        }
                        i++
                    }
                    return String(chars)
                }
                i++
            }

            return str
        }

        /**
         * Shows categoryName as one text line with the app font, size 20 and line height 24, in
         * the primary text color. Each parameter owns a three-bit slot in changed: 0xe for the
         * first, 0x70 for the second, and each further slot eight times the previous one. When the
         * caller leaves a slot at zero, it is filled with 4 or 2 depending on composerImpl.g. The
         * body is skipped only when "dirty and 0xb" equals 2 (bit 1 set, bits 0 and 3 clear) and
         * G() holds.
         */
        @JvmStatic
        fun CategoryHeader(categoryName: String, composer: Composer, changed: Int) {
            val composerImpl = composer as a0.o_2
            composerImpl.a0(1277998908)
            val dirty = if ((changed and 0xe) == 0) (if (composerImpl.g(categoryName)) 4 else 2) or changed else changed
            if ((dirty and 0xb) == 2 && composerImpl.G()) {
                composerImpl.S()
            } else {
                val modifier = a_2.m(m0.n_2.a, 16f, 0.0f, 2)
                val fontSize = u0_2.C(20)
                val lineHeight = u0_2.C(24)
                val fontFamily = AppFonts.family
                val fontWeight = U0.z_2.D
                val color = AppColors.primaryText(0.0f, composerImpl, 1)
                G2_2.b(categoryName, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    P0.w_2(color, fontSize, fontWeight, fontFamily, 0L, 0, lineHeight, null, 16646104), composerImpl, (dirty and 0xe) or 0x30, 0, 65532)
            }
            // The object stored in scope.d keeps categoryName and the caller's original changed
            // value rather than dirty.
            val scope = composerImpl.y()
            if (scope != null) {
                scope.d = Jc.p_2(categoryName, changed, 4)
            }
        }

        /**
         * Builds a modifier starting from m0.n_2.a, so nothing from a caller's modifier is carried
         * in. The clickable part comes from androidx.compose.foundation.a_2.d with the interaction
         * source, indication, enabled flag, role and onClick. N0.l.a then adds Hc.d_2 made from
         * semanticsSource, and I0.L_2.v wraps the result.
         */
        @JvmStatic
        fun clickableModifier(
            semanticsSource: O0.a_2,
            interactionSource: F.m,
            indication: C.d0_2?,
            enabled: Boolean,
            role: N0.g_2?,
            onClick: Function0<*>
        ): Modifier {
            val companion = m0.n_2.a
            return I0.L_2.v(companion, N0.l.a(androidx.compose.foundation.a_2.d(companion, interactionSource, indication, enabled, role, onClick, 8), false, Hc.d_2(semanticsSource, 20)))
        }

        /**
         * Shows a close button for one payment method, plus a confirmation from bh.u_2.m while the
         * saved flag showDialog holds true. The button's click handler is A3.M_2 with tag 1 around
         * showDialog, and the dismiss handler uses tag 2. Both are reused until showDialog
         * compares as changed. Confirming runs Ag.x_2 with showDialog, onRemove and the payment
         * method. The string given to I0.L_2.E ends with paymentMethod.b.e, so each method's
         * button gets its own value.
         */
        @JvmStatic
        fun PaymentMethodRemoveItem(paymentMethod: gg.j_2, onRemove: Function1<*, *>, composer: Composer, changed: Int) {
            val composerImpl = composer as a0.o_2
            composerImpl.a0(292197921)
            var dirty = if ((changed and 0xe) == 0) (if (composerImpl.g(paymentMethod)) 4 else 2) or changed else changed
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.i(onRemove)) 32 else 16)
            }
            // 18 is 2 + 16: both the paymentMethod slot (0xe) and the onRemove slot (0x70) must
            // read 2, with bit 0 clear, for the body to be skipped.
            if ((dirty and 0x5b) == 18 && composerImpl.G()) {
                composerImpl.S()
            } else {
                val showDialog = bh.d_2.S(arrayOf<Any>(), null, null, Ag.y_2.x, composerImpl, 6) as a0.W_2
                val id = paymentMethod.b.e
                val tint = s0.u_2.f
                val icon = getCloseIcon()
                val modifier = I0.L_2.E(m0.n_2.a, "manage_screen_delete_icon_$id")
                composerImpl.Z(-2029832021)
                val dialogChanged = composerImpl.g(showDialog)
                var remembered = composerImpl.O()
                val empty = a0.k_2.a
                // The handler is rebuilt when showDialog compares as changed or when the slot
                // still holds the a0.k_2.a marker.
                if (dialogChanged || remembered == empty) {
                    remembered = A3.M_2(showDialog, 1)
                    composerImpl.l0(remembered)
                }
                val onClick = remembered as Function0<*>
                composerImpl.u(false)
                CircleIconButton(tint, icon, onClick, modifier, composerImpl, 6)
                if (showDialog.value as Boolean) {
                    val onConfirm = Ag.x_2(showDialog, onRemove, paymentMethod)
                    composerImpl.Z(-2029831715)
                    val dismissChanged = composerImpl.g(showDialog)
                    var rememberedDismiss = composerImpl.O()
                    if (dismissChanged || rememberedDismiss == empty) {
                        rememberedDismiss = A3.M_2(showDialog, 2)
                        composerImpl.l0(rememberedDismiss)
                    }
                    val onDismiss = rememberedDismiss as Function0<*>
                    composerImpl.u(false)
                    bh.u_2.m(paymentMethod, onConfirm, onDismiss, composerImpl, (dirty and 0xe) or 8)
                }
            }

            val scope = composerImpl.y()
            if (scope != null) {
                scope.d = A3.s_2(paymentMethod, onRemove, changed)
            }
        }

        /**
         * Accepts 0 <= index < size and returns silently. A negative index is reported first,
         * without looking at size. A non-negative index with a negative size throws
         * IllegalArgumentException instead of IndexOutOfBoundsException. Example: index 5 with
         * size 3 gives the message filled from "%s (%s) must be less than size (%s)" with index, 5
         * and 3.
         */
        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            if (index >= 0 && index < size) {
                return
            }
            val message: String
            if (index >= 0) {
                if (size < 0) {
                    // 15 is the length of "negative size: ", so the builder fits the message
                    // exactly: a size of -12 needs 3 + 15 = 18 characters.
                    val capacity = size.toString().length + 15
                    throw IllegalArgumentException(StringBuilder(capacity).append("negative size: ").append(size).toString())
                }
                message = A0.c_2.U("%s (%s) must be less than size (%s)", "index", index, size)
            } else {
                message = A0.c_2.U("%s (%s) must not be negative", "index", index)
            }
            throw IndexOutOfBoundsException(message)
        }

        /**
         * A valid range satisfies 0 <= start <= end <= size, so an empty range with start equal to
         * end is allowed, even at size. The message names start when start lies outside 0..size,
         * otherwise names end when end lies outside, and otherwise reports the order. Example:
         * start 5, end 3 and size 10 reports that end (3) is less than start (5).
         */
        @JvmStatic
        fun checkPositionIndexes(start: Int, end: Int, size: Int) {
            if (start < 0 || end < start || end > size) {
                throw IndexOutOfBoundsException(
                    if (start >= 0 && start <= size) {
                        if (end >= 0 && end <= size) {
                            A0.c_2.U("end index (%s) must not be less than start index (%s)", end, start)
                        } else {
                            badPositionIndex("end index", end, size)
                        }
                    } else {
                        badPositionIndex("start index", start, size)
                    }
                )
            }
        }

        /**
         * Edit counterpart of PaymentMethodRemoveItem: a CircleIconButton tinted s0.u_2.d whose
         * click runs A.l(editHandler, 4, paymentMethod). The icon is kept in the static field
         * E9.a_2.e, built on first use from a 24 by 24 "Filled.Edit" builder and reused from then
         * on.
         */
        @JvmStatic
        fun PaymentMethodEditButton(
            paymentMethod: gg.j_2,
            editHandler: Ag.g_2,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as a0.o_2
            composerImpl.a0(-38368896)
            val dirty = if ((changed and 0xe) == 0) (if (composerImpl.g(paymentMethod)) 4 else 2) or changed else changed
            // The editHandler slot is folded in only inside this condition, so dirty itself never
            // holds it. The skip still needs 18, the 2 pattern in both slots.
            if ((((if ((changed and 0x70) == 0) dirty or (if (composerImpl.i(editHandler)) 32 else 16) else dirty) and 0x5b) == 18) && composerImpl.G()) {
                composerImpl.S()
            } else {
                val id = paymentMethod.b.e
                val tint = s0.u_2.d
                var icon = E9.a_2.e
                if (icon == null) {
                    val builder = w0.e_2("Filled.Edit", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fill = s0.Y_2(s0.u_2.b)
                    val path = K2.c_2(4)
                    path.r(3.0f, 17.25f)
                    path.u(21.0f)
                    path.o(3.75f)
                    path.p(17.81f, 9.94f)
                    path.q(-3.75f, -3.75f)
                    path.p(3.0f, 17.25f)
                    path.g()
                    path.r(20.71f, 7.04f)
                    path.i(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f)
                    path.q(-2.34f, -2.34f)
                    path.i(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f)
                    path.q(-1.83f, 1.83f)
                    path.q(3.75f, 3.75f)
                    path.q(1.83f, -1.83f)
                    path.g()
                    w0.e_2.a(builder, path.e, fill)
                    icon = builder.b()
                    E9.a_2.e = icon
                }
                val modifier = I0.L_2.E(m0.n_2.a, "manage_screen_edit_icon_$id")
                CircleIconButton(tint, icon, A.l(editHandler, 4, paymentMethod), modifier, composerImpl, 6)
            }

            val scope = composerImpl.y()
            if (scope != null) {
                scope.d = A3.s_2(paymentMethod, editHandler, changed, 2)
            }
        }

        /**
         * Builds the message for one bad bound without throwing it; checkPositionIndexes does the
         * throwing. A negative index is reported before size is looked at, while a negative size
         * throws IllegalArgumentException from here.
         */
        @JvmStatic
        fun badPositionIndex(desc: String, index: Int, size: Int): String {
            if (index < 0) {
                return A0.c_2.U("%s (%s) must not be negative", desc, index)
            }
            if (size < 0) {
                val capacity = size.toString().length + 15
                throw IllegalArgumentException(StringBuilder(capacity).append("negative size: ").append(size).toString())
            }
            return A0.c_2.U("%s (%s) must not be greater than size (%s)", desc, index, size)
        }

        /**
         * Hosts search results in a list driven by listState. E9.a_2.d receives the state,
         * modifier combined with c_2.c, and content from SearchResultsContent, which carries
         * results, both labels, the business id, the time zone, enabled, searchTerm and events.
         * There is no skip test, so the body runs on every call.
         */
        @JvmStatic
        fun BusinessSearchResults(
            modifier: Modifier,
            label: String,
            searchTerm: String,
            results: List<*>,
            listState: L.E_2,
            events: MenuEvents,
            businessId: String,
            secondaryLabel: String?,
            businessTimeZone: String,
            enabled: Boolean,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as a0.o_2
            composerImpl.a0(1688097220)
            // changed shr 12 and 0xe moves listState's bits from its fifth-parameter slot 0xe000
            // into 0xe, the slot of the first argument, which is where listState is passed.
            E9.a_2.d(listState, modifier.d(c_2.c), null, null, 0, 0.0f, null, null, false,
                false, null, null, i0.f_2.b(composerImpl, -853094905, SearchResultsContent(results, secondaryLabel, label, businessId, businessTimeZone, enabled, searchTerm, events)), composerImpl,
                changed shr 12 and 0xe, 384, 4092)
            val scope = composerImpl.y()
            if (scope != null) {
                scope.d = Y.Q_2(modifier, label, searchTerm, results, listState, events, businessId, secondaryLabel, businessTimeZone, enabled, changed)
            }
        }

        /**
         * Collects foodPagerViewModel.state and shows a list whose content, made by
         * FoodListContent, is stored and reused. It is rebuilt only when categoryName, subTitle,
         * the collected state or events count as changed.
         */
        @JvmStatic
        fun FoodCategoryPage(
            modifier: Modifier,
            categoryName: String,
            subTitle: String,
            foodPagerViewModel: FoodPagerViewModel,
            events: MenuEvents,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as a0.o_2
            composerImpl.a0(-243796188)
            val companion = m0.n_2.a
            val state = bh.f0_2.v(foodPagerViewModel.state, null, composerImpl, 7)
            val fill = c_2.c
            composerImpl.Z(586410560)
            // For each parameter, a slot counts as changed when the caller's bits already say so
            // or, when those bits are inconclusive, when composerImpl.g reports a difference. For
            // categoryName (slot 0x70): 0x20 marks it changed directly. 0 gives 0 xor 0x30 = 48,
            // which is above 32, so g decides. 0x10 gives 32, which is not above 32, so it counts
            // as unchanged. state has no slot and is always checked with g.
            val invalid = (((changed and 0x70 xor 0x30) > 32 && composerImpl.g(categoryName) || (changed and 0x30) == 32)
                    or ((changed and 0x380 xor 0x180) > 256 && composerImpl.g(subTitle) || (changed and 0x180) == 256)
                    or composerImpl.g(state)
                    or ((0xe000 and changed xor 0x6000) > 16384 && composerImpl.g(events) || (changed and 0x6000) == 16384))
            var remembered = composerImpl.O()
            if (invalid || remembered == a0.k_2.a) {
                val listContent = FoodListContent(categoryName, subTitle, state, events, 8)
                composerImpl.l0(listContent)
                remembered = listContent
            }
            val content = remembered as Function1<*, *>
            composerImpl.u(false)
            H.l.a(fill, null, null, false, null, null, null, false, content, composerImpl, 0, 254)
            val scope = composerImpl.y()
            if (scope != null) {
                scope.d = A3.J_2(companion, categoryName, subTitle, foodPagerViewModel, events, changed)
            }
        }

        /**
         * When the value read through composerImpl.l(I0.U.b) is a ComponentActivity, passes Unit
         * as the key and A3.D_2, built from the activity and onTagHandler, to a0.r.d. Any other
         * value adds nothing. The key is the constant Unit, so it never differs from one call to
         * the next.
         */
        @JvmStatic
        fun NfcActivityEffect(
            onTagHandler: B3.M_2,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as a0.o_2
            composerImpl.a0(1324129720)
            if ((((if ((changed and 0xe) == 0) (if (composerImpl.i(onTagHandler)) 4 else 2) or changed else changed) and 0xb) == 2) && composerImpl.G()) {
                composerImpl.S()
            } else {
                val local = composerImpl.l(I0.U.b)
                val activity = local as? ComponentActivity
                if (activity != null) {
                    a0.r.d(Unit, A3.D_2(activity, 8, onTagHandler), composerImpl)
                }
            }
            val scope = composerImpl.y()
            if (scope != null) {
                scope.d = A3.o_2(onTagHandler, changed, 7)
            }
        }

        /**
         * Draws a card sized through c_2.d with 1.0 and c_2.f with 48, with corner value 12 and
         * colors from F0_2.y(s0.u_2.e). Its content comes from F9.d_2 with enabled and
         * addressText. "or 6" fixes the modifier slot, so modifier is never compared. The skip
         * test "0x2db == 146" needs the 2 pattern in all three slots. The body builds from
         * m0.n_2.a, and that value goes to the restart object in place of modifier.
         */
        @JvmStatic
        fun AddressCard(modifier: Modifier, enabled: Boolean, addressText: xe.z_2, composer: Composer, changed: Int) {
            val composerImpl = composer as a0.o_2
            composerImpl.a0(1324459120)
            var dirty = changed or 6
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.h(enabled)) 32 else 16)
            }
            val currentModifier: Modifier
            if ((((if ((changed and 0x380) == 0) dirty or (if (composerImpl.g(addressText)) 256 else 128) else dirty) and 0x2db) == 146) && composerImpl.G()) {
                composerImpl.S()
                currentModifier = modifier
            } else {
                currentModifier = m0.n_2.a
                val colors = F0_2.y(s0.u_2.e, 0L, composerImpl, 6, 14)
                F0_2.b(c_2.f(c_2.d(currentModifier, 1.0f), 48f), O.i_2.c(12), colors, null, null,
                    i0.f_2.b(composerImpl, -904990658, F9.d_2(enabled, addressText, 3)), composerImpl, 196608, 24)
            }
            val scope = composerImpl.y()
            if (scope != null) {
                scope.d = Ag.N_2(currentModifier, enabled, addressText, changed, 3)
            }
        }

        /**
         * While active, ties two A9.d_2 callbacks to the activity's ON_RESUME and ON_PAUSE events
         * and shows NfcScanSheet. While not active, it tries to turn off foreground dispatch for
         * the activity. Nothing happens when the context is not an Activity. Bit 2 of defaults
         * marks isActive as defaulted; its value then becomes false, and its slot is written
         * directly as 0x30 inside 0x36 rather than compared.
         */
        @JvmStatic
        fun NfcForegroundEffect(
            modifier: Modifier,
            isActive: Boolean,
            onDismissRequest: Function0<*>,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            val composerImpl = composer as a0.o_2
            composerImpl.a0(666367594)
            var dirty = changed or 6
            val activeDefaulted = defaults and 2
            if (activeDefaulted != 0) {
                dirty = changed or 0x36
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.h(isActive)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.i(onDismissRequest)) 256 else 128)
            }
            var currentModifier = modifier
            var active = isActive
            if ((dirty and 0x2db) == 146 && composerImpl.G()) {
                composerImpl.S()
            } else {
                currentModifier = m0.n_2.a
                if (activeDefaulted != 0) {
                    active = false
                }
                val context = composerImpl.l(I0.U.b) as Context
                val activity = context as? Activity
                if (activity != null) {
                    if (active) {
                        bh.t0_2.f(Lifecycle.Event.ON_RESUME, null, A9.d_2(1, activity), composerImpl, 6)
                        bh.t0_2.f(Lifecycle.Event.ON_PAUSE, null, A9.d_2(2, activity), composerImpl, 6)
                        // Modifier's slot passes through unchanged. onDismissRequest's slot 0x380
                        // moves up by 6 to 0xe000, matching its fifth position in NfcScanSheet.
                        // Sheet state, view model and result callback are passed as null.
                        NfcScanSheet(currentModifier, null, null, null, onDismissRequest, composerImpl, (dirty and 0xe) or (dirty shl 6 and 0xe000))
                    } else {
                        // A device without NFC gives a null adapter, and no disable call is made.
                        val adapter = runCatching { NfcAdapter.getDefaultAdapter(activity) }.getOrNull()
                        // runCatching also swallows any exception from disableForegroundDispatch,
                        // so an inactive call never throws out of this composable.
                        adapter?.let { runCatching { it.disableForegroundDispatch(activity) } }
                    }
                }
            }
            val scope = composerImpl.y()
            if (scope != null) {
                // The restart object receives active after defaulting, together with the original
                // defaults bits.
                scope.d = NfcDispatchRestarter(currentModifier, active, onDismissRequest, changed, defaults)
            }
        }

        /**
         * Shows a sheet for an NFC scan and wires it to an NfcViewModel. It collects the view
         * model's state, hands each result to ScanResultEffect, forwards tags through
         * NfcActivityEffect with a B3.M_2 around the view model, and passes ScanStartEffect with
         * the view model. The skip test "0xb6db == 9362" needs the 2 pattern in all five slots (2
         * + 16 + 128 + 1024 + 8192).
         */
        @JvmStatic
        fun NfcScanSheet(
            modifier: Modifier,
            sheetState: Y.S1_2?,
            nfcViewModel: NfcViewModel?,
            onResult: Function0<*>?,
            onDismissRequest: Function0<*>,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as a0.o_2
            composerImpl.a0(-619485872)
            val dirty = if ((changed and 0xe) == 0) changed or (if (composerImpl.g(modifier)) 4 else 2) else changed
            // The sheetState slot 0x70 is set to 0x10 without any comparison, and 0xc80 writes
            // fixed bits into the view-model and onResult slots (0x380 and 0x1c00).
            val dirty1 = (if ((changed and 0x70) == 0) dirty or 0x10 else dirty) or 0xc80
            val dirty2 = if ((changed and 0xe000) == 0) dirty1 or (if (composerImpl.i(onDismissRequest)) 16384 else 8192) else dirty1
            val currentSheetState: Y.S1_2?
            val currentViewModel: NfcViewModel?
            val currentOnResult: Function0<*>?
            if ((0xb6db and dirty2) == 9362 && composerImpl.G()) {
                composerImpl.S()
                currentSheetState = sheetState
                currentViewModel = nfcViewModel
                currentOnResult = onResult
            } else {
                composerImpl.U()
                val dirty3: Int
                val resolvedViewModel: NfcViewModel?
                if ((changed and 1) != 0 && !composerImpl.E()) {
                    composerImpl.S()
                    // Masking with 0x3f0.inv() clears the sheetState and view-model slots (0x70
                    // and 0x380) in both branches.
                    dirty3 = dirty2 and 0x3f0.inv()
                    currentSheetState = sheetState
                    resolvedViewModel = nfcViewModel
                    currentOnResult = onResult
                } else {
                    currentSheetState = F0_2.F(true, composerImpl, 6, 2)
                    composerImpl.Z(1890788296)
                    val owner = s2.b_2.a(composerImpl)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory = bf.e_2.r(owner, composerImpl)
                    composerImpl.Z(1729797275)
                    // Owners that offer a default factory contribute their own creation extras;
                    // all other owners get r2.a_2.b.
                    val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else r2.a_2.b
                    val created = bh.t0_2.H(NfcViewModel::class.java, owner, null, factory, extras, composerImpl)
                    composerImpl.u(false)
                    composerImpl.u(false)
                    resolvedViewModel = created as NfcViewModel
                    currentOnResult = NoOpCallback.instance
                    dirty3 = dirty2 and 0x3f0.inv()
                }
                composerImpl.v()
                composerImpl.Z(773894976)
                composerImpl.Z(-492369756)
                val cachedScope = composerImpl.O()
                // The coroutine scope holder is created through E3.a_2.g only when the slot holds
                // the a0.k_2.a marker; otherwise the stored holder is used.
                val scopeHolder = if (cachedScope == a0.k_2.a) E3.a_2.g(a0.r.A(composerImpl), composerImpl) else cachedScope
                composerImpl.u(false)
                val coroutineScope = (scopeHolder as a0.y_2).e
                composerImpl.u(false)
                val context = composerImpl.l(I0.U.b) as Context
                bh.t0_2.f(Lifecycle.Event.ON_CREATE, null, NfcViewModelCallback(resolvedViewModel, 0), composerImpl, 6)
                // resolvedViewModel must be non-null here, because !! throws NullPointerException
                // on null. Only the branch that keeps the passed nfcViewModel can leave it null.
                val uiState = bh.f0_2.v(resolvedViewModel!!.state, null, composerImpl, 7)
                val snackbarHostState = composerImpl.l(SnackbarLocals.localHostState) as Y.b2_2
                // ScanResultEffect receives the snackbar host state from SnackbarLocals, the
                // context, the result callback, the collected state, the coroutine scope, the
                // sheet state and onDismissRequest, and is handed over together with the current
                // result value.
                a0.r.e(composerImpl, (uiState.value as NfcUiState).result,
                    ScanResultEffect(snackbarHostState, context, currentOnResult, uiState, coroutineScope, currentSheetState, onDismissRequest, null))
                NfcActivityEffect(B3.M_2(resolvedViewModel, 1), composerImpl, 0)
                val cornerRadius = 12f
                // Flag mapping for F0_2.n: onDismissRequest's slot 0xe000 shifts down by 12 to 0xe
                // for the first argument, and modifier's slot 0xe shifts up by 3 to 0x70 for the
                // second. The corner arguments are 12, 12, 0 and 0.
                F0_2.n(onDismissRequest, modifier, currentSheetState, 0.0f, O.i_2.d(cornerRadius, cornerRadius, 0.0f, 0.0f, 12), AppColors.sheetBackground(composerImpl), 0L, 0.0f, 0L, null,
                    null, null, i0.f_2.b(composerImpl, -1570972077, Ag.X_2(uiState, coroutineScope, currentSheetState, onDismissRequest, resolvedViewModel, 1)), composerImpl,
                    (dirty3 shr 12 and 0xe) or 0x30000000 or (dirty3 shl 3 and 0x70), 384, 3528)
                currentViewModel = resolvedViewModel
                a0.r.e(composerImpl, bd.a_2.z, ScanStartEffect(currentViewModel, null))
            }
            val scope = composerImpl.y()
            if (scope != null) {
                scope.d = A3.J_2(modifier, currentSheetState, currentViewModel, currentOnResult, onDismissRequest, changed, 4)
            }
        }

        /**
         * Lays out content with a measurer and a scope from
         * io.intercom.android.sdk.activities.a_2, plus a stored boolean state from a0.r.O(false,
         * a0.P_2.A). Each of the three is created only when its slot holds the a0.k_2.a marker.
         * bh.f0_2.f0 returns a pair of a measure policy and a callback, and Ad.c_2 receives that
         * callback with the scope and content. "or 6" fixes the modifier slot, and the default
         * branch replaces modifier with m0.n_2.a.
         */
        @JvmStatic
        fun IntercomContent(
            modifier: Modifier,
            content: I9.a_2,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as a0.o_2
            composerImpl.a0(-183701247)
            val dirty = changed or 6
            var currentModifier = modifier
            if ((((if ((changed and 0x70) == 0) dirty or (if (composerImpl.g(content)) 32 else 16) else dirty) and 0x5b) == 18) && composerImpl.G()) {
                composerImpl.S()
            } else {
                composerImpl.U()
                if ((changed and 1) != 0 && !composerImpl.E()) {
                    composerImpl.S()
                } else {
                    currentModifier = m0.n_2.a
                }
                composerImpl.v()
                val fillModifier = c_2.d(currentModifier, 1.0f)
                composerImpl.Z(-270267587)
                composerImpl.Z(-3687241)
                val cachedMeasurer = composerImpl.O()
                val empty = a0.k_2.a
                val measurerHolder = if (cachedMeasurer == empty) io.intercom.android.sdk.activities.a_2.f(composerImpl) else cachedMeasurer
                composerImpl.u(false)
                val measurer = measurerHolder as i1.t_2
                composerImpl.Z(-3687241)
                val cachedScope = composerImpl.O()
                val scopeHolder = if (cachedScope == empty) io.intercom.android.sdk.activities.a_2.e(composerImpl) else cachedScope
                composerImpl.u(false)
                val constraintScope = scopeHolder as i1.p_2
                composerImpl.Z(-3687241)
                var remembered = composerImpl.O()
                if (remembered == empty) {
                    remembered = a0.r.O(false, a0.P_2.A)
                    composerImpl.l0(remembered)
                }
                composerImpl.u(false)
                val result = bh.f0_2.f0(constraintScope, remembered as a0.W_2, measurer, composerImpl)
                val measurePolicy = result.first as F0.J_2
                val onHelpersChanged = result.second as Function0<*>
                Z_2.a(N0.l.a(fillModifier, false, Ad.b_2(measurer, 24)), i0.f_2.b(composerImpl, -819894182, Ad.c_2(constraintScope, onHelpersChanged, content, 3)), measurePolicy,
                    composerImpl, 48)
                composerImpl.u(false)
            }
            val scope = composerImpl.y()
            if (scope != null) {
                scope.d = A3.s_2(currentModifier, content, changed, 14)
            }
        }

        /**
         * Same setup as IntercomContent, with three differences. modifier is compared and always
         * used, passed through c_2.d with 1.0 and then c_2.t. Ad.b_2 receives 26 instead of 24.
         * Ad.c_2 receives an I9.b_2 content and 4 instead of 3.
         */
        @JvmStatic
        fun IntercomWrapContent(
            modifier: Modifier,
            content: I9.b_2,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as a0.o_2
            composerImpl.a0(-2109284591)
            val dirty = if ((changed and 0xe) == 0) (if (composerImpl.g(modifier)) 4 else 2) or changed else changed
            if ((((if ((changed and 0x70) == 0) dirty or (if (composerImpl.g(content)) 32 else 16) else dirty) and 0x5b) == 18) && composerImpl.G()) {
                composerImpl.S()
            } else {
                composerImpl.U()
                if ((changed and 1) != 0 && !composerImpl.E()) {
                    composerImpl.S()
                }
                composerImpl.v()
                val wrapModifier = c_2.t(c_2.d(modifier, 1.0f))
                composerImpl.Z(-270267587)
                composerImpl.Z(-3687241)
                val cachedMeasurer = composerImpl.O()
                val empty = a0.k_2.a
                val measurerHolder = if (cachedMeasurer == empty) io.intercom.android.sdk.activities.a_2.f(composerImpl) else cachedMeasurer
                composerImpl.u(false)
                val measurer = measurerHolder as i1.t_2
                composerImpl.Z(-3687241)
                val cachedScope = composerImpl.O()
                val scopeHolder = if (cachedScope == empty) io.intercom.android.sdk.activities.a_2.e(composerImpl) else cachedScope
                composerImpl.u(false)
                val constraintScope = scopeHolder as i1.p_2
                composerImpl.Z(-3687241)
                var remembered = composerImpl.O()
                if (remembered == empty) {
                    remembered = a0.r.O(false, a0.P_2.A)
                    composerImpl.l0(remembered)
                }
                composerImpl.u(false)
                val result = bh.f0_2.f0(constraintScope, remembered as a0.W_2, measurer, composerImpl)
                val measurePolicy = result.first as F0.J_2
                val onHelpersChanged = result.second as Function0<*>
                Z_2.a(N0.l.a(wrapModifier, false, Ad.b_2(measurer, 26)), i0.f_2.b(composerImpl, -819894182, Ad.c_2(constraintScope, onHelpersChanged, content, 4)), measurePolicy,
                    composerImpl, 48)
                composerImpl.u(false)
            }
            val scope = composerImpl.y()
            if (scope != null) {
                scope.d = A3.s_2(modifier, content, changed, 15)
            }
        }

        /**
         * Hosts navigation through S7.b_2.d. In the default branch the modifier becomes m0.n_2.a,
         * the controller comes from Qe.f_2.R with an empty array, and the start route is
         * "order-list-screen"; the other branch keeps all three passed values. "or 0x196" writes
         * fixed bits into all three slots, so no argument is compared.
         */
        @JvmStatic
        fun OrderListNavHost(modifier: Modifier, navController: z3.D_2, startRoute: String, composer: Composer, changed: Int) {
            val composerImpl = composer as a0.o_2
            composerImpl.a0(1266103319)
            val dirty = changed or 0x196
            val currentModifier: Modifier
            val currentNavController: z3.D_2
            val currentStartRoute: String
            if ((dirty and 0x2db) == 146 && composerImpl.G()) {
                composerImpl.S()
                currentModifier = modifier
                currentNavController = navController
                currentStartRoute = startRoute
            } else {
                composerImpl.U()
                val dirty1: Int
                if ((changed and 1) != 0 && !composerImpl.E()) {
                    composerImpl.S()
                    currentModifier = modifier
                    currentNavController = navController
                    dirty1 = dirty and 0x70.inv()
                    currentStartRoute = startRoute
                } else {
                    currentModifier = m0.n_2.a
                    currentNavController = Qe.f_2.R(arrayOf<z3.S_2>(), composerImpl)
                    dirty1 = dirty and 0x70.inv()
                    currentStartRoute = "order-list-screen"
                }
                composerImpl.v()
                val context = composerImpl.l(I0.U.b) as Context
                // startRoute's slot 0x380 shifts down by 3 to 0x70 for the second argument, and
                // modifier's slot 0xe shifts up by 6 to 0x380 for the third. The controller's slot
                // was cleared from dirty1 before this point.
                S7.b_2.d(currentNavController, currentStartRoute, currentModifier, null, null, null, null, null, null, A3.z_2(context, 5), composerImpl,
                    (dirty1 shr 3 and 0x70) or 8 or (dirty1 shl 6 and 0x380), 504)
            }
            val scope = composerImpl.y()
            if (scope != null) {
                scope.d = A3.w_2(currentModifier, currentNavController, currentStartRoute, changed, 24)
            }
        }

        /**
         * Shows the string resource textRes, resolved through Q6.d_2.M, starting from m0.n_2.a.
         * The parameter order is modifier, composer, textRes, changed. "shl 3 and 0x70" moves the
         * first slot, fixed to 6 by "or 6", into the slot of the second argument.
         */
        @JvmStatic
        fun LabelText(modifier: Modifier, composer: Composer, textRes: Int, changed: Int) {
            val composerImpl = composer as a0.o_2
            composerImpl.a0(-817417913)
            val dirty = changed or 6
            val dirty1 = if ((changed and 0x70) == 0) dirty or (if (composerImpl.e(textRes)) 32 else 16) else dirty
            val currentModifier: Modifier
            if ((dirty1 and 0x5b) == 18 && composerImpl.G()) {
                composerImpl.S()
                currentModifier = modifier
            } else {
                val companion = m0.n_2.a
                G2_2.b(Q6.d_2.M(composerImpl, textRes), companion, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl,
                    dirty1 shl 3 and 0x70, 0, 131068)
                currentModifier = companion
            }
            val scope = composerImpl.y()
            if (scope != null) {
                scope.d = LabelTextRestarter(currentModifier, textRes, changed, 0)
            }
        }

        /**
         * Wraps a text field. The label comes from labelRes through TextFieldLabel, the supporting
         * text from errorMessage, the corner value is 12, and the keyboard options are built from
         * keyboardType and imeAction. Bits 8, 0x10 and 0x20 of defaults mark enabled, imeAction
         * and keyboardType as defaulted; those then become true, 6 and 1, and their slots are
         * written directly instead of compared.
         */
        @JvmStatic
        fun FormTextField(
            modifier: Modifier,
            value: String,
            errorMessage: String?,
            enabled: Boolean,
            imeAction: Int,
            keyboardType: Int,
            labelRes: Int,
            onValueChanged: Function1<*, *>,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            val composerImpl = composer as a0.o_2
            composerImpl.a0(1109629569)
            var dirty = if ((changed and 0xe) == 0) (if (composerImpl.g(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.g(value)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.g(errorMessage)) 256 else 128)
            }
            val enabledDefaulted = defaults and 8
            if (enabledDefaulted != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composerImpl.h(enabled)) 2048 else 1024)
            }
            val imeActionDefaulted = defaults and 0x10
            if (imeActionDefaulted != 0) {
                dirty = dirty or 0x6000
            } else if ((0xe000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.e(imeAction)) 16384 else 8192)
            }
            val keyboardTypeDefaulted = defaults and 0x20
            if (keyboardTypeDefaulted != 0) {
                dirty = dirty or 0x30000
            } else if ((0x70000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.e(keyboardType)) 131072 else 65536)
            }
            if ((0x380000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.e(labelRes)) 1048576 else 524288)
            }
            if ((0x1c00000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.i(onValueChanged)) 8388608 else 4194304)
            }
            var currentEnabled = enabled
            var currentImeAction = imeAction
            var currentKeyboardType = keyboardType
            // Skip test over all eight slots: 4793490 = 2 + 16 + 128 + 1024 + 8192 + 65536 +
            // 524288 + 4194304, the 2 pattern in every slot under the mask 0x16db6db.
            if ((0x16db6db and dirty) == 4793490 && composerImpl.G()) {
                composerImpl.S()
            } else {
                if (enabledDefaulted != 0) {
                    currentEnabled = true
                }
                if (imeActionDefaulted != 0) {
                    currentImeAction = 6
                }
                if (keyboardTypeDefaulted != 0) {
                    currentKeyboardType = 1
                }
                val keyboardOptions = P.Z_2(0, currentKeyboardType, currentImeAction, 19)
                // An empty message still counts as an error; only null clears the error state.
                val isError = errorMessage != null
                val shape = O.i_2.c(12)
                // Flag mapping: value's slot 0x70 shifts down by 3 to 0xe, onValueChanged's slot
                // 0x1c00000 shifts down by 18 to 0x70, modifier's slot 0xe shifts up by 6 to
                // 0x380, and enabled stays at 0x1c00. This matches the first four arguments of
                // Y.v1_2.a.
                Y.v1_2.a(value, onValueChanged, modifier, currentEnabled, false, null, i0.f_2.b(composerImpl, 2114055591, TextFieldLabel(labelRes, 0)), null, null, null,
                    null, null, i0.f_2.b(composerImpl, -329244614, TextFieldSupportingText(errorMessage, 0)), isError, null, keyboardOptions, null, false, 0, 0, null, shape,
                    null, composerImpl, (dirty shr 3 and 0xe) or 0x180000 or (dirty shr 18 and 0x70) or (dirty shl 6 and 0x380) or (dirty and 0x1c00), 384, 0,
                    6246320)
            }
            val scope = composerImpl.y()
            if (scope != null) {
                // The restart object receives the values after defaulting, together with the
                // original defaults bits.
                scope.d = TextFieldRestarter(modifier, value, errorMessage, currentEnabled, currentImeAction, currentKeyboardType, labelRes, onValueChanged, changed, defaults)
            }
        }

        /**
         * Passes the work to E9.a_2.t, with title as the third argument and content from N9.r(4,
         * itemsList). There is no skip test. The flags keep modifier at 0xe and shift title's slot
         * 0x70 up by 3 to 0x380, title's position there.
         */
        @JvmStatic
        fun ItemsListSection(modifier: Modifier, title: String, itemsList: List<*>, composer: Composer, changed: Int) {
            val composerImpl = composer as a0.o_2
            composerImpl.a0(-1987113299)
            E9.a_2.t(modifier, null, title, false, null, null, i0.f_2.b(composerImpl, -594255179, N9.r(4, itemsList)), composerImpl,
                (changed and 0xe) or 0x180c00 or (changed shl 3 and 0x380), 50)
            val scope = composerImpl.y()
            if (scope != null) {
                scope.d = Qd.h_2(modifier, title, itemsList, changed, 11)
            }
        }

        /**
         * Draws a box whose modifier chain runs from modifier through bh.y_2.q with O.i_2.a, c_2.n
         * with 24, a_2.b with color, and a_2.e with onClick. Each call wraps the result of the one
         * before it, so reordering changes what gets clipped, sized, painted and made clickable.
         * The icon inside is tinted s0.u_2.e at size 12.
         */
        @JvmStatic
        fun CircleIconButton(color: Long, icon: w0.f_2, onClick: Function0<*>, modifier: Modifier, composer: Composer, changed: Int) {
            val composerImpl = composer as a0.o_2
            composerImpl.a0(-1167468907)
            var dirty = if ((changed and 0xe) == 0) (if (composerImpl.f(color)) 4 else 2) or changed else changed
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.g(icon)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.i(onClick)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composerImpl.g(modifier)) 2048 else 1024)
            }
            // 1170 = 2 + 16 + 128 + 1024, the 2 pattern in all four slots.
            if ((dirty and 0x16db) == 1170 && composerImpl.G()) {
                composerImpl.S()
            } else {
                val alignment = m0.b_2.A
                val boxModifier = androidx.compose.foundation.a_2.e(androidx.compose.foundation.a_2.b(c_2.n(bh.y_2.q(modifier,
                    O.i_2.a), 24f), color, Q_2.a), null, false, onClick, 7)
                composerImpl.Z(733328855)
                val measurePolicy = G.u_2.c(alignment, false, composerImpl)
                composerImpl.Z(-1323940314)
                val compositeKeyHash = composerImpl.P_3
                val localMap = composerImpl.o()
                val constructor = H0.i_2.b
                val skippableUpdate = Z_2.k(boxModifier)
                composerImpl.c0()
                if (composerImpl.O) {
                    composerImpl.n(constructor)
                } else {
                    composerImpl.o0()
                }
                a0.r.X(composerImpl, measurePolicy, H0.i_2.f)
                a0.r.X(composerImpl, localMap, H0.i_2.e)
                val setCompositeKeyHash = H0.i_2.i
                if (composerImpl.O || composerImpl.O() != compositeKeyHash) {
                    K_2.k(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                P.L_2.r(0, skippableUpdate, a0.v0_2(composerImpl), composerImpl, 2058660585)
                val iconTint = s0.u_2.e
                // "dirty shr 3 and 0xe" moves the icon's slot 0x70 into the first slot, since icon
                // is the first argument here.
                S.c1_2.b(icon, null, c_2.n(m0.n_2.a, 12f), iconTint, composerImpl, (dirty shr 3 and 0xe) or 0xdb0, 0)
                K_2.n(composerImpl, false, true, false, false)
            }
            val scope = composerImpl.y()
            if (scope != null) {
                scope.d = Ag.z_2(color, icon, onClick, modifier, changed)
            }
        }

        /**
         * Builds the scan body as a column: a title, a 114-unit box holding ScanIndicatorContent,
         * a message line and a Cancel button, with bf.j_2.v called with 16, 36, 30, 36 and 16
         * between them. Text and emphasis follow only isProcessing and errorMessage from
         * nfcUiState.
         */
        @JvmStatic
        fun NfcScanContent(
            nfcUiState: NfcUiState,
            onCancel: CancelScanCallback,
            onEvent: NfcViewModelCallback,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as a0.o_2
            composerImpl.a0(-1651663206)
            var dirty = if ((changed and 0xe) == 0) (if (composerImpl.g(nfcUiState)) 4 else 2) or changed else changed
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.i(onCancel)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.i(onEvent)) 256 else 128)
            }
            if ((dirty and 0x2db) == 146 && composerImpl.G()) {
                composerImpl.S()
            } else {
                val horizontalAlignment = m0.b_2.J
                val companion = m0.n_2.a
                val columnModifier = c_2.t(c_2.d(companion, 1.0f))
                composerImpl.Z(-483455358)
                val columnPolicy = G.B_2.a(G.p_2.c, horizontalAlignment, composerImpl)
                composerImpl.Z(-1323940314)
                val columnKeyHash = composerImpl.P_3
                val columnLocals = composerImpl.o()
                val constructor = H0.i_2.b
                val columnUpdate = Z_2.k(columnModifier)
                composerImpl.c0()
                if (composerImpl.O) {
                    composerImpl.n(constructor)
                } else {
                    composerImpl.o0()
                }
                val setMeasurePolicy = H0.i_2.f
                a0.r.X(composerImpl, columnPolicy, setMeasurePolicy)
                val setLocals = H0.i_2.e
                a0.r.X(composerImpl, columnLocals, setLocals)
                val setCompositeKeyHash = H0.i_2.i
                if (composerImpl.O || composerImpl.O() != columnKeyHash) {
                    K_2.k(columnKeyHash, composerImpl, columnKeyHash, setCompositeKeyHash)
                }
                P.L_2.r(0, columnUpdate, a0.v0_2(composerImpl), composerImpl, 2058660585)
                bf.j_2.v(16, composerImpl, 6)
                val horizontalPadding = 16f
                val titleModifier = a_2.m(companion, horizontalPadding, 0.0f, 2)
                val processing = nfcUiState.isProcessing
                var message = nfcUiState.errorMessage
                // isProcessing takes precedence over errorMessage: processing with an error set
                // still shows "Processing". "Error" appears only when not processing and
                // errorMessage is non-null.
                val title = if (processing) "Processing" else if (message != null) "Error" else "Ready to scan"
                val titleSize = u0_2.C(26)
                val fontFamily = AppFonts.family
                val titleWeight = U0.z_2(400)
                val titleColor = Q_2.d(4287598228L)
                G2_2.b(title, titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    P0.w_2(titleColor, titleSize, titleWeight, fontFamily, 0L, 3, 0L, null, 16744408), composerImpl, 48, 0, 65532)
                bf.j_2.v(36, composerImpl, 6)
                val indicatorModifier = c_2.n(companion, 114f)
                composerImpl.Z(733328855)
                val boxPolicy = G.u_2.c(m0.b_2.e, false, composerImpl)
                composerImpl.Z(-1323940314)
                val boxKeyHash = composerImpl.P_3
                val boxLocals = composerImpl.o()
                val boxUpdate = Z_2.k(indicatorModifier)
                composerImpl.c0()
                if (composerImpl.O) {
                    composerImpl.n(constructor)
                } else {
                    composerImpl.o0()
                }
                a0.r.X(composerImpl, boxPolicy, setMeasurePolicy)
                a0.r.X(composerImpl, boxLocals, setLocals)
                if (composerImpl.O || composerImpl.O() != boxKeyHash) {
                    K_2.k(boxKeyHash, composerImpl, boxKeyHash, setCompositeKeyHash)
                }
                P.L_2.r(0, boxUpdate, a0.v0_2(composerImpl), composerImpl, 2058660585)
                val isProcessing = nfcUiState.isProcessing
                bh.f0_2.a(isProcessing, null, null, null, "ic-loading", null, i0.f_2.b(composerImpl, 1450709977, ScanIndicatorContent(nfcUiState, 0)), composerImpl,
                    1597440, 46)
                K_2.n(composerImpl, false, true, false, false)
                bf.j_2.v(30, composerImpl, 6)
                val alpha: Float
                // While processing, the message gets 0.4 through bh.u_2.q, and the button gets 0.5
                // and is passed enabled = false, so Cancel cannot be pressed during processing.
                if (isProcessing) {
                    alpha = 0.4f
                } else {
                    alpha = 1.0f
                }
                val messageModifier = a_2.m(bh.u_2.q(companion, alpha), horizontalPadding, 0.0f, 2)
                // Same precedence as the title: the processing text first, then the error message,
                // then the prompt to hold the phone near the tag.
                if (isProcessing) {
                    message = "The Tag is being processed"
                } else if (message == null) {
                    message = "Hold your phone near the tag to scan it"
                }
                val messageSize = u0_2.C(16)
                val messageLineHeight = u0_2.C(20)
                val messageWeight = U0.z_2(400)
                val messageColor = AppColors.secondaryText(composerImpl)
                G2_2.b(message, messageModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    P0.w_2(messageColor, messageSize, messageWeight, fontFamily, 0L, 3, messageLineHeight, null, 16613336), composerImpl, 0, 0, 65532)
                bf.j_2.v(36, composerImpl, 6)
                composerImpl.Z(550954339)
                composerImpl.u(false)
                val buttonColor = AppColors.accent
                // onCancel's slot 0x70 shifted up by 15 lands at 0x380000, the seventh argument
                // slot, where onCancel is passed.
                AppButtons.primaryButton(a_2.m(bh.u_2.q(c_2.d(companion, 1.0f),
                    if (isProcessing) 0.5f else 1.0f), horizontalPadding, 0.0f, 2), !isProcessing, "Cancel", buttonColor, null, 0L, onCancel, composerImpl,
                    (dirty shl 15 and 0x380000) or 0x180, 48)
                bf.j_2.v(16, composerImpl, 6)
                composerImpl.u(false)
                composerImpl.u(true)
                composerImpl.u(false)
                composerImpl.u(false)
            }
            val scope = composerImpl.y()
            if (scope != null) {
                scope.d = A3.w_2(nfcUiState, onCancel, onEvent, changed, 3)
            }
        }

        /**
         * A column holding a row with an avatar and the title, followed by a divider. The row has
         * a 16 gap, a 40-unit F0_2.b with shape O.i_2.a showing avatarText, a 12 gap, the title in
         * AppTextStyles.subtitle and another 16 gap. After the row come bf.j_2.v with 12 and an
         * F0_2.k line of 1 in the divider color. The parameters start with changed and composer,
         * unlike most functions here.
         */
        @JvmStatic
        fun AvatarTitleRow(changed: Int, composer: Composer, modifier: Modifier, title: String, avatarText: String) {
            val composerImpl = composer as a0.o_2
            composerImpl.a0(-255083611)
            var dirty = if ((changed and 0xe) == 0) (if (composerImpl.g(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.g(title)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.g(avatarText)) 256 else 128)
            }
            if ((dirty and 0x2db) == 146 && composerImpl.G()) {
                composerImpl.S()
            } else {
                val columnModifier = c_2.d(modifier, 1.0f)
                composerImpl.Z(-483455358)
                val columnPolicy = G.B_2.a(G.p_2.c, m0.b_2.I, composerImpl)
                composerImpl.Z(-1323940314)
                val columnKeyHash = composerImpl.P_3
                val columnLocals = composerImpl.o()
                val constructor = H0.i_2.b
                val columnUpdate = Z_2.k(columnModifier)
                composerImpl.c0()
                if (composerImpl.O) {
                    composerImpl.n(constructor)
                } else {
                    composerImpl.o0()
                }
                val setMeasurePolicy = H0.i_2.f
                a0.r.X(composerImpl, columnPolicy, setMeasurePolicy)
                val setLocals = H0.i_2.e
                a0.r.X(composerImpl, columnLocals, setLocals)
                val setCompositeKeyHash = H0.i_2.i
                if (composerImpl.O || composerImpl.O() != columnKeyHash) {
                    K_2.k(columnKeyHash, composerImpl, columnKeyHash, setCompositeKeyHash)
                }
                P.L_2.r(0, columnUpdate, a0.v0_2(composerImpl), composerImpl, 2058660585)
                bf.j_2.v(16, composerImpl, 6)
                val companion = m0.n_2.a
                val rowModifier = c_2.d(companion, 1.0f)
                val verticalAlignment = m0.b_2.G
                composerImpl.Z(693286680)
                val rowPolicy = G.p0_2.a(G.p_2.a, verticalAlignment, composerImpl)
                composerImpl.Z(-1323940314)
                val rowKeyHash = composerImpl.P_3
                val rowLocals = composerImpl.o()
                val rowUpdate = Z_2.k(rowModifier)
                composerImpl.c0()
                if (composerImpl.O) {
                    composerImpl.n(constructor)
                } else {
                    composerImpl.o0()
                }
                a0.r.X(composerImpl, rowPolicy, setMeasurePolicy)
                a0.r.X(composerImpl, rowLocals, setLocals)
                if (composerImpl.O || composerImpl.O() != rowKeyHash) {
                    K_2.k(rowKeyHash, composerImpl, rowKeyHash, setCompositeKeyHash)
                }
                P.L_2.r(0, rowUpdate, a0.v0_2(composerImpl), composerImpl, 2058660585)
                val horizontalSpace = 16f
                G.f_2.b(composerImpl, c_2.r(companion, horizontalSpace))
                F0_2.b(c_2.n(companion, 40f), O.i_2.a, null, null, null,
                    i0.f_2.b(composerImpl, 467426905, TextContent(avatarText, 5)), composerImpl, 196614, 28)
                G.f_2.b(composerImpl, c_2.r(companion, 12f))
                val titleModifier = a_2.o(companion, 0.0f, 0.0f, 8f, 0.0f, 11)
                val titleStyle = AppTextStyles.subtitle
                // "dirty shr 3 and 0xe" moves the title's slot 0x70 into the first argument's
                // slot.
                G2_2.b(title, titleModifier, AppColors.titleText(composerImpl), 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, titleStyle, composerImpl,
                    (dirty shr 3 and 0xe) or 0x30, 3120, 55288)
                G.f_2.b(composerImpl, c_2.r(companion, horizontalSpace))
                composerImpl.u(false)
                composerImpl.u(true)
                composerImpl.u(false)
                composerImpl.u(false)
                bf.j_2.v(12, composerImpl, 6)
                val dividerModifier = a_2.m(companion, horizontalSpace, 0.0f, 2)
                composerImpl.Z(-530962888)
                val dividerColor = AppColors.divider(composerImpl)
                composerImpl.u(false)
                F0_2.k(dividerModifier, 1f, dividerColor, composerImpl, 54, 0)
                K_2.n(composerImpl, false, true, false, false)
            }
            val scope = composerImpl.y()
            if (scope != null) {
                scope.d = I9.j_2(modifier, title, avatarText, changed, 0)
            }
        }

        /**
         * One line of s in AppTextStyles.caption and the caption color, with 16 passed to a_2.m.
         * It uses the same single-slot skip rule as CategoryHeader.
         */
        @JvmStatic
        fun CaptionText(s: String, composer: Composer, changed: Int) {
            val composerImpl = composer as a0.o_2
            composerImpl.a0(-1173364492)
            val dirty = if ((changed and 0xe) == 0) (if (composerImpl.g(s)) 4 else 2) or changed else changed
            if ((dirty and 0xb) == 2 && composerImpl.G()) {
                composerImpl.S()
            } else {
                val modifier = a_2.m(m0.n_2.a, 16f, 0.0f, 2)
                val style = AppTextStyles.caption
                G2_2.b(s, modifier, AppColors.captionText(composerImpl), 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, style, composerImpl,
                    (dirty and 0xe) or 0x30, 3120, 55288)
            }
            val scope = composerImpl.y()
            if (scope != null) {
                scope.d = Jc.p_2(s, changed, 3)
            }
        }

        /**
         * A 50-high clickable bar showing titleRes and value, plus an arrow whose angle is
         * animated by y.h_2.b toward 180 when expanded and 0 otherwise, under the label
         * "arrow-rotation". When expanded, the value for the last two corners drops from 12 to 0.
         * The layout uses the same measurer, scope and stored-state setup as IntercomContent.
         */
        @JvmStatic
        fun ExpandableArrow(
            titleRes: Int,
            changed: Int,
            composer: Composer,
            modifier: Modifier,
            value: String,
            onClick: Function0<*>,
            expanded: Boolean
        ) {
            val composerImpl = composer as a0.o_2
            composerImpl.a0(1178926825)
            var dirty = changed or 6
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composerImpl.e(titleRes)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composerImpl.h(expanded)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composerImpl.g(value)) 2048 else 1024)
            }
            if ((changed and 0xe000) == 0) {
                dirty = dirty or (if (composerImpl.i(onClick)) 16384 else 8192)
            }
            val currentModifier: Modifier
            // 9362 = 2 + 16 + 128 + 1024 + 8192, all five slots at 2.
            if ((0xb6db and dirty) == 9362 && composerImpl.G()) {
                composerImpl.S()
                currentModifier = modifier
            } else {
                val companion = m0.n_2.a
                val cornerRadius = if (expanded) 0f else 12f
                val rotation = y.h_2.b(if (expanded) 180.0f else 0.0f, null, "arrow-rotation", null, composerImpl, 3072, 22)
                val background = androidx.compose.foundation.a_2.b(bh.y_2.q(c_2.f(c_2.d(a_2.m(companion,
                    16f, 0.0f, 2), 1.0f), 50f), O.i_2.d(0.0f, 0.0f, cornerRadius, cornerRadius, 3)), AppColors.surface(composerImpl), Q_2.a)
                composerImpl.Z(519503402)
                // The click wrapper from Gd.j_2 is rebuilt only when onClick's slot reads exactly
                // 16384 (value 4 in slot 0xe000), or when the slot still holds the a0.k_2.a
                // marker. A slot left at 0 or reading 2 reuses the stored wrapper.
                val clickChanged = (0xe000 and dirty) == 16384
                var remembered = composerImpl.O()
                val empty = a0.k_2.a
                if (clickChanged || remembered == empty) {
                    remembered = Gd.j_2(onClick, 1)
                    composerImpl.l0(remembered)
                }
                val onRowClick = remembered as Function0<*>
                composerImpl.u(false)
                val clickableModifier = androidx.compose.foundation.a_2.e(background, null, false, onRowClick, 7)
                val cachedMeasurer = y.j_2.b(composerImpl, -270267587, -3687241)
                val measurerHolder = if (cachedMeasurer == empty) io.intercom.android.sdk.activities.a_2.f(composerImpl) else cachedMeasurer
                composerImpl.u(false)
                val measurer = measurerHolder as i1.t_2
                composerImpl.Z(-3687241)
                val cachedScope = composerImpl.O()
                val scopeHolder = if (cachedScope == empty) io.intercom.android.sdk.activities.a_2.e(composerImpl) else cachedScope
                composerImpl.u(false)
                val constraintScope = scopeHolder as i1.p_2
                composerImpl.Z(-3687241)
                var rememberedState = composerImpl.O()
                if (rememberedState == empty) {
                    rememberedState = a0.r.O(false, a0.P_2.A)
                    composerImpl.l0(rememberedState)
                }
                composerImpl.u(false)
                val result = bh.f0_2.f0(constraintScope, rememberedState as a0.W_2, measurer, composerImpl)
                val measurePolicy = result.first as F0.J_2
                val onHelpersChanged = result.second as Function0<*>
                Z_2.a(N0.l.a(clickableModifier, false, Ad.b_2(measurer, 25)),
                    i0.f_2.b(composerImpl, -819894182, I9.k_2(constraintScope, onHelpersChanged, titleRes, value, dirty, rotation)), measurePolicy, composerImpl, 48)
                composerImpl.u(false)
                currentModifier = companion
            }
            val scope = composerImpl.y()
            if (scope != null) {
                scope.d = Fc.n_2(currentModifier, titleRes, expanded, value, onClick, changed)
            }
        }

        /**
         * Shows s through TextContent with 17 inside A0.c_2.h, sized through c_2.f with 40 and
         * c_2.v, with 37 as the second argument. It uses the same single-slot skip rule as
         * CategoryHeader.
         */
        @JvmStatic
        fun InitialsAvatar(s: String, composer: Composer, changed: Int) {
            val composerImpl = composer as a0.o_2
            composerImpl.a0(-499446881)
            if ((((if ((changed and 0xe) == 0) (if (composerImpl.g(s)) 4 else 2) or changed else changed) and 0xb) == 2) && composerImpl.G()) {
                composerImpl.S()
            } else {
                A0.c_2.h(c_2.v(c_2.f(m0.n_2.a, 40f)),
                    37, null, i0.f_2.b(composerImpl, -758749910, TextContent(s, 17)), composerImpl, 3126, 4)
            }
            val scope = composerImpl.y()
            if (scope != null) {
                scope.d = Jc.p_2(s, changed, 1)
            }
        }
    }
}
