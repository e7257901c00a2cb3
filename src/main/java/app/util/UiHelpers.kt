/*
 * Groups helpers for an Android app built on Compose. The theme helpers resolve attributes from a
 * Context and can turn a motion-easing string into an interpolator. The Parcel writers tag each
 * non-null value with a field header, and they either put the size in the header or patch it in
 * after the payload. Every composable follows one sequence: it builds a dirty mask from `changed`
 * and `defaults`, skips or runs its body, and stores its arguments on the scope from y(). The
 * remaining functions are standalone bit-packing, lifecycle, view-model, font-provider, permission
 * and model-mapping utilities. beginHeader and finishHeader must always run as a pair around a
 * payload, in that order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.util

import a0.*

import S.f3_2
import S.o3_2
import Y.G2_2
import Y.I2_2
import Y.r2_2
import Y.t2_2
import android.animation.TimeInterpolator
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import android.util.TypedValue
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import androidx.compose.foundation.layout.FillElement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.util.J_2
import app.util.M_2
import app.util.Q_2
import app.util.c0_2
import app.util.d_2
import app.util.f0_2
import app.util.h_2
import app.util.l0_2
import app.util.n0_2
import app.util.o0_2
import app.util.o_2
import app.util.p0_2
import app.util.q0_2
import app.util.s0_2
import app.util.u0_2
import app.util.u_2
import app.util.z1_2
import com.jalbenia.tech.menu.select.orderfun.SelectOrderFunctionsViewModel
import java.lang.reflect.Type
import java.util.regex.Pattern

var cachedSignatureField: java.lang.reflect.Field? = null
    var cachedSignatureChecked = false
var cachedThemeClass: java.lang.Class<*>? = null
    var cachedThemeClassChecked = false
var cachedHandleField: java.lang.reflect.Field? = null
    var cachedHandleChecked = false
var cachedFieldRef: java.lang.reflect.Field? = null
    var cachedFieldRefChecked = false

/**
 * Returns the resolved TypedValue for the attribute, or null when the current theme does not
 * define it.
 */
fun resolveThemeValue(
    context: Context,
    attributeResId: Int
): TypedValue? {
    // A new TypedValue is made on each call, so callers get their own copy and can keep it.
    val typedValue = TypedValue()
    // The `true` argument makes resolveAttribute follow references. An attribute pointing at
    // another resource therefore yields the final value, not the reference.
    return if (context.theme.resolveAttribute(attributeResId, typedValue, true)) {
        typedValue
    } else {
        null
    }
}

/**
 * Reads a boolean theme attribute and falls back to defaultValue when the attribute is missing or
 * has any other type.
 */
fun resolveThemeBoolean(
    context: Context,
    attributeResId: Int,
    defaultValue: Boolean
): Boolean {
    val typedValue = app.util.resolveThemeValue(context, attributeResId)
    // Only a value whose type code equals 18 is read as a boolean. A missing attribute and every
    // other type both return defaultValue.
    return if (typedValue == null || typedValue.type != 18) {
        defaultValue
    } else {
        // Any non-zero data counts as true, so stored values like 1 or -1 both give true.
        typedValue.data != 0
    }
}

/**
 * Reads an integer theme attribute and returns defaultValue when the attribute is absent or has
 * the wrong type.
 */
fun resolveThemeInt(
    context: Context,
    attributeResId: Int,
    defaultValue: Int
): Int {
    val typedValue = app.util.resolveThemeValue(context, attributeResId)
    // The null check and the type check give the same fallback. Only a type code of 16 returns the
    // raw data.
    if (typedValue == null) {
        return defaultValue
    } else if (typedValue.type == 16) {
        return typedValue.data
    } else {
        return defaultValue
    }
}

/**
 * Turns a motion-easing theme attribute into a TimeInterpolator. The attribute can be a
 * cubic-bezier(...) string, a path(...) string, or any other string, which is treated as an
 * interpolator resource. When the attribute is unset, defaultInterpolator is returned. When it is
 * not a string, the function throws.
 */
fun resolveMotionEasing(
    context: Context,
    attributeResId: Int,
    defaultInterpolator: Interpolator?
): TimeInterpolator? {
    val value = TypedValue()
    // When resolution fails, the function returns before any type check. A theme without this
    // attribute therefore never throws here.
    if (!context.theme.resolveAttribute(attributeResId, value, true)) {
        return defaultInterpolator
    }
    // Interpolator resources also resolve to a string-typed value, so this check rejects only
    // attributes that are neither resources nor inline expressions.
    if (value.type != TypedValue.TYPE_STRING) {
        throw IllegalArgumentException(
            "Motion easing theme attribute must be an @interpolator resource for "
                    + "?attr/motionEasing*Interpolator attributes or a string for "
                    + "?attr/motionEasing* attributes."
        )
    }
    // The string form is what the prefix tests below run against. The resourceId from the same
    // TypedValue is used only in the resource branch.
    val easing = value.string.toString()
    // Anything that is not a cubic-bezier(...) or path(...) expression is an interpolator resource.
    if (!isFunctionCall(easing, "cubic-bezier") && !isFunctionCall(easing, "path")) {
        // This branch ignores the string content and loads the interpolator from value.resourceId.
        return AnimationUtils.loadInterpolator(context, value.resourceId)
    }
    return if (isFunctionCall(easing, "cubic-bezier")) {
        // The start offset is the function name's length plus 1 for "(", and the end drops the
        // trailing ")". For "cubic-bezier(0.4,0,0.2,1)", the split input is "0.4,0,0.2,1", which
        // gives four parts.
        val controlPoints = Pattern.compile(",")
            .split(easing.substring("cubic-bezier".length + 1, easing.length - 1))
        // Exactly four comma-separated parts are required. "cubic-bezier(0.4,0,1)" gives 3 and
        // throws with that count in the message.
        if (controlPoints.size != 4) {
            throw IllegalArgumentException(
                "Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: "
                        + controlPoints.size
            )
        }
        // parseControlPoint checks each of the four values, so any value outside 0..1 or any
        // non-numeric part throws before N1.a_2.b runs.
        N1.a_2.b(
            parseControlPoint(controlPoints, 0),
            parseControlPoint(controlPoints, 1),
            parseControlPoint(controlPoints, 2),
            parseControlPoint(controlPoints, 3)
        )
    } else if (isFunctionCall(easing, "path")) {
        // The text between "path(" and the closing ")" is passed to be.n_2.w unchanged, and its
        // result is handed to N1.a_2.c.
        N1.a_2.c(
            be.n_2.w(
                easing.substring("path".length + 1, easing.length - 1)
            )
        )
    } else {
        throw IllegalArgumentException("Invalid motion easing type: $easing")
    }
}

/**
 * Like resolveThemeValue, but throws instead of returning null. The message names the component
 * and the attribute's resource name.
 */
fun requireThemeValue(
    componentName: String?,
    attributeResId: Int,
    context: Context
): TypedValue {
    // The message uses getResourceName only on the failure path, so a successful lookup never
    // touches the resource table for a name.
    return resolveThemeValue(context, attributeResId) ?: throw IllegalArgumentException(
        String.format(
            "%1\$s requires a value for the %2\$s attribute to be set in your app theme. "
                    + "You can either set the attribute in your theme or update your theme to inherit from "
                    + "Theme.MaterialComponents (or a descendant).",
            componentName,
            context.resources.getResourceName(attributeResId)
        )
    )
}

/**
 * Returns the result of u0_2.Q for the given class and Type. When that call returns null, it
 * throws ti.i_2.
 */
fun serializerOrThrow(
    classType: Z7.c_2,
    kType: Type
): ti.b_2 {
    // The error text takes its class name from u0_2.L(kType).kotlin.simpleName. When simpleName is
    // null, a fixed placeholder phrase is used instead.
    return u0_2.Q(
        classType,
        kType,
        true
    ) ?: throw ti.i_2(
        "Serializer for class '" + (u0_2.L(kType).kotlin.simpleName ?: "<local class name not available>") +
                "' is not found.\n" +
                "Please ensure that class is marked as '@Serializable' and that the serialization compiler plugin is applied.\n"
    )
}

/**
 * Splits a Long into its high and low 32-bit halves and passes them, in that order, to bd.a_2.j.
 */
fun unpackLongPair(
    packedPair: Long
): Long {
    // `ushr` shifts in zeros, and the mask keeps only the low word. For 0x0000000500000007, the
    // calls receive 5 and 7. For 0xFFFFFFFF00000001, they receive -1 and 1 after toInt.
    return bd.a_2.j(
        (packedPair ushr 32).toInt(),
        (packedPair and 0xFFFFFFFFL).toInt()
    )
}

/**
 * Looks up a view model of modelClass from viewModelStoreOwner, choosing the factory and creation
 * extras by priority. The lookup is bracketed by a Z call and a matching u(false) on the composer,
 * and the two must stay paired.
 */
fun viewModelOf(
    modelClass: Class<*>,
    viewModelStoreOwner: androidx.lifecycle.z0_2,
    key: String?,
    factory: androidx.lifecycle.v0_2?,
    extras: r2.c_2,
    composer: Composer
): androidx.lifecycle.s0_2 {
    // Every composable in this file casts the Composer to a0.o_2 and calls its members directly,
    // so the passed Composer must be that type.
    val composerImpl = composer as a0.o_2
    composerImpl.Z(-1439476281)
    val provider: V0.p_2
    // An explicit factory wins and is used with the caller's extras. Otherwise the owner's own
    // default factory is used when the owner is an androidx.lifecycle.t_2.
    if (factory != null) {
        val viewModelStore = viewModelStoreOwner.viewModelStore
        provider = V0.p_2(viewModelStore, factory, extras)
    } else {
        val hasDefaults = viewModelStoreOwner is androidx.lifecycle.t_2
        if (hasDefaults) {
            val viewModelStore = viewModelStoreOwner.viewModelStore
            val defaultFactory = (viewModelStoreOwner as androidx.lifecycle.t_2).defaultViewModelProviderFactory
            provider = V0.p_2(viewModelStore, defaultFactory, extras)
        } else {
            val viewModelStore = viewModelStoreOwner.viewModelStore
            val defaultFactory: androidx.lifecycle.v0_2
            if (hasDefaults) {
                defaultFactory = (viewModelStoreOwner as androidx.lifecycle.t_2).defaultViewModelProviderFactory
            } else {
                // Owners without defaults share one lazily created androidx.lifecycle.w0_2
                // instance. It is stored in a static field on first need and reused by every later
                // call.
                if (androidx.lifecycle.w0_2.a == null) {
                    androidx.lifecycle.w0_2.a = androidx.lifecycle.w0_2()
                }
                defaultFactory = androidx.lifecycle.w0_2.a!!
            }
            val defaultExtras = if (hasDefaults) {
                (viewModelStoreOwner as androidx.lifecycle.t_2).defaultViewModelCreationExtras
            } else {
                r2.a_2.b
            }
            provider = V0.p_2(viewModelStore, defaultFactory, defaultExtras)
        }
    }
    // A non-null key selects provider.k, and a null key selects provider.j. Lookups with different
    // keys can therefore hold separate instances of the same class.
    val viewModel = if (key != null) provider.k(modelClass, key) else provider.j(modelClass)
    composerImpl.u(false)
    return viewModel
}

/**
 * The Parcel writers share one rule: a null value writes nothing at all, not even a header, so a
 * reader sees the field as absent.
 */
fun writeBundle(
    dest: Parcel,
    position: Int,
    bundle: Bundle?
) {
    if (bundle == null) return
    // A payload of unknown length is wrapped between beginHeader and finishHeader, which back-fill
    // its byte size once the payload is written.
    val sizePos = beginHeader(dest, position)
    dest.writeBundle(bundle)
    finishHeader(dest, sizePos)
}

fun writeByteArray(
    dest: Parcel,
    position: Int,
    byteArray: ByteArray?
) {
    if (byteArray == null) return
    val sizePos = beginHeader(dest, position)
    dest.writeByteArray(byteArray)
    finishHeader(dest, sizePos)
}

fun writeBinder(
    dest: Parcel,
    position: Int,
    binder: IBinder?
) {
    if (binder == null) return
    val sizePos = beginHeader(dest, position)
    dest.writeStrongBinder(binder)
    finishHeader(dest, sizePos)
}

fun writeIntArray(
    dest: Parcel,
    position: Int,
    intArray: IntArray?
) {
    if (intArray == null) return
    val sizePos = beginHeader(dest, position)
    dest.writeIntArray(intArray)
    finishHeader(dest, sizePos)
}

/**
 * Writes a count followed by each element as an int, inside a sized header.
 */
fun writeIntList(
    dest: Parcel,
    position: Int,
    v: List<Int?>?
) {
    if (v == null) return
    val pos = beginHeader(dest, position)
    // The count is written first so a reader knows how many ints follow. An empty list writes the
    // header, a count of 0, and nothing else.
    val n = v.size
    dest.writeInt(n)
    var i = 0
    while (i != n) {
        // A null element makes `!!` throw. By then the header and count are already in the Parcel
        // and the size is never back-filled.
        dest.writeInt(v.get(i)!!)
        i++
    }
    finishHeader(dest, pos)
}

/**
 * An int has a fixed size, so this writer uses the compact header with the size inside it and
 * skips beginHeader and finishHeader.
 */
fun writeNullableInt(
    dest: Parcel,
    position: Int,
    value: Int?
) {
    if (value == null) return
    // For field 3, the header int is 3 or (4 shl 16) = 0x00040003, followed by the value itself.
    writeHeaderWithSize(dest, position, 4)
    dest.writeInt(value)
}

/**
 * Delegates the payload to the object's own writeToParcel and passes flags through unchanged.
 */
fun writeParcelable(
    dest: Parcel,
    position: Int,
    value: Parcelable?,
    flags: Int
) {
    if (value == null) return
    val sizePos = beginHeader(dest, position)
    value.writeToParcel(dest, flags)
    finishHeader(dest, sizePos)
}

fun writeString(
    dest: Parcel,
    position: Int,
    value: String?
) {
    if (value == null) return
    val sizePos = beginHeader(dest, position)
    dest.writeString(value)
    finishHeader(dest, sizePos)
}


fun writeStringArray(
    dest: Parcel,
    position: Int,
    value: Array<String?>?
) {
    if (value == null) return
    val sizePos = beginHeader(dest, position)
    dest.writeStringArray(value)
    finishHeader(dest, sizePos)
}

fun writeStringListValue(
    dest: Parcel,
    position: Int,
    v: List<String?>?
) {
    if (v == null) return
    val sizePos = beginHeader(dest, position)
    dest.writeStringList(v)
    finishHeader(dest, sizePos)
}

/**
 * Writes a count and then one entry per element. A null element becomes a single 0. A non-null
 * element becomes a byte-length int followed by its data.
 */
fun writeParcelableArray(
    dest: Parcel,
    position: Int,
    v: Array<Parcelable?>?,
    flags: Int
) {
    if (v == null) return
    val pos = beginHeader(dest, position)
    val n = v.size
    dest.writeInt(n)
    var i = 0
    while (i != n) {
        val item = v[i]
        // Null elements take 4 bytes (the 0) and have no body, so the array length in the count
        // still matches the number of entries.
        if (item == null) {
            dest.writeInt(0)
        } else {
            // savePos marks where the length int goes. The 1 written next is only a placeholder of
            // the right width and is overwritten once the element's size is known.
            val savePos = dest.dataPosition()
            dest.writeInt(1)
            val startPos = dest.dataPosition()
            item.writeToParcel(dest, flags)
            val endPos = dest.dataPosition()
            // After writing the item, the code seeks back and writes endPos - startPos over the
            // placeholder, then returns to endPos. For an item of 20 bytes starting at 200, the
            // int at 196 becomes 20 and writing resumes at 220.
            dest.setDataPosition(savePos)
            dest.writeInt(endPos - startPos)
            dest.setDataPosition(endPos)
        }
        i++
    }
    finishHeader(dest, pos)
}

/**
 * Same per-element layout as writeParcelableArray. Here every element is written with flags 0,
 * whatever the caller might want.
 */
fun writeParcelableList(
    dest: Parcel,
    position: Int,
    v: List<Parcelable?>?
) {
    if (v == null) return
    val pos = beginHeader(dest, position)
    val n = v.size
    dest.writeInt(n)
    var i = 0
    while (i != n) {
        val item = v.get(i)
        if (item == null) {
            dest.writeInt(0)
        } else {
            val savePos = dest.dataPosition()
            dest.writeInt(1)
            val startPos = dest.dataPosition()
            item.writeToParcel(dest, 0)
            val endPos = dest.dataPosition()
            dest.setDataPosition(savePos)
            dest.writeInt(endPos - startPos)
            dest.setDataPosition(endPos)
        }
        i++
    }
    finishHeader(dest, pos)
}

// Writes the field header with a placeholder size and returns the position where the payload starts.
fun beginHeader(
    dest: Parcel,
    field: Int
): Int {
    // The field number sits in the low 16 bits, and the high 16 bits are all set (-65536 is
    // 0xFFFF0000). This is the form writeHeaderWithSize does not produce for any size below
    // 0xFFFF. For field 3, the int is 0xFFFF0003.
    dest.writeInt(field or -65536)
    // This 4-byte zero is the size slot that finishHeader overwrites.
    dest.writeInt(0)
    // The returned position is the first payload byte, just after the size slot. finishHeader
    // relies on the slot being exactly Integer.BYTES before it.
    return dest.dataPosition()
}

// Goes back to the placeholder written by beginHeader and fills in the payload size.
fun finishHeader(
    dest: Parcel,
    headerPos: Int
) {
    // endPos - headerPos is the payload length in bytes. If the header started at 100, the slot is
    // at 104 and the payload begins at 108. A 12-byte payload ends at 120, so 12 is written at 104
    // and the position returns to 120.
    val endPos = dest.dataPosition()
    dest.setDataPosition(
        headerPos - Integer.BYTES
    )
    dest.writeInt(endPos - headerPos)
    // Restoring endPos is required so the next field is appended after the payload and does not
    // overwrite it.
    dest.setDataPosition(endPos)
}

/**
 * Packs the field number and a size below 65536 into one int, with the size in the high half.
 * Values that do not fit need the beginHeader form.
 */
fun writeHeaderWithSize(
    dest: Parcel,
    field: Int,
    valueSize: Int
) {
    dest.writeInt(field or (valueSize shl 16))
}

/**
 * Draws a column that holds one component from Cb.f_2.a with currentOnPublishClick and ne.o_2.a,
 * then a f0_2.a block built from the current state and the two callbacks. Defaults bits 2, 4 and 8
 * choose built-in values for state, the rating callback and the publish callback.
 */
fun AddReviewContent(
    modifier: Modifier?,
    state: oe.b_2?,
    onRatingSelected: Function1<Any?, Any?>?,
    onPublishClick: Function0<Any?>?,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as a0.o_2
    composerImpl.a0(1535256743)
    // OR-ing 6 into the first slot (bits 0–2) means the modifier is never compared. Each later
    // slot takes 3 bits: state uses 0x70, the rating callback 0x380, and the publish callback
    // 0x1c00.
    var dirty = changed or 6
    var currentState: oe.b_2?
    if ((changed and 0x70) == 0) {
        // When the caller leaves the state slot at 0, g(state) is asked. A true result stores 32
        // in the slot and a false result stores 16. A defaulted state always stores 16 without
        // asking.
        val stateBits: Int
        if ((defaults and 2) == 0) {
            currentState = state
            stateBits = if (composerImpl.g(state)) 32 else 16
        } else {
            currentState = state
            stateBits = 16
        }
        dirty = dirty or stateBits
    } else {
        currentState = state
    }
    val ratingDefault = defaults and 4
    var currentOnRatingSelected: Function1<Any?, Any?>?
    if (ratingDefault != 0) {
        // A defaulted rating callback puts 0x180 in its slot (bits 7 and 8) without calling i().
        // The publish callback does the same with 0xc00 just below.
        dirty = dirty or 0x180
        currentOnRatingSelected = onRatingSelected
    } else if ((changed and 0x380) == 0) {
        currentOnRatingSelected = onRatingSelected
        dirty = dirty or if (composerImpl.i(onRatingSelected)) 256 else 128
    } else {
        currentOnRatingSelected = onRatingSelected
    }
    val publishDefault = defaults and 8
    var currentOnPublishClick: Function0<Any?>?
    if (publishDefault != 0) {
        dirty = dirty or 0xc00
        currentOnPublishClick = onPublishClick
    } else if ((changed and 0x1c00) == 0) {
        currentOnPublishClick = onPublishClick
        dirty = dirty or if (composerImpl.i(onPublishClick)) 2048 else 1024
    } else {
        currentOnPublishClick = onPublishClick
    }
    val currentModifier: Modifier?
    if ((dirty and 0x16db) == 1170 && composerImpl.G()) {
        // The skip path runs only when (dirty and 0x16db) == 1170, meaning every slot holds its
        // low value: 2, 16, 128 and 1024. For example, dirty = 6|16|128|1024 = 1174 masks to 1170.
        // A G() result of true is also required.
        composerImpl.S()
        currentModifier = modifier
    } else {
        composerImpl.U()
        val defaultModifier: Modifier = m0.n_2.a
        // When bit 0 of changed is set and E() is false, the caller's values are kept. The state
        // slot is cleared if state was defaulted, so it is not reported as compared.
        if ((changed and 1) != 0 && !composerImpl.E()) {
            composerImpl.S()
            dirty = if ((defaults and 2) != 0) dirty and 0x70.inv() else dirty
            currentModifier = modifier
        } else {
            // Only defaulted parameters are replaced here: a new oe.b_2 for state, ne.i_2.x_3 for
            // rating and ne.j_2.e for publish. Explicit arguments pass through.
            if ((defaults and 2) != 0) {
                currentState = oe.b_2()
                dirty = dirty and 0x70.inv()
            }
            if (ratingDefault != 0) {
                currentOnRatingSelected = ne.i_2.x_3
            }
            if (publishDefault != 0) {
                currentOnPublishClick = ne.j_2.e
            }
            currentModifier = defaultModifier
        }
        composerImpl.v()
        val columnModifier = androidx.compose.foundation.a_2.b(
            currentModifier!!.d(androidx.compose.foundation.layout.c_2.c),
            Cb.u_2.a(composerImpl),
            s0.Q_2.a
        )
        composerImpl.Z(-483455358)
        // This layout setup recurs in every column or box here. A measure policy is built, a node
        // is created via n(nodeFactory) when the O flag is set or o0() is called otherwise, and
        // the measure policy and local map are applied through a0.r.X.
        val measurePolicy = G.B_2.a(G.p_2.c, m0.b_2.I, composerImpl)
        composerImpl.Z(-1323940314)
        val compositeKeyHash = composerImpl.P_3
        val localMap = composerImpl.o()
        val nodeFactory = H0.i_2.b
        val skippableUpdate = F0.Z_2.k(columnModifier)
        composerImpl.c0()
        if (composerImpl.O) {
            composerImpl.n(nodeFactory)
        } else {
            composerImpl.o0()
        }
        a0.r.X(composerImpl, measurePolicy, H0.i_2.f)
        a0.r.X(composerImpl, localMap, H0.i_2.e)
        val setCompositeKeyHash = H0.i_2.i
        // The composite key hash is written only when O is set or O() returns a different value,
        // so an unchanged hash is not written again on each pass.
        if (composerImpl.O || composerImpl.O() != compositeKeyHash) {
            w0.K_2.k(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        P.L_2.r(0, skippableUpdate, a0.v0_2(composerImpl), composerImpl, 2058660585)
        // ((dirty shr 6) and 0x70) moves the publish callback's bits from slot 3 (0x1c00) into
        // slot 1 of the callee's flags. A dirty value of 2048 there becomes 32.
        Cb.f_2.a(
            androidx.compose.foundation.layout.c_2.d(defaultModifier, 1.0f), null,
            Q6.d_2.M(composerImpl, 2131951672), 0L, 0L, 2131231056, 0L, 0L, 0.0f, 0.0f, false,
            currentOnPublishClick, ne.o_2.a, composerImpl, 6, ((dirty shr 6) and 0x70) or 0x180, 2010
        )
        // currentState!! relies on state having been set by the caller or by the defaults branch.
        // Its field a feeds the f0_2.a call, and the content lambda captures state plus both
        // callbacks.
        f0_2.a(
            currentState!!.a, null, ne.i_2.y_3, null, "add-review-content", null,
            i0.f_2.b(
                composerImpl, -985985652,
                J9.l(currentState, currentOnPublishClick, currentOnRatingSelected, 11)
            ),
            composerImpl, 1597824, 42
        )
        w0.K_2.n(composerImpl, false, true, false, false)
    }
    val scope = composerImpl.y()
    if (scope != null) {
        // The scope from y(), when present, gets an I9.k_2 holding the resolved arguments together
        // with the original changed and defaults. It is given the caller's flag words, not the
        // computed dirty mask.
        scope.d = I9.k_2(currentModifier, currentState, currentOnRatingSelected, currentOnPublishClick, changed, defaults)
    }
}

/**
 * Resolves the default animation spec and label, builds the transition input with y.e_2.x from
 * targetState, and delegates drawing to AnimatedCrossfadeContent. Bits 4 and 8 in defaults select
 * the default animations and the "Crossfade" label.
 */
fun CrossfadeWithKey(
    targetState: Any?,
    modifier: Modifier?,
    animations: y.C_2?,
    label: String?,
    content: i0.a_2,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as a0.o_2
    composerImpl.a0(-310686752)
    // The targetState slot (bits 0–2) is 4 when g reports a difference and 2 otherwise, unless the
    // caller already filled it.
    val stateDirty = if ((changed and 0xe) == 0) {
        (if (composerImpl.g(targetState)) 4 else 2) or changed
    } else {
        changed
    }
    // 0x30 marks the modifier slot without comparing. A defaulted animations parameter adds 0x80
    // in slot 2, giving 0xb0.
    var dirty = stateDirty or 0x30
    val animationsDefault = defaults and 4
    if (animationsDefault != 0) {
        dirty = stateDirty or 0xb0
    }
    val labelDefault = defaults and 8
    var currentLabel: String?
    if (labelDefault != 0) {
        dirty = dirty or 0xc00
        currentLabel = label
    } else if ((changed and 0x1c00) == 0) {
        currentLabel = label
        dirty = dirty or if (composerImpl.g(label)) 2048 else 1024
    } else {
        currentLabel = label
    }
    // Content occupies slot 4 (0xe000), and i(content) sets 16384 when it differs or 8192 when it
    // does not.
    if ((changed and 0xe000) == 0) {
        dirty = dirty or if (composerImpl.i(content)) 16384 else 8192
    }
    val currentModifier: Modifier?
    val currentAnimations: y.C_2?
    if (animationsDefault == 4 && (0xb6db and dirty) == 9362 && composerImpl.G()) {
        // Skipping needs animations to be defaulted and (0xb6db and dirty) == 9362, which is
        // 2|16|128|1024|8192 across slots 0–4. When animations is passed explicitly, the body
        // always runs.
        composerImpl.S()
        currentModifier = modifier
        currentAnimations = animations
    } else {
        val defaultModifier = m0.n_2.a
        // The default spec comes from y.e_2.v(0, 0, null, 7), and it is recreated on every call
        // that takes this branch.
        currentAnimations = if (animationsDefault != 0) {
            y.e_2.v(0, 0, null, 7)
        } else {
            animations
        }
        if (labelDefault != 0) {
            currentLabel = "Crossfade"
        }
        // The flags for y.e_2.x pack targetState's slot 0 bits and move the label's slot 3 bits to
        // slot 1 via (dirty shr 6) and 0x70. The outer flags keep modifier and content slots and
        // add 0x200.
        AnimatedCrossfadeContent(
            y.e_2.x(targetState, currentLabel, composerImpl, (dirty and 0xe) or ((dirty shr 6) and 0x70), 0),
            defaultModifier,
            currentAnimations,
            null,
            content,
            composerImpl,
            (dirty and 0x70) or 0x200 or (dirty and 0xe000)
        )
        currentModifier = defaultModifier
    }
    val scope = composerImpl.y()
    if (scope != null) {
        scope.d = Y.Z_2(targetState, currentModifier, currentAnimations, currentLabel, content, changed, defaults, 4)
    }
}

/**
 * Keeps a remembered list of state values to draw and a map from each value to its content lambda,
 * then draws one keyed child per list entry inside a box layout. Once the transition has settled,
 * entries are pruned; when a new target appears, the list gains an entry.
 */
fun AnimatedCrossfadeContent(
    initialState: y.k0_2,
    modifier: Modifier?,
    animations: y.C_2?,
    label: Function1<Any?, Any?>?,
    content: i0.a_2,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as a0.o_2
    composerImpl.a0(679005231)
    if ((changed and 0xe) == 0) {
        composerImpl.g(initialState)
    }
    if ((changed and 0x70) == 0) {
        composerImpl.g(modifier)
    }
    if ((changed and 0xe000) == 0) {
        composerImpl.i(content)
    }
    val defaultContentKey = x.c_2.D
    composerImpl.Z(-492369756)
    // The list is seeded with initialState.b() only when O() returns the a0.k_2.a marker.
    // Afterwards, the same list object is reused on every call.
    var visibleCached = composerImpl.O()
    val empty = a0.k_2.a
    if (visibleCached == empty) {
        val visibleList = k0.q_2()
        visibleCached = visibleList
        visibleList.add(initialState.b())
        composerImpl.l0(visibleCached)
    }
    composerImpl.u(false)
    // currentlyVisible and contentMap must stay in step. Each time the list changes, the map is
    // cleared and rebuilt so every list value has exactly one entry.
    val currentlyVisible = visibleCached as k0.q_2
    composerImpl.Z(-492369756)
    var mapCached = composerImpl.O()
    if (mapCached == empty) {
        mapCached = LinkedHashMap<Any?, Any?>()
        composerImpl.l0(mapCached)
    }
    composerImpl.u(false)
    @Suppress("UNCHECKED_CAST")
    val contentMap = mapCached as MutableMap<Any?, Any?>
    val currentState = initialState.b()
    val targetState = initialState.c
    // This runs when the current value equals the target and the list is anything other than
    // exactly [target]. For example, with list [A, B], current B and target B, entries matching
    // the predicate are removed and the map is emptied.
    if (currentState == targetState.value
        && (currentlyVisible.size != 1 || currentlyVisible.get(0) != targetState.value)
    ) {
        composerImpl.Z(-928916520)
        val transitionChanged = composerImpl.g(initialState)
        var predicateCached = composerImpl.O()
        // The predicate x.q_2(initialState, 0) is rebuilt when g(initialState) reports a change or
        // nothing is cached yet. Otherwise the cached one is reused.
        if (transitionChanged || predicateCached == empty) {
            predicateCached = x.q_2(initialState, 0)
            composerImpl.l0(predicateCached)
        }
        @Suppress("UNCHECKED_CAST")
        val removePredicate = predicateCached as Function1<Any?, Any?>
        composerImpl.u(false)
        Ih.u_2.u0(currentlyVisible, removePredicate)
        contentMap.clear()
    }
    // A target with no map entry is placed in the list: set in its existing slot if found,
    // otherwise appended. For list [A] and target B, the list becomes [A, B] and the map gets
    // entries for A and B.
    if (!contentMap.containsKey(targetState.value)) {
        // This loop is a manual indexOf that uses ==, and index ends as -1 when no element
        // matches.
        val iterator = currentlyVisible.listIterator()
        var index = 0
        while (true) {
            if (!iterator.hasNext()) {
                index = -1
                break
            }
            if (iterator.next() == targetState.value) {
                break
            }
            index++
        }
        if (index == -1) {
            currentlyVisible.add(targetState.value)
        } else {
            currentlyVisible.set(index, targetState.value)
        }
        // Clearing before the rebuild drops content lambdas for values that left the list, so the
        // map never holds stale keys.
        contentMap.clear()
        val size = currentlyVisible.size
        for (i in 0 until size) {
            val stateForContent = currentlyVisible.get(i)
            contentMap.put(
                stateForContent,
                i0.f_2.b(composerImpl, -1426421288, Cd.d_2(initialState, animations, stateForContent, content, 12))
            )
        }
    }
    composerImpl.Z(733328855)
    val measurePolicy = G.u_2.c(m0.b_2.e, false, composerImpl)
    composerImpl.Z(-1323940314)
    val compositeKeyHash = composerImpl.P_3
    val localMap = composerImpl.o()
    val nodeFactory = H0.i_2.b
    val skippableUpdate = F0.Z_2.k(modifier)
    composerImpl.c0()
    if (composerImpl.O) {
        composerImpl.n(nodeFactory)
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
    composerImpl.Z(-1621447954)
    // Children are emitted in list order, and each uses W with its state value as the key. A value
    // missing from the map is skipped by the safe call.
    val count = currentlyVisible.size
    for (i in 0 until count) {
        val key = currentlyVisible.get(i)
        composerImpl.W(-450541366, key)
        @Suppress("UNCHECKED_CAST")
        val itemContent = contentMap.get(key) as Function2<Any?, Any?, Any?>?
        itemContent?.invoke(composerImpl, 0)
        composerImpl.u(false)
    }
    w0.K_2.n(composerImpl, false, false, true, false)
    composerImpl.u(false)
    val scope = composerImpl.y()
    if (scope != null) {
        // The scope from y() stores x.c_2.D as the content key, in place of the label argument,
        // which is Function1 in this signature.
        scope.d = ue.k_2(initialState, modifier, animations, defaultContentKey, content, changed)
    }
}

/**
 * Inverse of the split in unpackLongPair: the first value goes to the high 32 bits and the second
 * to the low 32 bits.
 */
fun packIntPair(
    firstValue: Int,
    secondValue: Int
): Long {
    // Masking the second value stops sign extension from covering the high word. packIntPair(1,
    // -1) gives 0x00000001FFFFFFFF, whereas without the mask it would give -1.
    return firstValue.toLong() shl 32 or (secondValue.toLong() and 0xFFFFFFFFL)
}

/**
 * Lays out one row from a fd.c_2 state using a measurer, a scope and a remeasure state, each kept
 * across calls, and passes an Ad.c_2 content lambda built from them.
 */
fun OrderFunctionItem(
    modifier: Modifier,
    state: fd.c_2?,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as a0.o_2
    composerImpl.a0(1660503278)
    // The slots are modifier in bits 0–2 and state in bits 4–6. The skip test (mask 0x5b == 18)
    // needs both to report 2 and 16 and G() to be true.
    val dirty = if ((changed and 0xe) == 0) {
        (if (composerImpl.g(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    val dirtyWithState = if ((changed and 0x70) == 0) dirty or (if (composerImpl.g(state)) 32 else 16) else dirty
    if ((dirtyWithState and 0x5b) == 18 && composerImpl.G()) {
        composerImpl.S()
    } else {
        // The row fills the width before the other modifiers are applied. 16f is then passed to
        // a_2.m together with 0.0f and 2.
        val rowModifier = androidx.compose.foundation.layout.a_2.m(
            androidx.compose.foundation.layout.c_2.t(androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)),
            16f, 0.0f, 2
        )
        // The measurer and scope are created only when the cached slot holds a0.k_2.a, and the
        // same instances are reused on later calls. The remeasure state starts from a0.r.O(false,
        // a0.P_2.A).
        val measurerCached = y.j_2.b(composerImpl, -270267587, -3687241)
        val empty = a0.k_2.a
        val measurerValue = if (measurerCached == empty) io.intercom.android.sdk.activities.a_2.f(composerImpl) else measurerCached
        composerImpl.u(false)
        val measurer = measurerValue as i1.t_2
        composerImpl.Z(-3687241)
        val scopeCached = composerImpl.O()
        val scopeValue = if (scopeCached == empty) io.intercom.android.sdk.activities.a_2.e(composerImpl) else scopeCached
        composerImpl.u(false)
        val constraintScope = scopeValue as i1.p_2
        composerImpl.Z(-3687241)
        var remeasureState = composerImpl.O()
        if (remeasureState == empty) {
            remeasureState = a0.r.O(false, a0.P_2.A)
            composerImpl.l0(remeasureState)
        }
        composerImpl.u(false)
        // f0_2.f0 returns both the measure policy (field e) and a Function0 (field x), and both go
        // into the layout call below.
        val measureResult = f0_2.f0(constraintScope, remeasureState as a0.W_2, measurer, composerImpl)
        val measurePolicy = measureResult.e as F0.J_2
        @Suppress("UNCHECKED_CAST")
        val onHelpersChanged = measureResult.x as Function0<Any?>
        F0.Z_2.a(
            N0.l.a(rowModifier, false, ad.o_2(measurer, 8)),
            i0.f_2.b(composerImpl, -819894182, Ad.c_2(constraintScope, onHelpersChanged, state, 20)),
            measurePolicy, composerImpl, 48
        )
        composerImpl.u(false)
    }
    val scope = composerImpl.y()
    if (scope != null) {
        scope.d = Sc.r(modifier, state, changed, 14)
    }
}

/**
 * The first parameter is an event value compared against ON_DESTROY, not a set of keys. onEvent is
 * wrapped by a0.r.T and handed to an effect created with the resolved owner.
 */
fun LifecycleEventEffect(
    keys: androidx.lifecycle.x_2,
    lifecycleOwner: androidx.lifecycle.J_2?,
    onEvent: Function0<Any?>,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as a0.o_2
    composerImpl.a0(-709389590)
    var currentOwner = lifecycleOwner
    // 0x10 marks the owner slot as not compared, and onEvent uses slot 2 (0x380). The skip test
    // (mask 0x2db == 146) needs 2, 16 and 128 in the three slots.
    val dirty = (if ((changed and 0xe) == 0) (if (composerImpl.g(keys)) 4 else 2) or changed else changed) or 0x10
    val dirtyWithEvent = if ((changed and 0x380) == 0) dirty or (if (composerImpl.g(onEvent)) 256 else 128) else dirty
    if ((dirtyWithEvent and 0x2db) == 146 && composerImpl.G()) {
        composerImpl.S()
    } else {
        composerImpl.U()
        // The lifecycleOwner argument is kept only when bit 0 of changed is set and E() is false.
        // Otherwise it is replaced by the value read with l(I0.U.d).
        if ((changed and 1) != 0 && !composerImpl.E()) {
            composerImpl.S()
        } else {
            currentOwner = composerImpl.l(I0.U.d) as androidx.lifecycle.J_2
        }
        composerImpl.v()
        // The event check runs after the owner is resolved and only on the non-skip path. A
        // skipped call with ON_DESTROY does not throw.
        if (keys == androidx.lifecycle.x_2.ON_DESTROY) {
            throw IllegalArgumentException("LifecycleEventEffect cannot be used to listen for Lifecycle.Event.ON_DESTROY, since Compose disposes of the composition before ON_DESTROY observers are invoked.")
        }
        val currentOnEvent = a0.r.T(onEvent, composerImpl)
        a0.r.d(currentOwner, f.c_2(currentOwner, keys, currentOnEvent, 14), composerImpl)
    }
    val scope = composerImpl.y()
    if (scope != null) {
        scope.d = de.h_2(keys, currentOwner, onEvent, changed)
    }
}

/**
 * Keeps one q2.e_2 wrapper around the owner's lifecycle and hands it, with effects, to
 * observeLifecycle. The owner always comes from l(I0.U.d), so the second parameter is not used to
 * pick it.
 */
fun LifecycleObserverEffect(
    lifecycleOwner: Any?,
    keys: androidx.lifecycle.J_2?,
    effects: Ee.g_2,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as a0.o_2
    composerImpl.a0(1220373486)
    val owner = composerImpl.l(I0.U.d) as androidx.lifecycle.J_2
    composerImpl.Z(-3686552)
    // `or` evaluates both g calls, so each argument is always checked. The wrapper is rebuilt when
    // either one differs.
    val keysChanged = composerImpl.g(lifecycleOwner) or composerImpl.g(owner)
    var observer = composerImpl.O()
    if (keysChanged || observer == a0.k_2.a) {
        observer = q2.e_2(owner.lifecycle)
        composerImpl.l0(observer)
    }
    composerImpl.u(false)
    // The flags keep the caller's slot 2 bits (0x380) and add 0x48.
    observeLifecycle(owner, observer as q2.e_2, effects, composerImpl, (changed and 0x380) or 0x48)
    val scope = composerImpl.y()
    if (scope != null) {
        scope.d = de.h_2(lifecycleOwner, owner, effects, changed, 28)
    }
}

/**
 * Registers the effect f.c_2(owner, keys, effect, 15) through a0.r.c, with owner and keys as its
 * two inputs.
 */
fun observeLifecycle(
    owner: androidx.lifecycle.J_2,
    keys: q2.e_2,
    effect: Ee.g_2,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as a0.o_2
    composerImpl.a0(912823238)
    a0.r.c(owner, keys, f.c_2(owner, keys, effect, 15), composerImpl)
    val scope = composerImpl.y()
    if (scope != null) {
        scope.d = de.h_2(owner, keys, effect, changed, 29)
    }
}

/**
 * The styleResId parameter is used only as the changed-flag word. It is never a style or resource
 * id. Slot 0 tracks content and slot 1 tracks modifier.
 */
fun StyledText(
    styleResId: Int,
    composer: Composer,
    modifier: Modifier?,
    content: String?
) {
    val composerImpl = composer as a0.o_2
    composerImpl.a0(-2016262463)
    var dirty = if ((styleResId and 0xe) == 0) {
        (if (composerImpl.g(content)) 4 else 2) or styleResId
    } else {
        styleResId
    }
    if ((styleResId and 0x70) == 0) {
        dirty = dirty or if (composerImpl.g(modifier)) 32 else 16
    }
    // A null content draws nothing, yet the scope below is still updated with the same arguments.
    if ((dirty and 0x5b) == 18 && composerImpl.G()) {
        composerImpl.S()
    } else if (content != null) {
        // The base style comes from S.k1_2.d(...).i, and its size is the packed Long in a.b. The
        // tag bits 32–39 decide whether the size is adjusted.
        val baseStyle = S.k1_2.d(composerImpl).i
        val fontSize = baseStyle.a.b
        // Enlarge sp-based font sizes by 4.
        val adjustedFontSize = if ((0xff00000000L and fontSize) == 4294967296L) {
            // Only a size whose tag bits equal 1 (4294967296L is 1 shl 32) is adjusted. A size of
            // 14 in that unit becomes 18 and is repacked with the same tag by u0_2.J. A size with
            // any other tag passes through as is.
            u0_2.J(c1.n_2.c(fontSize) + 4, 4294967296L)
        } else {
            fontSize
        }
        // dirty and 0x70 keeps only the modifier slot for f0_2.d, since content is slot 0 in both
        // signatures.
        f0_2.d(
            content, modifier, null, Yg.j_2.i(composerImpl).e,
            P0.w_2.c(baseStyle, 0L, 0L, null, null, 0L, a1.i_2(3), adjustedFontSize, null, null, 16613375),
            false, null, 0, null, composerImpl, dirty and 0x70, 484
        )
    }
    val scope = composerImpl.y()
    if (scope != null) {
        scope.d = Cb.k_2(content, modifier, styleResId, 13)
    }
}

/**
 * Several parameters are used in ways their names do not suggest. enabled decides a one-time focus
 * request, and readOnly enables the focus-tracking effect. keyboardOptions supplies the focus
 * requester, and keyboardActions supplies the trailing content. The defaults bits 0x10–0x80 reset
 * each of these four.
 */
fun PhoneNumberTextField(
    isError: Boolean,
    value: l0_2,
    modifier: Modifier?,
    colors: Function2<Any?, Any?, Any?>?,
    enabled: Boolean,
    readOnly: Boolean,
    keyboardOptions: q0.n_2?,
    keyboardActions: Function2<Any?, Any?, Any?>?,
    singleLine: Int,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as a0.o_2
    composerImpl.a0(1282164908)
    val defaultModifier = m0.n_2.a
    // The leading content is built from value and isError on every call, outside any cache.
    val leadingContent = i0.f_2.b(composerImpl, 2105213479, S.p1_2(value, isError, 1))
    var requestFocus = enabled
    if ((defaults and 0x10) != 0) {
        requestFocus = false
    }
    var moveFocusOnComplete = readOnly
    if ((defaults and 0x20) != 0) {
        moveFocusOnComplete = false
    }
    // When defaults bit 0x40 is set, a q0.n_2 is created once and cached. Otherwise the caller's
    // keyboardOptions object serves as the requester, so focus requests target whatever it refers
    // to.
    val requesterDefault = defaults and 0x40
    val empty = a0.k_2.a
    val focusRequester: q0.n_2?
    if (requesterDefault != 0) {
        composerImpl.Z(-544380179)
        var requesterCached = composerImpl.O()
        if (requesterCached == empty) {
            requesterCached = q0.n_2()
            composerImpl.l0(requesterCached)
        }
        focusRequester = requesterCached as q0.n_2
        composerImpl.u(false)
    } else {
        focusRequester = keyboardOptions
    }
    val trailingContent: Function2<Any?, Any?, Any?>?
    if ((defaults and 0x80) != 0) {
        trailingContent = null
    } else {
        trailingContent = keyboardActions
    }
    // The coroutine scope and the a0.q_2/M.g_2 requester are each kept across calls. The requester
    // is chained into the field's modifier so focus changes can run V0.k_2 with it.
    val scopeCached = y.j_2.b(composerImpl, 773894976, -492369756)
    val scopeHolder = if (scopeCached == empty) E3.a_2.g(a0.r.A(composerImpl), composerImpl) else scopeCached
    composerImpl.u(false)
    val coroutineScope = (scopeHolder as a0.y_2).e
    var relocationCached = a0.q_2.k(composerImpl, false, -544379966)
    if (relocationCached == empty) {
        relocationCached = M.g_2()
        composerImpl.l0(relocationCached)
    }
    val bringIntoViewRequester = relocationCached as M.e_2
    composerImpl.u(false)
    val focusManager = composerImpl.l(I0.j0_2.f) as q0.e_2
    // The six state reads from value (B, G, I, z, J, K) feed text, focus, error, label,
    // placeholder and visual transformation. Colors switch on whether the error value is non-null.
    val fieldText = h_2.B(value.B, composerImpl)
    val focusedState = h_2.B(value.G, composerImpl)
    val errorState = h_2.B(value.I, composerImpl)
    val labelState = h_2.B(value.z, composerImpl)
    val placeholderState = h_2.B(value.J, composerImpl)
    val transformationState = h_2.B(value.K, composerImpl)
    val fieldColors = z1_2.c((errorState.value as M_2?) != null, composerImpl)
    // savedState comes from d_2.S with an empty input array, so nothing passed here makes it
    // reset.
    val savedState = d_2.S(arrayOf<Any>(), null, null, s0_2.x, composerImpl, 6) as a0.W_2
    composerImpl.Z(-544379379)
    // The effect registered here is keyed on the current focused value, so it re-runs each time
    // that value changes.
    if (moveFocusOnComplete) {
        val focused = focusedState.value as Boolean
        a0.r.e(composerImpl, focused, q0_2(focusManager, focusedState, savedState, null))
    }
    composerImpl.u(false)
    // For the last flag words, (changed shl 9) and 0x1c00 moves isError's bits from slot 0 to slot
    // 3, which is isError's position in f3_2.a. A caller value of 2 becomes 1024.
    f3_2.a(
        fieldText.value as String,
        value::onValueChange,
        I0.L_2.E(
            androidx.compose.ui.focus.a_2.c(
                androidx.compose.ui.focus.a_2.d(
                    Q_2.S(
                        androidx.compose.ui.focus.a_2.b(
                            androidx.compose.foundation.relocation.a_2.a(
                                androidx.compose.foundation.layout.c_2.d(defaultModifier, 1.0f),
                                bringIntoViewRequester
                            ),
                            focusRequester
                        ),
                        Wh.a_2.L(n0.i_2.PhoneNumberNational),
                        value::onValueChange,
                        composerImpl,
                        48
                    ),
                    V0.k_2(coroutineScope, 15, bringIntoViewRequester)
                ),
                V0.k_2(value, 16, savedState)
            ),
            "PhoneNumberTextField"
        ),
        isError,
        false,
        null,
        i0.f_2.b(composerImpl, 1058478728, Yd.f_2(value, 3, labelState)),
        i0.f_2.b(composerImpl, 573533479, Lc.g_2(placeholderState, 4)),
        leadingContent,
        trailingContent,
        false,
        transformationState.value as V0.E_2,
        P.Z_2(0, 4, singleLine, 3, 0),
        P.Y_2(c0_2(focusManager, 2), c0_2(focusManager, 3), null, 58),
        true,
        0,
        0,
        null,
        null,
        fieldColors,
        composerImpl,
        ((changed shl 9) and 0x1c00) or 0xd80000 or ((changed shl 15) and 0xe000000) or ((changed shl 6) and 0x70000000),
        24576,
        492592
    )
    if (requestFocus) {
        val unit = Hh.y_2.a
        composerImpl.Z(-544377236)
        // This decides whether the focus effect is rebuilt from the focusRequester slot (bits
        // 19–21). A slot of 0 gives 0x180000 after the xor, which exceeds 0x100000, so g() is
        // asked. A slot of 0x100000 forces a rebuild. A slot of 0x80000 gives neither, so the
        // cached effect is kept.
        val requesterChanged = ((changed and 0x380000) xor 0x180000) > 1048576 && composerImpl.g(focusRequester)
                || (changed and 0x180000) == 1048576
        var effectCached = composerImpl.O()
        if (requesterChanged || effectCached == empty) {
            effectCached = o0_2(focusRequester, null)
            composerImpl.l0(effectCached)
        }
        @Suppress("UNCHECKED_CAST")
        val requestFocusEffect = effectCached as Function2<Any?, Any?, Any?>
        composerImpl.u(false)
        // The effect is keyed on the constant Hh.y_2.a, so a changed o0_2 instance does not by
        // itself restart the running effect.
        a0.r.e(composerImpl, unit, requestFocusEffect)
    }
    val scope = composerImpl.y()
    if (scope != null) {
        scope.d = p0_2(
            isError, value, defaultModifier, leadingContent, requestFocus, moveFocusOnComplete,
            focusRequester, trailingContent, singleLine, changed, defaults
        )
    }
}

/**
 * Builds an r0.d_2 rectangle. Left and top come from r0.c_2.d and r0.c_2.e of packedSize, and
 * right and bottom add r0.f_2.e and r0.f_2.c of scrollAmount to them. If the two reads give 10 and
 * 20 and the additions 30 and 5, the rectangle is (10, 20, 40, 25).
 */
fun offsetRect(
    packedSize: Long,
    scrollAmount: Long
): r0.d_2 {
    val left = r0.c_2.d(packedSize)
    val top = r0.c_2.e(packedSize)
    val x = r0.c_2.d(packedSize)
    val right = r0.f_2.e(scrollAmount) + x
    val y = r0.c_2.e(packedSize)
    val bottom = r0.f_2.c(scrollAmount) + y
    return r0.d_2(left, top, right, bottom)
}

/**
 * Shows a header, a titled list of order functions from the view model's state, and a button at
 * the bottom. Each row draws an OrderFunctionItem, and a divider separates consecutive rows.
 */
fun OrderFunctionsList(
    modifier: Modifier?,
    model: SelectOrderFunctionsViewModel?,
    state: Gd.e_2?,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as a0.o_2
    composerImpl.a0(1823471768)
    // 0x16 fills slot 0 with 6 and slot 1 with 16, so neither modifier nor model is compared. Only
    // state (slot 2) goes through i().
    val dirty = changed or 0x16
    val currentModifier: Modifier?
    val currentModel: SelectOrderFunctionsViewModel?
    val dirtyWithState = if ((changed and 0x380) == 0) dirty or (if (composerImpl.i(state)) 256 else 128) else dirty
    if ((dirtyWithState and 0x2db) == 146 && composerImpl.G()) {
        composerImpl.S()
        currentModifier = modifier
        currentModel = model
    } else {
        composerImpl.U()
        val defaultModifier = m0.n_2.a
        // A fresh call ignores the modifier and model arguments, using m0.n_2.a and a view model
        // fetched from the owner. The arguments are kept only when bit 0 of changed is set and E()
        // is false.
        if ((changed and 1) != 0 && !composerImpl.E()) {
            composerImpl.S()
            currentModifier = modifier
            currentModel = model
        } else {
            composerImpl.Z(1890788296)
            // With no owner available, the call throws before any view model lookup, so this
            // composable needs one provided above it.
            val owner = s2.b_2.a(composerImpl)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val factory = bf.e_2.r(owner, composerImpl)
            composerImpl.Z(1729797275)
            // Extras come from the owner when it is an androidx.lifecycle.t_2, otherwise from
            // r2.a_2.b. They are passed together with the factory from bf.e_2.r, so viewModelOf
            // takes its explicit-factory path.
            val extras = if (owner is androidx.lifecycle.t_2) {
                owner.defaultViewModelCreationExtras
            } else {
                r2.a_2.b
            }
            val viewModel = viewModelOf(SelectOrderFunctionsViewModel::class.java, owner, null, factory, extras, composerImpl)
            // Both Z calls above, with keys 1890788296 and 1729797275, are closed here.
            // viewModelOf balances its own pair internally.
            composerImpl.u(false)
            composerImpl.u(false)
            currentModel = viewModel as SelectOrderFunctionsViewModel
            currentModifier = defaultModifier
        }
        composerImpl.v()
        // currentModel!! is non-null on every path: the fetched model is always non-null, and the
        // kept-argument path relies on the caller passing one.
        val uiState = f0_2.v(currentModel!!.c, null, composerImpl, 7)
        val columnModifier = G.f_2.m(androidx.compose.foundation.layout.c_2.d(currentModifier!!, 1.0f))
        val alignment = m0.b_2.J
        composerImpl.Z(-483455358)
        val measurePolicy = G.B_2.a(G.p_2.c, alignment, composerImpl)
        composerImpl.Z(-1323940314)
        val compositeKeyHash = composerImpl.P_3
        val localMap = composerImpl.o()
        val nodeFactory = H0.i_2.b
        val skippableUpdate = F0.Z_2.k(columnModifier)
        composerImpl.c0()
        if (composerImpl.O) {
            composerImpl.n(nodeFactory)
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
        bf.j_2.v(16f, composerImpl, 6)
        bd.a_2.b(null, composerImpl, 0)
        bf.j_2.v(16f, composerImpl, 6)
        bd.a_2.d(xe.y_2(2131952546), composerImpl, 8)
        composerImpl.Z(217447209)
        (uiState.value as fd.e_2).a.forEachIndexed { index, element ->
            val function = element as fd.c_2
            // Each row gets a height of 48 and a Wc.m(currentModel, 22, function) action, so the
            // model and the row's item are captured per row.
            OrderFunctionItem(
                androidx.compose.foundation.a_2.e(
                    androidx.compose.foundation.layout.c_2.f(defaultModifier, 48f), null, false,
                    Wc.m(currentModel, 22, function), 7
                ),
                function, composerImpl, 0
            )
            composerImpl.Z(217455414)
            // Divider between items, not after the last one.
            if (index < (uiState.value as fd.e_2).a.size - 1) {
                // The divider is inset with 16f and has thickness 1f. The bound is re-read from
                // uiState.value on each iteration, not captured once.
                Y.F0_2.k(
                    androidx.compose.foundation.layout.a_2.m(defaultModifier, 16f, 0.0f, 2),
                    1f, h_2.P(composerImpl), composerImpl, 54, 0
                )
            }
            composerImpl.u(false)
        }
        composerImpl.u(false)
        bf.j_2.v(4f, composerImpl, 6)
        // The button's action is Wc.m(state, 23, currentModel), which pairs the state argument
        // with the resolved model.
        Cb.s_2.b(
            androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.c_2.d(defaultModifier, 1.0f), 16f),
            0.0f, false, null, Wc.m(state, 23, currentModel), fd.b_2.a, composerImpl, 196614, 14
        )
        w0.K_2.n(composerImpl, false, true, false, false)
    }
    val scope = composerImpl.y()
    if (scope != null) {
        scope.d = de.h_2(currentModifier, currentModel, state, changed, 3)
    }
}

/**
 * Shows a close button, then a padded column with a title, a text formatted with vat, and a
 * full-width continue button. Each button carries a fixed string tag.
 */
fun SepaMandateContent(
    vat: String?,
    acknowledgedCallback: Function0<Any?>,
    closeCallback: Function0<Any?>,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as a0.o_2
    composerImpl.a0(1158262956)
    // The slots are vat (0), acknowledgedCallback (1) and closeCallback (2), and the skip test
    // uses mask 0x2db == 146.
    var dirty = if ((changed and 0xe) == 0) {
        (if (composerImpl.g(vat)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or if (composerImpl.i(acknowledgedCallback)) 32 else 16
    }
    val dirtyAll = if ((changed and 0x380) == 0) dirty or (if (composerImpl.i(closeCallback)) 256 else 128) else dirty
    if ((dirtyAll and 0x2db) == 146 && composerImpl.G()) {
        composerImpl.S()
    } else {
        val defaultModifier = m0.n_2.a
        val backgroundModifier = androidx.compose.foundation.a_2.b(defaultModifier, S.k1_2.b(composerImpl).i(), s0.Q_2.a)
        composerImpl.Z(-483455358)
        val arrangement = G.p_2.c
        val alignment = m0.b_2.I
        val measurePolicy = G.B_2.a(arrangement, alignment, composerImpl)
        composerImpl.Z(-1323940314)
        val compositeKeyHash = composerImpl.P_3
        val localMap = composerImpl.o()
        val nodeFactory = H0.i_2.b
        val skippableUpdate = F0.Z_2.k(backgroundModifier)
        composerImpl.c0()
        if (composerImpl.O) {
            composerImpl.n(nodeFactory)
        } else {
            composerImpl.o0()
        }
        val setMeasurePolicy = H0.i_2.f
        a0.r.X(composerImpl, measurePolicy, setMeasurePolicy)
        val setLocalMap = H0.i_2.e
        a0.r.X(composerImpl, localMap, setLocalMap)
        val setCompositeKeyHash = H0.i_2.i
        if (composerImpl.O || composerImpl.O() != compositeKeyHash) {
            w0.K_2.k(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        P.L_2.r(0, skippableUpdate, a0.v0_2(composerImpl), composerImpl, 2058660585)
        // ((dirtyAll shr 6) and 0xe) moves closeCallback's slot 2 bits into slot 0 for S.a1_2.a. A
        // slot value of 256 becomes 4.
        S.a1_2.a(
            closeCallback, I0.L_2.E(defaultModifier, "SEPA_MANDATE_CLOSE_BUTTON"), false, null, yg.n_2.a,
            composerImpl, ((dirtyAll shr 6) and 0xe) or 0x6030, 12
        )
        val padding = 16f
        // The inner column gets 16f horizontal padding via a_2.m and then 16f passed as the fourth
        // value of a_2.o.
        val contentModifier = androidx.compose.foundation.layout.a_2.o(
            androidx.compose.foundation.layout.a_2.m(defaultModifier, padding, 0.0f, 2),
            0.0f, 0.0f, 0.0f, padding, 7
        )
        composerImpl.Z(-483455358)
        val innerMeasurePolicy = G.B_2.a(arrangement, alignment, composerImpl)
        composerImpl.Z(-1323940314)
        val innerKeyHash = composerImpl.P_3
        val innerLocalMap = composerImpl.o()
        val innerUpdate = F0.Z_2.k(contentModifier)
        composerImpl.c0()
        if (composerImpl.O) {
            composerImpl.n(nodeFactory)
        } else {
            composerImpl.o0()
        }
        a0.r.X(composerImpl, innerMeasurePolicy, setMeasurePolicy)
        a0.r.X(composerImpl, innerLocalMap, setLocalMap)
        if (composerImpl.O || composerImpl.O() != innerKeyHash) {
            w0.K_2.k(innerKeyHash, composerImpl, innerKeyHash, setCompositeKeyHash)
        }
        P.L_2.r(0, innerUpdate, a0.v0_2(composerImpl), composerImpl, 2058660585)
        Li.l.l(null, Q6.d_2.M(composerImpl, 2131953140), composerImpl, 0, 2)
        // vat is the only format argument, and a null vat still goes into the array and is
        // formatted as given.
        val mandateText = Q6.d_2.L(2131953174, arrayOf<Any?>(vat), composerImpl)
        val textColor = Yg.j_2.i(composerImpl).e
        val textStyle = S.k1_2.d(composerImpl).i
        o3_2.b(
            mandateText, androidx.compose.foundation.layout.a_2.m(defaultModifier, 0.0f, padding, 1), textColor,
            0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composerImpl, 48, 0, 65528
        )
        // ((dirtyAll shr 3) and 0xe) moves acknowledgedCallback's slot 1 bits into slot 0 of the
        // callee.
        Q6.d_2.c(
            acknowledgedCallback,
            I0.L_2.E(
                androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.d(defaultModifier, 1.0f), 48f),
                "SEPA_MANDATE_CONTINUE_BUTTON"
            ),
            false, null, null, null, null, null, null, yg.n_2.b, composerImpl,
            ((dirtyAll shr 3) and 0xe) or 0x30000030, 508
        )
        // Two closing calls, because two nested columns were opened: the inner one first, then the
        // outer one.
        w0.K_2.n(composerImpl, false, true, false, false)
        w0.K_2.n(composerImpl, false, true, false, false)
    }
    val scope = composerImpl.y()
    if (scope != null) {
        scope.d = qg.q_2(vat, acknowledgedCallback, closeCallback, changed, 25)
    }
}

/**
 * Forwards field E of the first argument and enabled to J_2.a, with padding from a_2.o. The first
 * argument is a l0_2, not a Modifier.
 */
fun ControllerSwitch(
    modifier: l0_2,
    enabled: Boolean,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as a0.o_2
    composerImpl.a0(-1587728102)
    // (changed and 0x70) keeps enabled's slot 1 in place, and 0x188 fills the other slots.
    J_2.a(
        modifier.E,
        enabled,
        androidx.compose.foundation.layout.a_2.o(m0.n_2.a, 16f, 0.0f, 8f, 0.0f, 10),
        false,
        composerImpl,
        (changed and 0x70) or 0x188,
        8
    )
    val scope = composerImpl.y()
    if (scope != null) {
        scope.d = n0_2(modifier, enabled, changed)
    }
}

/**
 * Draws a selector bound to index, then a tall text field with a "length/1000" counter, then a
 * button. onValueChange feeds the selector, the field and the button through separate wrappers.
 */
fun CharacterCountTextField(
    index: Int,
    enabled: Boolean,
    readOnly: Boolean,
    value: String,
    onValueChange: Function1<Any?, Any?>,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as a0.o_2
    composerImpl.a0(1501048331)
    // The slots are index (e), enabled (h), readOnly (h), value (g) and onValueChange (i) in bits
    // 0–14. The skip test needs 9362, which is the low value in all five slots.
    var dirty = if ((changed and 0xe) == 0) {
        (if (composerImpl.e(index)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or if (composerImpl.h(enabled)) 32 else 16
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or if (composerImpl.h(readOnly)) 256 else 128
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or if (composerImpl.g(value)) 2048 else 1024
    }
    val dirtyAll = if ((changed and 0xe000) == 0) dirty or (if (composerImpl.i(onValueChange)) 16384 else 8192) else dirty
    if ((0xb6db and dirtyAll) == 9362 && composerImpl.G()) {
        composerImpl.S()
    } else {
        val scopeCached = y.j_2.b(composerImpl, 773894976, -492369756)
        val empty = a0.k_2.a
        val scopeHolder = if (scopeCached == empty) E3.a_2.g(a0.r.A(composerImpl), composerImpl) else scopeCached
        composerImpl.u(false)
        val coroutineScope = (scopeHolder as a0.y_2).e
        var requesterCached = a0.q_2.k(composerImpl, false, -85183988)
        if (requesterCached == empty) {
            requesterCached = q0.n_2()
            composerImpl.l0(requesterCached)
        }
        val focusRequester = requesterCached as q0.n_2
        composerImpl.u(false)
        // The effect ne.k_2 is rebuilt and restarted only when the keyboard controller from
        // l(I0.j0_2.q) changes, not when index or value change.
        val keyboardController = composerImpl.l(I0.j0_2.q) as I0.Z0_2
        composerImpl.Z(-85180400)
        val controllerChanged = composerImpl.g(keyboardController)
        var effectCached = composerImpl.O()
        if (controllerChanged || effectCached == empty) {
            effectCached = ne.k_2(keyboardController, focusRequester, null)
            composerImpl.l0(effectCached)
        }
        @Suppress("UNCHECKED_CAST")
        val keyboardEffect = effectCached as Function2<Any?, Any?, Any?>
        composerImpl.u(false)
        a0.r.e(composerImpl, keyboardController, keyboardEffect)
        val defaultModifier = m0.n_2.a
        val fillModifier: FillElement = androidx.compose.foundation.layout.c_2.c
        composerImpl.Z(-483455358)
        val measurePolicy = G.B_2.a(G.p_2.c, m0.b_2.I, composerImpl)
        composerImpl.Z(-1323940314)
        val compositeKeyHash = composerImpl.P_3
        val localMap = composerImpl.o()
        val nodeFactory = H0.i_2.b
        val skippableUpdate = F0.Z_2.k(fillModifier)
        composerImpl.c0()
        if (composerImpl.O) {
            composerImpl.n(nodeFactory)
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
        bf.j_2.v(24f, composerImpl, 6)
        val onSelect = f.c_2(onValueChange, coroutineScope, focusRequester, 10)
        // Shifting by 6 moves each slot two positions up. Masking with 0x380 turns index's slot 0
        // into slot 2, matching index's position in o_2.i.
        val shiftedDirty = dirtyAll shl 6
        o_2.i(null, false, index, onSelect, composerImpl, shiftedDirty and 0x380, 3)
        val fieldColor = Cb.u_2.o(composerImpl)
        // A disabled field is drawn at 0.5 alpha and height 112. Padding 16 goes on three sides,
        // followed by the focus requester.
        val fieldModifier = androidx.compose.foundation.layout.c_2.f(
            u_2.q(androidx.compose.foundation.layout.c_2.d(defaultModifier, 1.0f), if (enabled) 1.0f else 0.5f),
            112f
        )
        val padding = 16f
        val focusedModifier = androidx.compose.ui.focus.a_2.b(
            androidx.compose.foundation.layout.a_2.o(fieldModifier, padding, padding, padding, 0.0f, 8),
            focusRequester
        )
        val colors: r2_2 = t2_2.c(fieldColor, fieldColor, fieldColor, fieldColor, fieldColor, fieldColor, composerImpl, 2147469199)
        val shape = O.i_2.c(12f)
        val typography: I2_2 = Cb.l0_2.l
        val bodyStyle = typography.l_2
        val fontSize = u0_2.C(13)
        val textStyle = P0.w_2.b(bodyStyle, Cb.u_2.b(0.0f, composerImpl, 1), fontSize, null, null, 0L, 0L, null, null, 16777212)
        val fieldKeyboardOptions = P.Z_2(3, 0, 7, 22)
        composerImpl.Z(541248308)
        // Both cached wrappers rebuild only when the callback slot equals 16384, which happens
        // when i(onValueChange) returned true or the caller passed that value.
        val callbackBits = dirtyAll and 0xe000
        val changeCallbackChanged = callbackBits == 16384
        var changeCached = composerImpl.O()
        if (changeCallbackChanged || changeCached == empty) {
            changeCached = Ah.a_2(onValueChange, 7)
            composerImpl.l0(changeCached)
        }
        @Suppress("UNCHECKED_CAST")
        val onTextChange = changeCached as Function1<Any?, Any?>
        composerImpl.u(false)
        // ((dirtyAll shr 9) and 0xe) moves value's slot 3 to slot 0, and shiftedDirty and 0x1c00
        // moves enabled's slot 1 to slot 3. Both match these parameters' positions in Y.v1_2.a.
        Y.v1_2.a(
            value, onTextChange, focusedModifier, enabled, false, textStyle, null, ne.o_2.c, null, null, null, null,
            null, false, null, fieldKeyboardOptions, null, false, 0, 0, null, shape, colors, composerImpl,
            ((dirtyAll shr 9) and 0xe) or 0xc00000 or (shiftedDirty and 0x1c00), 196608, 0, 2064208
        )
        bf.j_2.v(8f, composerImpl, 6)
        val counterModifier = androidx.compose.foundation.layout.a_2.o(
            androidx.compose.foundation.layout.c_2.d(defaultModifier, 1.0f),
            0.0f, 0.0f, padding, 0.0f, 11
        )
        // The counter shows value.length against a fixed 1000, so "hello" displays "5/1000".
        // Nothing here stops input past that number.
        G2_2.b(
            "${value.length}/1000", counterModifier, 0L, 0L, null, null, null, 0L, null, a1.i_2(2), 0L, 0,
            false, 0, 0, null, typography.o, composerImpl, 48, 0, 65020
        )
        bf.j_2.v(16f, composerImpl, 6)
        val buttonModifier = androidx.compose.foundation.layout.a_2.m(
            androidx.compose.foundation.layout.c_2.d(defaultModifier, 1.0f),
            padding, 0.0f, 2
        )
        composerImpl.Z(541273939)
        val clickCallbackChanged = callbackBits == 16384
        var clickCached = composerImpl.O()
        if (clickCallbackChanged || clickCached == empty) {
            clickCached = Fc.o_2(onValueChange, 6)
            composerImpl.l0(clickCached)
        }
        @Suppress("UNCHECKED_CAST")
        val onButtonClick = clickCached as Function0<Any?>
        composerImpl.u(false)
        // readOnly is passed as the button's third argument, and (dirtyAll and 0x380) keeps its
        // slot 2 bits aligned.
        Cb.s_2.b(buttonModifier, 0.0f, readOnly, null, onButtonClick, ne.o_2.d, composerImpl, (dirtyAll and 0x380) or 0x30006, 10)
        w0.K_2.n(composerImpl, false, true, false, false)
    }
    val scope = composerImpl.y()
    if (scope != null) {
        scope.d = Lc.h_2(index, enabled, readOnly, value, onValueChange, changed)
    }
}

/**
 * The flag slots follow the order modifier, index, onClick, not the order of the Kotlin
 * parameters. Any change to the signature must keep these mask positions in step.
 */
fun ClickableIconButton(
    onClick: Function0<Any?>,
    modifier: Modifier,
    composer: Composer,
    index: Int,
    changed: Int
) {
    val composerImpl = composer as a0.o_2
    composerImpl.a0(1001631019)
    var dirty = if ((changed and 0xe) == 0) {
        (if (composerImpl.g(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or if (composerImpl.e(index)) 32 else 16
    }
    val dirtyAll = if ((changed and 0x380) == 0) dirty or (if (composerImpl.i(onClick)) 256 else 128) else dirty
    if ((dirtyAll and 0x2db) == 146 && composerImpl.G()) {
        composerImpl.S()
    } else {
        // Only modifier's slot bits and the full dirtyAll are passed to A.d_2, so the content
        // lambda can forward them.
        val modifierBits = dirtyAll and 0xe
        val measurerCached = y.j_2.b(composerImpl, -270267587, -3687241)
        val empty = a0.k_2.a
        val measurerValue = if (measurerCached == empty) io.intercom.android.sdk.activities.a_2.f(composerImpl) else measurerCached
        composerImpl.u(false)
        val measurer = measurerValue as i1.t_2
        composerImpl.Z(-3687241)
        val scopeCached = composerImpl.O()
        val scopeValue = if (scopeCached == empty) io.intercom.android.sdk.activities.a_2.e(composerImpl) else scopeCached
        composerImpl.u(false)
        val constraintScope = scopeValue as i1.p_2
        composerImpl.Z(-3687241)
        var remeasureState = composerImpl.O()
        if (remeasureState == empty) {
            remeasureState = a0.r.O(false, a0.P_2.A)
            composerImpl.l0(remeasureState)
        }
        composerImpl.u(false)
        val measureResult = f0_2.f0(constraintScope, remeasureState as a0.W_2, measurer, composerImpl)
        val measurePolicy = measureResult.e as F0.J_2
        @Suppress("UNCHECKED_CAST")
        val onHelpersChanged = measureResult.x as Function0<Any?>
        F0.Z_2.a(
            N0.l.a(modifier, false, ad.o_2(measurer, 18)),
            i0.f_2.b(
                composerImpl, -819894182,
                A.d_2(constraintScope, modifierBits, onHelpersChanged, onClick, dirtyAll, index)
            ),
            measurePolicy, composerImpl, 48
        )
        composerImpl.u(false)
    }
    val scope = composerImpl.y()
    if (scope != null) {
        scope.d = Vd.e_2(modifier, index, onClick, changed)
    }
}

/**
 * Returns true when any of this app's tasks from ActivityManager.appTasks has a persistentId equal
 * to the activity's taskId. It matches ids only and never checks whether the task is visible.
 */
fun isTaskInForeground(activity: yg.g_2): Boolean {
    val am =
        activity.getSystemService(
            Context.ACTIVITY_SERVICE
        ) as android.app.ActivityManager
    return am.appTasks.any { task ->
        task.taskInfo.persistentId == activity.taskId
    }
}

/**
 * Runs action and returns false when it completes. An IllegalArgumentException calls
 * check.finish() and returns true. Any other exception passes out unchanged.
 */
fun tryOrFinish(
    check: k.m,
    action: Function0<Any?>
): Boolean {
    return try {
        action()
        false
    } catch (e: IllegalArgumentException) {
        check.finish()
        true
    }
}

/**
 * Finds a content provider that answers the emoji font action, builds a request from its
 * authority, package and signing certificates, and wraps the h2.m result in h2.n_2. It returns
 * null when no system provider is found or the package lookup fails.
 */
fun createEmojiFontConfig(
    context: Context
): h2.n_2? {
    // Devices at API 28 or higher get the h2.b_2 helper for reading certificates, and older ones
    // get the base class.
    val signatureHelper: androidx.credentials.playservices.b_2 =
        if (Build.VERSION.SDK_INT >= 28) h2.b_2() else androidx.credentials.playservices.b_2()
    val packageManager = context.packageManager
    Wh.a_2.t(
        "Package manager required to locate emoji font provider",
        packageManager
    )
    val intent = Intent("androidx.content.action.LOAD_EMOJI_FONT")
    // Only a provider from a system app is trusted to serve the emoji font.
    val providerInfo = packageManager.queryIntentContentProviders(
        intent,
        0
    )
        .map { it.providerInfo }
        .firstOrNull { info ->
            info != null && info.applicationInfo != null &&
                    (info.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM
        }
        ?: return null
    // firstOrNull takes the first system provider in the order queryIntentContentProviders
    // returned. Its certificates become the single inner list of the request.
    val fontRequest = try {
        val authority = providerInfo.authority
        val packageName = providerInfo.packageName
        val cert = signatureHelper.q(packageManager, packageName)
        val certs = cert.map { it.toByteArray() }

        B3.l(
            authority, packageName,
            "emojicompat-emoji-font",
            listOf(certs)
        )
    } catch (e: PackageManager.NameNotFoundException) {
        // A package that vanished between the query and the certificate read is logged with
        // Log.wtf, and the function then returns null, not a partial config.
        Log.wtf("emoji2.text.DefaultEmojiConfig", e)
        null
    }
    return if (fontRequest != null) h2.n_2(h2.m(context, fontRequest)) else null
}

/**
 * Parses one split part as a Float and accepts it only when it lies in 0..1 inclusive. "1.2"
 * throws with the value in the message, and non-numeric text throws from toFloat.
 */
fun parseControlPoint(
    controlPoints: Array<String>,
    index: Int
): Float {
    val controlPoint = controlPoints[index].toFloat()
    if (controlPoint < 0 || controlPoint > 1) {
        throw IllegalArgumentException(
            "Motion easing control point value must be between 0 and 1; instead got: $controlPoint"
        )
    }
    return controlPoint
}

/**
 * The application context is used when present, so the preferences are not tied to a short-lived
 * Context. A null applicationContext falls back to the given one.
 */
fun getMessagingPreferences(context: Context): SharedPreferences {
    val base = context.applicationContext ?: context
    return base.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
}

/**
 * Reads a 5-bit field starting at bit i. For startIndex 864 (binary 1101100000) and i = 5, it
 * returns 27.
 */
fun extractBits(
    startIndex: Int,
    i: Int
): Int {
    return startIndex shr i and 0x1F
}

/**
 * Both the "name(" prefix and a trailing ")" are required, so "path(M 0 0" without a closing
 * parenthesis is not treated as a call.
 */
fun isFunctionCall(easing: String, functionName: String): Boolean {
    return easing.startsWith("$functionName(") && easing.endsWith(")")
}

/**
 * Returns true only when x1.f_2.a reports PackageManager.PERMISSION_GRANTED for the given
 * permission string.
 */
fun hasPermission(
    context: Context,
    permission: String?
): Boolean {
    return x1.f_2.a(context, permission) ==
            PackageManager.PERMISSION_GRANTED
}

/**
 * Builds an i1.d_2 from helper to target and appends it to the helper's list a. Setting bit 2 of
 * locationX forces the margin to 0: locationX 6 gives 0, and locationX 4 gives bias.
 */
fun addAnchor(
    helperWidget: i1.h_2,
    targetWidget: i1.i_2,
    bias: Float,
    locationX: Int
) {
    val margin = if ((locationX and 2) != 0) 0f else bias
    val goneMargin = 0f
    val anchor = i1.d_2(helperWidget, targetWidget, margin, goneMargin, 0)
    helperWidget.a.add(anchor)
}

/**
 * Copies fields into a qa.c0_2 in the order a, b, e, c, d, f, so e is passed ahead of c and d.
 * Then come the two parsed timestamps.
 */
fun toPaymentModel(
    source: ga.a_2
): qa.c0_2 {
    // Each timestamp is parsed inside runCatching, so text that fails to parse becomes null
    // without affecting the other fields.
    val createdAt = runCatching { ri.d_2.a(source.g) }.getOrNull() as ri.e_2?
    val updatedAt = runCatching { ri.d_2.a(source.h) }.getOrNull() as ri.e_2?
    return qa.c0_2(
        source.a,
        source.b,
        source.e,
        source.c,
        source.d,
        source.f,
        createdAt,
        updatedAt
    )
}
