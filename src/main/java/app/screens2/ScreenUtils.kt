@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.screens2

import a0.*

import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.RemoteException
import android.view.LayoutInflater
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.jalbenia.tech.basket.add.BasketActivity
import com.jalbenia.tech.gallery.GalleryActivity
import com.jalbenia.tech.menu.details.MenuDetailsViewModel
import java.io.IOException
import java.net.IDN
import java.net.InetAddress
import java.net.URLEncoder
import java.nio.charset.Charset
import java.util.Arrays
import java.util.Locale
import java.util.TreeMap

@JvmField
var cachedFlag: Boolean? = null

@JvmField
var connectionConfig: kj.a_2? = null

/**
 * toBitmapDescriptor reads this field on every call and stops at its not-initialized check while
 * it is null, so it must be assigned before any bitmap is converted.
 */
@JvmField
var bitmapDescriptorFactory: K6.i_2? = null

@JvmField
var requestSender: w0.f_2? = null


/**
 * A null array gives null; otherwise clone returns a new array with the same elements, so writes
 * to the copy do not reach the caller's array.
 */
public fun copyShorts(ss: ShortArray?): ShortArray? = ss?.clone()
/**
 * Passing null does nothing; only an IOException from close is swallowed, and any other exception
 * thrown by close still reaches the caller.
 */
public fun closeQuietly(resource: a6.l?) {
    if (resource != null) {
        try {
            resource.close()
        } catch (e: IOException) {
        }
    }
}
/**
 * Builds an array of length - 4 bytes filled from bytes starting at index 4. For example, length
 * 10 and a 12-byte input give a 6-byte result holding input[4..9]. If the input holds fewer than
 * length bytes, the copy stops early and the tail of the result stays zero.
 */
public fun dropFirstFourBytes(length: Int, bytes: ByteArray): ByteArray {
    val newLength = length - 4

    // A length below 4 would make a negative array size, so it is rejected before allocation; for
    // length 2 the message reads "4 > 2".
    if (newLength < 0) {
        throw IllegalArgumentException(StringBuffer(4).append(" > ").append(length).toString())
    }

    val result = ByteArray(newLength)

    // The copy count is the smaller of the bytes left after the first four and the new length, so
    // surplus input bytes are ignored.
    System.arraycopy(bytes, 4, result, 0, Math.min(bytes.size - 4, newLength))

    return result
}
/**
 * Parses the text between start (inclusive) and end (exclusive) into sixteen bytes and returns
 * null on any malformed input instead of throwing. Groups go in big-endian pairs, a "::" marks
 * where zero groups are inserted later, and a trailing dotted part is written as four single-byte
 * octets. For "1::2" the first group lands in bytes 0–1, "::" reserves bytes 2–3, the "2" group
 * lands in bytes 4–5, and the final shift moves bytes 4–5 to 14–15.
 */
public fun parseIpv6Address(input: String, start: Int, end: Int): InetAddress? {
    var pos = start
    // All sixteen bytes start at zero, so positions never written by a group stay as zero groups.
    val address = ByteArray(16)
    var byteCount = 0
    // compressBegin records the byte index just after "::", and -1 means no "::" has been seen; it
    // drives the final shift.
    var compressBegin = -1
    var groupOffset = -1
    loopy@ while (pos < end) {
        // Sixteen bytes already filled means a ninth group would overflow the address.
        if (byteCount == address.size) {
            return null
        }
        // The pos + 2 <= end guard keeps the "::" test from reading past the parsed range.
        if (pos + 2 <= end && input.startsWith("::", pos)) {
            // A second "::" is ambiguous about how many zeros each one stands for, so it is
            // rejected.
            if (compressBegin != -1) {
                return null
            }
            pos += 2
            // "::" claims two bytes at once, so it always stands for at least one zero group;
            // "1:2:3:4:5:6:7::8" fills exactly sixteen bytes that way.
            byteCount += 2
            // When "::" ends the input, the loop stops with no group after it, and the shift below
            // has nothing to move.
            if (pos == end) {
                compressBegin = byteCount
                break@loopy
            } else {
                compressBegin = byteCount
                groupOffset = pos
            }
        } else if (byteCount != 0) {
            // After the first group, each further group must follow a single ":"; a "." means the
            // digits just read were the first octet of an IPv4 tail, and any other character
            // fails.
            if (input.startsWith(":", pos)) {
                pos++
            } else {
                if ( ! input.startsWith(".", pos)) {
                    return null
                }

                // Trailing embedded IPv4 address
                var ipv4Offset = byteCount - 2
                // ipv4Offset restarts two bytes back, so the group that was read from the first
                // octet's digits is overwritten by the octets.
                val ipv4Start = ipv4Offset

                while (groupOffset < end) {
                    // Octets that would run past byte 15 make the address too long.
                    if (ipv4Offset == 16) {
                        return null
                    }
                    // Every octet except the first must be preceded by a dot, which is consumed
                    // here.
                    if (ipv4Offset != ipv4Start) {
                        if (input[groupOffset] != '.') {
                            return null
                        }
                        groupOffset++
                    }

                    var octet = 0
                    var digitEnd = groupOffset
                    while (digitEnd < end) {
                        val charAt = input[digitEnd]
                        if (charAt in '0'..'9') {
                            // A digit after a leading zero is rejected, so "0" is accepted but
                            // "01" or "00" is not.
                            if (octet == 0 && groupOffset != digitEnd) {
                                return null
                            }

                            octet = octet * 10 + (charAt - '0')
                            // The running value is checked after each digit, so "256" fails as
                            // soon as its last digit is added.
                            if (octet > 255) {
                                return null
                            }
                        } else {
                            break
                        }

                        digitEnd++
                    }

                    // An empty octet, as in "1..2", is rejected.
                    if (digitEnd - groupOffset == 0) {
                        return null
                    }

                    address[ipv4Offset] = octet.toByte()
                    ipv4Offset++
                    groupOffset = digitEnd
                }

                // Exactly four octets must be written: the tail started at byteCount - 2, so four
                // octets end at byteCount + 2.
                if (ipv4Offset != byteCount + 2) {
                    return null
                }

                // The IPv4 tail takes the two bytes of the group it replaced plus two more, and it
                // must end the address, so the loop stops here.
                byteCount += 2
                break@loopy
            }
        }

        // groupOffset remembers where this group's digits begin, both for the length check and for
        // re-reading them as an IPv4 octet.
        groupOffset = pos
        var value = 0
        while (pos < end) {
            // Each value from Di.b_2.r is shifted in four bits at a time; -1 ends the group.
            val digit = Di.b_2.r(input[pos])

            if (digit == -1) {
                break
            }

            value = (value shl 4) + digit

            pos++
        }

        val groupLength = pos - groupOffset

        // A group needs one to four digits; an empty group, such as a lone leading ":", or a
        // five-digit group returns null.
        if (groupLength == 0 || groupLength > 4) {
            return null
        }

        // The high byte of the group goes first, so the sixteen bytes are in network order.
        val next = byteCount + 1
        address[byteCount] = (value.ushr(8) and 0xff).toByte()
        byteCount += 2
        address[next] = (value and 0xff).toByte()
    }

    // Fewer than sixteen bytes with no "::" means too few groups, as in "1:2:3".
    if (byteCount != 16) {
        if (compressBegin == -1) {
            return null
        }

        val compressedLength = byteCount - compressBegin
        // Moves the groups written after "::" to the end of the array and zeroes the gap. With
        // "::1", compressBegin is 2 and byteCount is 4, so bytes 2–3 move to 14–15 and bytes 2 up
        // to 14 are filled with zero.
        System.arraycopy(address, compressBegin, address, 16 - compressedLength, compressedLength)
        Arrays.fill(address, compressBegin, 16 - byteCount + compressBegin, 0.toByte())
    }

    // getByAddress does no lookup for a raw byte array; for the IPv4-mapped form ::ffff:a.b.c.d
    // the JDK returns a four-byte IPv4 address, which canonicalHost handles separately.
    return InetAddress.getByAddress(address)
}
/**
 * Checks the bitmap and the shared factory with o6.B_2.k, writes the bitmap into a parcel from
 * proxy.M, sends it to proxy.L with code 6, and wraps the strong binder read from the reply in an
 * R6.b_2.
 */
public fun toBitmapDescriptor(bitmap: Bitmap): R6.b_2 {
    o6.B_2.k("image must not be null", bitmap)

    try {
        val factory = bitmapDescriptorFactory
        o6.B_2.k("IBitmapDescriptorFactory is not initialized", factory)
        // The cast requires the stored factory to be a K6.g_2; any other type fails with
        // ClassCastException before the parcel is built.
        val proxy: E6.a_2 = factory as K6.g_2

        val parcel = proxy.M()
        K6.f_2.c(parcel, bitmap)
        val reply = proxy.L(parcel, 6)
        // The binder is read before reply.recycle() because a recycled Parcel must not be read
        // again.
        val descriptor = w6.b_2.O(reply.readStrongBinder())

        reply.recycle()

        return R6.b_2(descriptor)
    } catch (e: RemoteException) {
        // A RemoteException is wrapped in C2.P_2 rather than declared, so callers see an unchecked
        // exception.
        throw C2.P_2(e, 0)
    }
}
/**
 * Registers a destination whose pattern has three placeholders, each given its own argument
 * through destination.a, and which targets GalleryActivity; navigateToGallery builds paths that
 * match this pattern.
 */
fun z3.B_2.registerGalleryRoute() {
    val navigator = f.b(z3.c_2::class) as z3.c_2

    val destination = z3.d_2(navigator, "gallery_activity_route/{id}/{type}/{toolbar_title}")

    destination.a("id", Bc.d_2.x)

    destination.a("type", Bc.d_2.y)
    destination.a("toolbar_title", Bc.d_2.z)

    // The destination class is assigned before destination.b() is called, so the built entry added
    // to h carries the activity.
    destination.g = GalleryActivity::class

    h.add(destination.b())
}
/**
 * Returns the value stored under key only when it is an instance of clazz, using F1.b_2.a on SDK
 * 34 and later and the deprecated Bundle.getParcelable on older releases.
 */
public fun <T> Bundle.getParcelableCompat(
    key: String?,
    clazz: Class<T>,
): T? {
    return if (Build.VERSION.SDK_INT >= 34) {
        @Suppress("UNCHECKED_CAST")
        F1.b_2.a(this, key, clazz) as T?
    } else {
        @Suppress("DEPRECATION")
        val parcelable: Parcelable? = getParcelable(key)
        // A missing key gives a null parcelable, and isInstance(null) is false, so both absence
        // and a wrong type return null.
        if (!clazz.isInstance(parcelable)) {
            null
        } else {
            @Suppress("UNCHECKED_CAST")
            parcelable as T
        }
    }
}
/**
 * Folds the bytes from last to first into an Int, starting from size + 1 and multiplying by 257
 * before each xor. For [1, 2]: start at 3, then 3 * 257 xor 2 = 769, then 769 * 257 xor 1 =
 * 197632. A null array gives 0 and an empty one gives 1; overflow wraps silently.
 */
public fun hashBytes(bs: ByteArray?): Int {
    if (bs == null) {
        return 0
    }

    var length = bs.size

    var hash = length + 1
    while (true) {
        --length

        if (length < 0) {
            break
        } else {
            // toInt sign-extends, so a byte of -1 is xored in as -1 and flips all upper bits.
            hash = ((hash * 257) xor bs[length].toInt())
        }
    }

    return hash
}
/**
 * Same fold as hashBytes, with each Int xored in whole.
 */
public fun hashInts(iss: IntArray?): Int {
    if (iss == null) {
        return 0
    }

    var length = iss.size

    var hash = length + 1
    while (true) {
        --length

        if (length < 0) {
            break
        } else {
            hash = ((hash * 257) xor iss[length])
        }
    }

    return hash
}
/**
 * Same fold as hashBytes, but only the low eight bits of each short take part, so 0x0101 and
 * 0x0001 at the same index contribute the same amount.
 */
public fun hashShorts(ss: ShortArray?): Int {
    if (ss == null) {
        return 0
    }

    var length = ss.size

    var hash = length + 1
    while (true) {
        --length

        if (length < 0) {
            break
        } else {
            hash = ((hash * 257) xor (ss[length].toInt() and 0xff))
        }
    }

    return hash
}
/**
 * Combines the per-array hashes as a base-257 polynomial in index order, so swapping two inner
 * arrays changes the result; an empty outer array gives 0 and a null inner array contributes 0.
 */
public fun hashShortArrays(ss: Array<ShortArray>): Int {
    var hash = 0
    for (index in ss.indices) {
        hash = (hash * 257) + hashShorts(ss[index])
    }

    return hash
}
/**
 * Takes names and values alternately, as in headersOf("Accept", " text/html "), which yields the
 * name "Accept" and the value "text/html", and validates each pair before wrapping the array in
 * Ci.x_2.
 */
public fun headersOf(vararg ss: String?): Ci.x_2 {
    // An odd count would leave a name without a value, so it is rejected before any element is
    // read.
    if (ss.size % 2 != 0) {
        throw IllegalArgumentException("Expected alternating header names and values")
    }

    @Suppress("UNCHECKED_CAST")
    val namesAndValues = ss.clone() as Array<String?>

    val length = namesAndValues.size

    // Nulls are rejected and all entries trimmed before any validation, so surrounding spaces are
    // removed rather than reported as bad characters.
    for (index in 0 until length) {
        val s = namesAndValues[index] ?: throw IllegalArgumentException("Headers cannot be null")
        namesAndValues[index] = s.trim()
    }

    // Even indices are names and odd ones their values; the odd size has already been ruled out,
    // so index + 1 is always in range.
    for (index in namesAndValues.indices step 2) {
        val name = namesAndValues[index]!!
        val value = namesAndValues[index + 1]!!
        checkHeaderName(name)
        checkHeaderValue(value, name)
    }

    @Suppress("UNCHECKED_CAST")
    return Ci.x_2(namesAndValues as Array<String>)
}
/**
 * Copies identifiers and state from the view model into extras under fixed keys and starts
 * BasketActivity from context; foodId may be null and is stored as given.
 */
public fun openBasketActivity(
    context: Context,
    model: MenuDetailsViewModel,
    foodId: String?,
    categoryId: String,
    availableByDefault: Boolean,
) {
    val businessId = model.c().a
    val merchantId = model.c().b
    val menuId = model.d()
    val orderFunction = model.c().e
    // The timezone falls back to an empty string when the state value is null or its D field is
    // null, so the extra is never null.
    val timezone =
        ((model.n.e as ii.F0_2).value as qa.j_2?)
            ?.D
            ?: ""
    // preSelectedArgs stays null when model.c().f is null, and the null is stored under its key as
    // well.
    val preSelectedArgs =
        model.c().f?.let {
            pa.a_2(it.B, it.A, it.C)
        }
    val intent = Intent(context, BasketActivity::class.java)
    intent.putExtra("arg-business-id", businessId)
    intent.putExtra("arg-merchant-id", merchantId)
    intent.putExtra("arg-menu-id", menuId)
    intent.putExtra("arg-food-id", foodId)
    intent.putExtra("arg-order-fun", orderFunction.e)
    intent.putExtra("arg-category-id", categoryId)
    intent.putExtra("arg-timezone", timezone)
    intent.putExtra("arg-av-by-def", availableByDefault)
    intent.putExtra("pre-selected-args", preSelectedArgs)
    context.startActivity(intent)
}
/**
 * Builds a path matching the pattern from registerGalleryRoute, encoding each part with URLEncoder
 * so that a "/" inside a value cannot split segments. An id of "a/b" becomes "a%2Fb", and
 * URLEncoder turns spaces into "+".
 */
public fun z3.p_2.navigateToGallery(
    id: String,
    type: app.model2.S_2,
    toolbarTitle: String,
) {
    val charset: Charset = Charsets.UTF_8

    val encodedId = URLEncoder.encode(id, charset.name())

    val encodedType = URLEncoder.encode(type.name, charset.name())

    val encodedTitle = URLEncoder.encode(toolbarTitle, charset.name())

    z3.p_2.o(this, "gallery_activity_route/" + encodedId + "/" + encodedType + "/" + encodedTitle, null, 6)
}
/**
 * Reads every remaining row of the cursor into an M3.c_2 of id, seq, from and to, then passes the
 * list through Ih.o_2.W0. The cursor is advanced to its end here but not closed.
 */
public fun readForeignKeys(cursor: Cursor): List<*> {
    val idColumnIndex = cursor.getColumnIndex("id")
    val seqColumnIndex = cursor.getColumnIndex("seq")
    val fromColumnIndex = cursor.getColumnIndex("from")
    val toColumnIndex = cursor.getColumnIndex("to")

    val foreignKeys = buildList {
        // moveToNext starts at the cursor's current position, so rows already consumed by the
        // caller are skipped.
        while (cursor.moveToNext()) {
            val id = cursor.getInt(idColumnIndex)

            val seq = cursor.getInt(seqColumnIndex)

            val from = cursor.getString(fromColumnIndex)

            val to = cursor.getString(toColumnIndex)

            add(M3.c_2(id, seq, from, to))
        }
    }

    return Ih.o_2.W0(foreignKeys)
}
public fun readIndexInfo(
    database: P3.b_2,
    name: String,
    isUnique: Boolean,
): M3.d_2? {
    val cursor = database.v("PRAGMA index_xinfo(`$name`)")
    // use closes the cursor on every exit, including both early returns inside the block.
    cursor.use {
        val seqnoColumnIndex = cursor.getColumnIndex("seqno")
        val cidColumnIndex = cursor.getColumnIndex("cid")
        val nameColumnIndex = cursor.getColumnIndex("name")
        val descColumnIndex = cursor.getColumnIndex("desc")
        // getColumnIndex returns -1 for a missing column, and any -1 aborts with null instead of
        // reading a wrong column.
        if (seqnoColumnIndex == -1 || cidColumnIndex == -1 ||
            nameColumnIndex == -1 || descColumnIndex == -1
        ) {
            return null
        }
        // Both maps are keyed by seqno, and TreeMap iterates in ascending key order, so columns
        // and orders come out aligned and in index order whatever the row order was.
        val columnsMap = TreeMap<Int, String>()
        val ordersMap = TreeMap<Int, String>()
        while (cursor.moveToNext()) {
            val cid = cursor.getInt(cidColumnIndex)
            // Rows with a negative cid describe no table column (SQLite reports the rowid and
            // expression parts that way), so they are left out of both maps.
            if (cid < 0) {
                continue
            }
            val seqno = cursor.getInt(seqnoColumnIndex)
            val columnName = cursor.getString(nameColumnIndex)
            // SQLite reports desc as 1 for a descending key, so any positive value maps to "DESC"
            // and 0 to "ASC".
            val order = if (cursor.getInt(descColumnIndex) > 0) "DESC" else "ASC"
            columnsMap[seqno] = columnName
            ordersMap[seqno] = order
        }
        val columns = Ih.o_2.b1(columnsMap.values)
        val orders = Ih.o_2.b1(ordersMap.values)
        return M3.d_2(name, isUnique, columns, orders)
    }
}
/**
 * Passes the interaction source, indication, enabled flag, role and click handler to
 * androidx.compose.foundation.a_2.d, wraps the result with N0.l.a and an L9.c_2 that carries
 * applyPadding, then gives it and the receiver to I0.L_2.v.
 */
public fun Modifier.clickableModifier(applyPadding: Boolean, interactionSource: F.m, indication: C.d0_2, enableClick: Boolean, role: N0.g_2, onClick: () -> Unit): Modifier {
    return I0.L_2.v(this, N0.l.a(androidx.compose.foundation.a_2.d(m0.n_2.a, interactionSource, indication, enableClick, role, onClick, 8), false, L9.c_2(1, applyPadding)))
}
/**
 * Bundles both flags and the click handler into a C.N0_2 and passes it with the receiver to
 * m0.a_2.b.
 */
public fun Modifier.clickableModifierFlags(applyPadding: Boolean, enableClick: Boolean, onClick: () -> Unit): Modifier {
    return m0.a_2.b(this, C.N0_2(applyPadding, enableClick, null, onClick, 1))
}
/**
 * Normalises a host string. Text containing ":" is parsed as IPv6, with or without enclosing
 * brackets, and written back in compressed form; any other text goes through IDN.toASCII and
 * lower-casing and is rejected when it contains control or reserved characters. Returns null for
 * unparseable or rejected input.
 */
public fun String.canonicalHost(): String? {
    if (contains(":")) {
        // Brackets are stripped only when both are present; "[::1" is parsed whole and fails on
        // the "[".
        val inetAddress = (if (startsWith("[") && endsWith("]")) {
            parseIpv6Address(this, 1, length - 1)
        } else {
            parseIpv6Address(this, 0, length)
        }) ?: return null
        val address = inetAddress.address
        // A sixteen-byte result is formatted here; a four-byte one can only come from the
        // IPv4-mapped form and is handled below.
        if (address.size == 16) {
            // Find the longest run of zero groups to compress with "::"
            var longestRunOffset = -1
            var longestRunLength = 0
            var runStart = 0
            // Scans two bytes at a time for runs of zero groups. Only runs of at least two groups
            // count, and a later run replaces the current one only when strictly longer, so ties
            // keep the earliest. For groups 1,0,0,2,0,0,0,3 the runs start at byte offsets 2
            // (length 4) and 8 (length 6), so offset 8 is chosen.
            while (runStart < address.size) {
                var runEnd = runStart
                while (runEnd < 16 && address[runEnd].toInt() == 0 && address[runEnd + 1].toInt() == 0) {
                    runEnd += 2
                }
                val runLength = runEnd - runStart
                if (runLength > longestRunLength && runLength >= 4) {
                    longestRunOffset = runStart
                    longestRunLength = runLength
                }
                // runEnd always stops on a non-zero group or at 16, so skipping two bytes past it
                // never misses the start of a zero run.
                runStart = runEnd + 2
            }
            val buffer = Ri.k_2()
            var index = 0
            while (index < address.size) {
                // The chosen run is replaced by a single separator; one more is written when the
                // run reaches the end, giving a trailing "::", while a run at offset 0 gets its
                // second separator from the next group's prefix.
                if (index == longestRunOffset) {
                    buffer.X(58)
                    index += longestRunLength
                    if (index == 16) {
                        buffer.X(58)
                    }
                    continue
                }
                if (index > 0) {
                    buffer.X(58)
                }
                // Each group is rebuilt big-endian from its two bytes and written as a number, so
                // leading zeros inside a group do not survive.
                buffer.Z((((address[index].toInt() and 0xff) shl 8) or (address[index + 1].toInt() and 0xff)).toLong())
                index += 2
            }
            return buffer.Q()
        }
        // parseIpv6Address only yields sixteen bytes, and getByAddress shortens only the
        // IPv4-mapped form to four, so any other size is treated as impossible.
        if (address.size != 4) {
            throw AssertionError("Invalid IPv6 address: '$this'")
        }
        return inetAddress.hostAddress
    }
    // result stays null until every character has passed, so the early return in the loop and the
    // caught IllegalArgumentException from IDN.toASCII both yield null.
    var result: String? = null
    try {
        // Locale.US keeps lower-casing from following locale-specific rules such as the Turkish
        // dotless i.
        val host = IDN.toASCII(this).lowercase(Locale.US)
        if (host.length == 0) {
            return null
        }
        for (charAt in host) {
            // Rejects control characters, DEL and above, and the listed characters that would end
            // or split a host inside a URL.
            if (charAt <= '\u001f' || charAt >= '\u007f' || " #%/:?@[\\]".indexOf(charAt) != -1) {
                return result
            }
        }
        result = host
    } catch (e: IllegalArgumentException) {
    }
    return result
}
/**
 * Shows one string resource with an inline icon and 8 dp of vertical padding, unless changed is 0
 * and impl.G() is true, in which case impl.S() runs instead.
 */
public fun ErrorMessage(composer: Composer, changed: Int) {
    val impl = composer as a0.o_2
    impl.a0(-172812001)
    if (changed == 0 && impl.G()) {
        impl.S()
    } else {
        val text = Q6.d_2.M(impl, 2131952961)
        val affirmIcon = jh.a_2(2131231450, 2131953110, null)
        // The key "affirm" names the inline content entry, so the string is expected to mark the
        // icon's position with that same id.
        val inlineContent = mapOf("affirm" to affirmIcon)
        val color = Yg.j_2.i(impl).e
        val textStyle = S.k1_2.d(impl).f
        bh.f0_2.d(text, androidx.compose.foundation.layout.a_2.m(m0.n_2.a, 0.0f, 8f, 1), inlineContent, color, textStyle, false, null, 0, null, impl, 48, 480)
    }
    // The holder built from changed lets the same call be repeated later with its original flag.
    val scope = impl.y()
    if (scope != null) {
        scope.d = Cb.F_2(changed, 11)
    }
}
/**
 * Lays out a full-width column holding an animated title for state.c, an 8 dp spacer, the
 * expandable field from Cb.s_2.a and another 8 dp spacer.
 */
public fun DetailsSection(
    modifier: Modifier,
    state: Pc.d_2,
    visible: Boolean,
    onExpandToggle: Dd.h_2,
    composer: Composer,
    changed: Int,
) {
    val impl = composer as a0.o_2
    impl.a0(-325283891)
    // Each parameter without caller-supplied bits in its slot is passed to impl.g, impl.h or
    // impl.i, and the slot gets 4 when that call returns true and 2 otherwise; modifier uses bits
    // 1–3, state 4–6, visible 7–9 and onExpandToggle 10–12.
    var dirty = if ((changed and 0xe) == 0) (if (impl.g(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (impl.g(state)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (impl.h(visible)) 256 else 128)
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (impl.i(onExpandToggle)) 2048 else 1024)
    }
    // The mask 0x16db keeps bit 0, the 2-bit of every slot and the top bit of every slot; equality
    // with 1170 (bits 1, 4, 7 and 10) requires all four slots to show 2 with nothing above and bit
    // 0 clear, and impl.G() must also return true.
    if ((dirty and 0x16db) == 1170 && impl.G()) {
        impl.S()
    } else {
        val columnModifier = androidx.compose.foundation.layout.c_2.t(androidx.compose.foundation.layout.c_2.d(modifier, 1.0f))
        impl.Z(-483455358)
        val measurePolicy = G.B_2.a(G.p_2.c, m0.b_2.I, impl)
        impl.Z(-1323940314)
        val compositeKeyHash = impl.P_3
        val localMap = impl.o()
        val factory = H0.i_2.b
        val skippableContent = F0.Z_2.k(columnModifier)
        impl.c0()
        if (impl.O) {
            impl.n(factory)
        } else {
            impl.o0()
        }
        a0.r.X(impl, measurePolicy, H0.i_2.f)
        a0.r.X(impl, localMap, H0.i_2.e)
        val setCompositeKeyHash = H0.i_2.i
        if (impl.O || impl.O() != compositeKeyHash) {
            w0.K_2.k(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash)
        }
        P.L_2.r(0, skippableContent, a0.v0_2(impl), impl, 2058660585)
        val columnScope = G.D_2.a
        val defaultModifier = m0.n_2.a
        val horizontalPadding = 16f
        val titleModifier = androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.layout.a_2.m(defaultModifier, horizontalPadding, 0.0f, 2), 0.0f, 8f, 0.0f, 0.0f, 13)
        val titleContent = i0.f_2.b(impl, 1239612699, Ad.d_2(state, 24))
        androidx.compose.animation.a_2.b(columnScope, state.c, titleModifier, null, null, null, titleContent, impl, 1573254, 28)
        bf.j_2.v(8f, impl, 6)
        // In the flags, visible's slot (0x380) is shifted right three bits to 0x70, the second
        // argument, and onExpandToggle's slot (0x1c00) is shifted left three bits to 0xe000, the
        // fifth argument, so the callee reads their bits in its own positions.
        Cb.s_2.a(
            androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.c_2.d(defaultModifier, 1.0f), horizontalPadding, 0.0f, 2),
            visible,
            Q6.d_2.M(impl, 2131952845),
            null,
            onExpandToggle,
            impl,
            ((dirty shr 3) and 0x70) or 6 or ((dirty shl 3) and 0xe000),
            8,
        )
        bf.j_2.v(8f, impl, 6)
        impl.u(false)
        impl.u(true)
        impl.u(false)
        impl.u(false)
    }
    val scope = impl.y()
    if (scope != null) {
        scope.d = Ge.i_2(modifier, state, visible, onExpandToggle, changed, 4)
    }
}
/**
 * Shows pagingItems in a list driven by listState, with each row produced by itemContent through a
 * C3.a_2; defaults bit 4 replaces listState with the value from H.H_2.a(impl).
 */
public fun PagedItemsList(
    modifier: Modifier,
    pagingItems: C3.d_2,
    listState: H.E_2,
    itemContent: Function3<*, *, *, *>,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val impl = composer as a0.o_2
    impl.a0(-1370111438)
    // Slot 0 is forced to 6 (both low bits set), so modifier is never passed to impl.g here.
    var dirty = changed or 6
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (impl.g(pagingItems)) 32 else 16)
    }
    var listState1 = listState
    if ((changed and 0x380) == 0) {
        // When defaults bit 4 is set, listState's slot gets 128 without asking impl.g, because the
        // passed value is about to be replaced.
        dirty = dirty or (if ((defaults and 4) == 0 && impl.g(listState)) 256 else 128)
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (impl.i(itemContent)) 2048 else 1024)
    }
    val modifier1: Modifier
    if ((dirty and 0x16db) == 1170 && impl.G()) {
        impl.S()
        modifier1 = modifier
    } else {
        impl.U()
        // The passed modifier is kept only when changed bit 0 is set and impl.E() is false;
        // otherwise m0.n_2.a is used and the caller's modifier is not applied.
        if ((changed and 1) != 0 && !impl.E()) {
            impl.S()
            if ((defaults and 4) != 0) {
                dirty = dirty and 0x380.inv()
            }
            modifier1 = modifier
        } else {
            modifier1 = m0.n_2.a
            if ((defaults and 4) != 0) {
                listState1 = H.H_2.a(impl)
                dirty = dirty and 0x380.inv()
            }
        }
        impl.v()
        // listState's slot (0x380) shifted right three bits becomes 0x70, the slot of the second
        // argument where the list state is passed.
        H.l.a(
            modifier1.d(androidx.compose.foundation.layout.c_2.c),
            listState1,
            androidx.compose.foundation.layout.a_2.c(16f, 0.0f, 0.0f, 0.0f, 14),
            false,
            null,
            null,
            null,
            false,
            C3.a_2(pagingItems, itemContent),
            impl,
            ((dirty shr 3) and 0x70) or 0x180,
            248,
        )
    }
    val scope = impl.y()
    if (scope != null) {
        scope.d = I9.k_2(modifier1, pagingItems, listState1, itemContent, changed, defaults)
    }
}
/**
 * Keeps a remembered S.R0_2 holding the last selected tab and one S.Q0_2 entry per tab key,
 * rebuilds the entries when the selection changes, and then lays out every entry in a box, each
 * wrapped in content.
 */
public fun TabContent(
    selectedTab: S.g2_2,
    modifier: Modifier,
    content: Function3<*, *, *, *>,
    composer: Composer,
    changed: Int,
) {
    val impl = composer as a0.o_2
    impl.a0(2036134589)
    var dirty = if ((changed and 0xe) == 0) (if (impl.g(selectedTab)) 4 else 2) or changed else changed
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (impl.g(modifier)) 32 else 16)
    }
    // Three slots here, so mask 0x2db and value 146 (bits 1, 4 and 7) require selectedTab,
    // modifier and content all to show 2 before impl.S() is taken.
    if (((if ((changed and 0x380) == 0) dirty or (if (impl.i(content)) 256 else 128) else dirty) and 0x2db) == 146 && impl.G()) {
        impl.S()
    } else {
        impl.Z(-492369756)
        var cached: Any? = impl.O()
        // The tracker is created only when impl.O() yields a0.k_2.a; its first key is a fresh
        // Any(), which equals no tab, so the first pass always rebuilds the entries.
        if (cached === a0.k_2.a) {
            val newState = S.R0_2()
            cached = newState
            newState.a = Any()
            newState.b = ArrayList<Any?>()
            impl.l0(cached)
        }
        impl.u(false)
        val tabState = cached as S.R0_2
        val sameTab = selectedTab == tabState.a
        val items = tabState.b
        // Keys from earlier selections are kept and the new key is added once if missing, so the
        // entry list only grows: after selecting tabs A, B and then A again, both A and B still
        // have entries.
        if (!sameTab) {
            tabState.a = selectedTab
            val keys = ArrayList<Any?>(items.size)
            val itemCount = items.size
            for (index in 0 until itemCount) {
                keys.add((items[index] as S.Q0_2).a)
            }
            val allKeys = Ih.o_2.c1(keys)
            if (!allKeys.contains(selectedTab)) {
                allKeys.add(selectedTab)
            }
            // items is cleared only after its keys were copied out, since the rebuild reads the
            // old keys first.
            items.clear()
            val sortedKeys = bh.u0_2.r(allKeys)
            val keyCount = sortedKeys.size
            for (index in 0 until keyCount) {
                val key = sortedKeys[index] as S.g2_2
                // Each entry's lambda captures the key, the current selection, the full key list
                // and the tracker, so it sees the selection at rebuild time.
                items.add(S.Q0_2(key, i0.f_2.b(impl, 1471040642, J.F_2(key, selectedTab, allKeys, tabState, 3))))
            }
        }
        impl.Z(733328855)
        val measurePolicy = G.u_2.c(m0.b_2.e, false, impl)
        impl.Z(-1323940314)
        val compositeKeyHash = impl.P_3
        val localMap = impl.o()
        val factory = H0.i_2.b
        val skippableContent = F0.Z_2.k(modifier)
        impl.c0()
        if (impl.O) {
            impl.n(factory)
        } else {
            impl.o0()
        }
        a0.r.X(impl, measurePolicy, H0.i_2.f)
        a0.r.X(impl, localMap, H0.i_2.e)
        val setCompositeKeyHash = H0.i_2.i
        if (impl.O || impl.O() != compositeKeyHash) {
            w0.K_2.k(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash)
        }
        P.L_2.r(0, skippableContent, a0.v0_2(impl), impl, 2058660585)
        tabState.c = a0.r.H(impl)
        impl.Z(-1656513092)
        val size = items.size
        // Each entry is bracketed by impl.W with its key and a matching impl.u(false), so the key
        // is attached to that entry's calls rather than to its position.
        for (index in 0 until size) {
            val item = items[index] as S.Q0_2
            val key = item.a
            impl.W(-208579669, key)
            val itemContent = i0.f_2.b(impl, 2041982076, A3.l(content, 19, key))
            item.b.invoke(itemContent, impl, 6)
            impl.u(false)
        }
        w0.K_2.n(impl, false, false, true, false)
        impl.u(false)
    }
    val scope = impl.y()
    if (scope != null) {
        scope.d = Qd.h_2(selectedTab, modifier, content, changed, 5)
    }
}
/**
 * Remembers a graph builder made from id, type, toolbarTitle and onBackClick, and passes it to
 * S7.b_2.d with navController and a fixed route string, always using m0.n_2.a as the modifier.
 */
public fun GalleryScreen(
    modifier: Modifier,
    id: String,
    type: String,
    toolbarTitle: String,
    navController: z3.D_2,
    route: String,
    onBackClick: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    val impl = composer as a0.o_2
    impl.a0(1564575931)
    val defaultModifier = m0.n_2.a
    // Clearing bits 0x70000 drops route's slot; only the modifier bits are forwarded later.
    val dirty = changed and 0x70000.inv()
    impl.Z(1037341104)
    // Non-short-circuit "or" keeps every changed() call of the original
    val invalid = (((changed and 0x70) xor 0x30) > 32 && impl.g(id) || (changed and 0x30) == 32) or
        (((changed and 0x380) xor 0x180) > 256 && impl.g(type) || (changed and 0x180) == 256) or
        (((changed and 0x1c00) xor 0xc00) > 2048 && impl.g(toolbarTitle) || (changed and 0xc00) == 2048) or
        (((changed and 0x380000) xor 0x180000) > 1048576 && impl.g(onBackClick) || (changed and 0x180000) == 1048576)
    var cached: Any? = impl.O()
    // The builder is rebuilt when any of the four values changed or nothing is stored yet;
    // otherwise the stored builder is reused.
    if (invalid || cached === a0.k_2.a) {
        val builder = Bc.b_2(id, type, toolbarTitle, onBackClick, 0)
        impl.l0(builder)
        cached = builder
    }
    val graphBuilder = cached as Function1<*, *>
    impl.u(false)
    // (dirty shl 6) and 0x380 moves the modifier slot (bits 1–3) to bits 7–9, the third argument's
    // slot, where the modifier is passed.
    S7.b_2.d(navController, "gallery_screen_route/{id}/{type}/toolbar_title", defaultModifier, null, null, null, null, null, null, graphBuilder, impl, 8 or ((dirty shl 6) and 0x380), 504)
    val scope = impl.y()
    if (scope != null) {
        scope.d = Bc.c_2(changed, 0, defaultModifier, id, type, toolbarTitle, "gallery_screen_route/{id}/{type}/toolbar_title", onBackClick, navController)
    }
}
/**
 * Creates an effect bound to the selected index, the tab callback and both pager and list states,
 * and passes selectedTab as the key to a0.r.e.
 */
public fun FilterChips(
    pagerState: L.E_2,
    listState: H.E_2,
    selectedTab: Int,
    onTabSelected: Function1<*, *>,
    composer: Composer,
    changed: Int,
) {
    val impl = composer as a0.o_2
    impl.a0(-1121124456)
    var dirty = if ((changed and 0xe) == 0) (if (impl.g(pagerState)) 4 else 2) or changed else changed
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (impl.g(listState)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (impl.e(selectedTab)) 256 else 128)
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (impl.i(onTabSelected)) 2048 else 1024)
    }
    if ((dirty and 0x16db) == 1170 && impl.G()) {
        impl.S()
    } else {
        impl.Z(-499969448)
        // Any slot showing its changed value (4 for pagerState, 32, 256 or 2048 for the others)
        // forces a new Wc.j_2; a caller-supplied 3072 for onTabSelected equals neither value, so
        // that parameter then never triggers a rebuild.
        val invalid = ((dirty and 0x70) == 32) or ((dirty and 0x380) == 256) or ((dirty and 0x1c00) == 2048) or ((dirty and 0xe) == 4)
        var cached: Any? = impl.O()
        if (invalid || cached === a0.k_2.a) {
            cached = Wc.j_2(selectedTab, onTabSelected, listState, pagerState, null)
            impl.l0(cached)
        }
        val effect = cached as Function2<*, *, *>
        impl.u(false)
        a0.r.e(impl, selectedTab, effect)
    }
    val scope = impl.y()
    if (scope != null) {
        scope.d = A.d_2(pagerState, listState, selectedTab, onTabSelected, changed, 10)
    }
}
/**
 * Lays out a 56 dp box with a background, and inside it a 40 dp full-width constraint layout whose
 * content gets the description, the dropdown text, the expanded flag and the click handler.
 */
public fun DropDownField(
    modifier: Modifier,
    descriptionText: String,
    dropDownText: String,
    expanded: Boolean,
    onClick: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    val impl = composer as a0.o_2
    impl.a0(-1267021051)
    var dirty = changed or 6
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (impl.g(descriptionText)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (impl.g(dropDownText)) 256 else 128)
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (impl.h(expanded)) 2048 else 1024)
    }
    // onClick takes the fifth slot, bits 13–15, so it is tested against 0xe000 and marked with
    // 16384 or 8192.
    val dirty2 = if ((0xe000 and changed) == 0) dirty or (if (impl.i(onClick)) 16384 else 8192) else dirty
    val modifier1: Modifier
    // Five slots: mask 0xb6db and 9362 (bits 1, 4, 7, 10 and 13) require each slot to show 2
    // before impl.S() runs.
    if ((0xb6db and dirty2) == 9362 && impl.G()) {
        impl.S()
        modifier1 = modifier
    } else {
        val defaultModifier = m0.n_2.a
        // The box is built from m0.n_2.a, not from the modifier parameter, and modifier1 is set to
        // that default for the stored holder.
        val boxModifier = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.f(defaultModifier, 56f), Cb.u_2.a(impl), s0.Q_2.a)
        impl.Z(733328855)
        val measurePolicy = G.u_2.c(m0.b_2.e, false, impl)
        impl.Z(-1323940314)
        val compositeKeyHash = impl.P_3
        val localMap = impl.o()
        val factory = H0.i_2.b
        val skippableContent = F0.Z_2.k(boxModifier)
        impl.c0()
        if (impl.O) {
            impl.n(factory)
        } else {
            impl.o0()
        }
        a0.r.X(impl, measurePolicy, H0.i_2.f)
        a0.r.X(impl, localMap, H0.i_2.e)
        val setCompositeKeyHash = H0.i_2.i
        if (impl.O || impl.O() != compositeKeyHash) {
            w0.K_2.k(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash)
        }
        P.L_2.r(0, skippableContent, a0.v0_2(impl), impl, 2058660585)
        val layoutModifier = androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.d(defaultModifier, 1.0f), 40f)
        impl.Z(-270267587)
        impl.Z(-3687241)
        val rememberedMeasurer = impl.O()
        val empty = a0.k_2.a
        // The measurer, the layout scope and the Boolean state are each created only when impl.O()
        // yields a0.k_2.a; otherwise the stored object is cast and reused.
        val measurerValue = if (rememberedMeasurer === empty) io.intercom.android.sdk.activities.a_2.f(impl) else rememberedMeasurer
        impl.u(false)
        val measurer = measurerValue as i1.t_2
        impl.Z(-3687241)
        val rememberedScope = impl.O()
        val scopeValue = if (rememberedScope === empty) io.intercom.android.sdk.activities.a_2.e(impl) else rememberedScope
        impl.u(false)
        val layoutScope = scopeValue as i1.p_2
        impl.Z(-3687241)
        var remembered: Any? = impl.O()
        if (remembered === empty) {
            remembered = a0.r.O(false, a0.P_2.A)
            impl.l0(remembered)
        }
        impl.u(false)
        // bh.f0_2.f0 returns a pair whose e is the measure policy passed to F0.Z_2.a and whose x
        // is the callback handed to the content lambda.
        val policyPair = bh.f0_2.f0(layoutScope, remembered as a0.W_2, measurer, impl)
        val constraintPolicy = policyPair.e as F0.J_2
        val onHelpersChanged = policyPair.x as Function0<*>
        F0.Z_2.a(
            N0.l.a(layoutModifier, false, Ad.b_2(measurer, 7)),
            i0.f_2.b(impl, -819894182, Cb.D_2(layoutScope, onHelpersChanged, descriptionText, dirty2, onClick, dropDownText, expanded)),
            constraintPolicy,
            impl,
            48,
        )
        w0.K_2.n(impl, false, false, true, false)
        impl.u(false)
        modifier1 = defaultModifier
    }
    val scope = impl.y()
    if (scope != null) {
        scope.d = B9.l(modifier1, descriptionText, dropDownText, expanded, onClick, changed)
    }
}
public fun ImageHeader(data: Ag.b_2, composer: Composer, changed: Int) {
    val impl = composer as a0.o_2
    impl.a0(-1713249349)
    if (((if ((changed and 0xe) == 0) (if (impl.g(data)) 4 else 2) or changed else changed) and 0xb) == 2 && impl.G()) {
        impl.S()
    } else {
        val horizontalPadding = Li.l.A(impl, 2131166180)
        val item = (data.z as Ag.u_2).a
        Q6.d_2.p(
            item,
            (impl.l(I0.U.b) as Context).resources,
            true,
            true,
            androidx.compose.foundation.layout.a_2.m(m0.n_2.a, horizontalPadding, 0.0f, 2),
            null,
            i0.f_2.b(impl, 788393326, Ag.w_2(item, 0, data)),
            impl,
            1576392,
            32,
        )
    }
    val scope = impl.y()
    if (scope != null) {
        scope.d = A3.o_2(data, changed, 1)
    }
}
/**
 * Obtains or receives the view model, ties orderFunction and selectedMenuId to it through keyed
 * effects, reads its filter and UI state, and builds the callback bundle that FilterBarLayout
 * uses.
 */
public fun FilterBar(
    modifier: Modifier,
    model: MenuDetailsViewModel,
    orderFunction: Ca.j_2,
    selectedMenuId: String,
    onSelectMenu: Function1<*, *>,
    onSelectOrderFunction: Function2<*, *, *>,
    composer: Composer,
    changed: Int,
) {
    val impl = composer as a0.o_2
    impl.a0(-933861894)
    // 0x16 sets both low bits of slot 0 and the 2-bit of slot 1, so modifier and model are never
    // passed to impl.g.
    var dirty = changed or 0x16
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (impl.g(orderFunction)) 256 else 128)
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (impl.g(selectedMenuId)) 2048 else 1024)
    }
    if ((0xe000 and changed) == 0) {
        dirty = dirty or (if (impl.i(onSelectMenu)) 16384 else 8192)
    }
    if ((0x70000 and changed) == 0) {
        dirty = dirty or (if (impl.i(onSelectOrderFunction)) 131072 else 65536)
    }
    val modifier1: Modifier
    val model1: MenuDetailsViewModel
    // Six slots: mask 0x5b6db and 74898 (bits 1, 4, 7, 10, 13 and 16) require every slot to show
    // 2.
    if ((0x5b6db and dirty) == 74898 && impl.G()) {
        impl.S()
        modifier1 = modifier
        model1 = model
    } else {
        impl.U()
        val dirty2: Int
        if ((changed and 1) != 0 && !impl.E()) {
            impl.S()
            modifier1 = modifier
            dirty2 = dirty and 0x70.inv()
            model1 = model
        } else {
            // On this path the modifier always becomes m0.n_2.a, and the view model comes from the
            // current view model store owner through bh.t0_2.H; a missing owner throws
            // IllegalStateException.
            modifier1 = m0.n_2.a
            impl.Z(1890788296)
            val owner = s2.b_2.a(impl)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val factory = bf.e_2.r(owner, impl)
            impl.Z(1729797275)
            // Owners of type androidx.lifecycle.t_2 supply their own creation extras; any other
            // owner gets r2.a_2.b.
            val extras = if (owner is androidx.lifecycle.t_2) owner.defaultViewModelCreationExtras else r2.a_2.b
            val viewModel = bh.t0_2.H(MenuDetailsViewModel::class.java, owner, null, factory, extras, impl)
            impl.u(false)
            impl.u(false)
            model1 = viewModel as MenuDetailsViewModel
            dirty2 = dirty and 0x70.inv()
        }
        impl.v()
        val context = impl.l(I0.U.b) as Context
        val uiState = bh.f0_2.v(model1.t, null, impl, 7)
        // Each effect is keyed by the value it applies, so the model receives a new order function
        // or menu id only when that key differs.
        a0.r.e(impl, orderFunction, Wc.k_2(orderFunction, model1, null))
        a0.r.e(impl, selectedMenuId, Wc.l(selectedMenuId, model1, null))
        val filters = bh.f0_2.v(model1.s, null, impl, 7).value as Zc.a_2
        val enabled = model1.e()
        val toolbarActions = ad.t_2(A3.A_2(context, 13), 6)
        val menuActions = ad.q_2(Wc.m(onSelectMenu, 0, model1), Wc.m(onSelectOrderFunction, 1, model1), 1)
        val shareActions = ad.h_2(V0.k_2(context, 4, model1))
        // Groups the toolbar, menu and share actions with three more model and context callbacks
        // into one Wc.g_2, which FilterBarLayout forwards to its content.
        val callbacks = Wc.g_2(toolbarActions, menuActions, shareActions, Wc.n_2(model1, 0), Wc.m(context, 2, model1), Wc.n_2(model1, 1))
        FilterBarLayout(modifier1, enabled, filters, uiState.value as Wc.v_2, callbacks, impl, (dirty2 and 0xe) or 0x1200, 0)
    }
    val scope = impl.y()
    if (scope != null) {
        scope.d = F4.n_2(modifier1, model1, orderFunction, selectedMenuId, onSelectMenu, onSelectOrderFunction, changed, 3)
    }
}
/**
 * Holds the filter bar's local state, pages through uiState's tabs with a pager, and lays out the
 * search, tabs and menu in a constraint layout whose content lambda receives every remembered
 * state.
 */
public fun FilterBarLayout(
    modifier: Modifier,
    enabled: Boolean,
    filters: Zc.a_2,
    uiState: Wc.v_2,
    callbacks: Wc.g_2,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val impl = composer as a0.o_2
    impl.a0(845604710)
    val modifierDefault = defaults and 1
    var dirty: Int
    var modifier1: Modifier
    // Defaults bit 1 marks modifier's slot with 6 and skips impl.g, since the default is
    // substituted further down.
    if (modifierDefault != 0) {
        dirty = changed or 6
        modifier1 = modifier
    } else if ((changed and 0xe) == 0) {
        modifier1 = modifier
        dirty = changed or (if (impl.g(modifier)) 4 else 2)
    } else {
        modifier1 = modifier
        dirty = changed
    }
    val enabledDefault = defaults and 2
    if (enabledDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (impl.h(enabled)) 32 else 16)
    }
    val filtersDefault = defaults and 4
    // filters is never passed to impl.g; its slot gets 128 only when defaults bit 4 is set.
    if (filtersDefault != 0) {
        dirty = dirty or 0x80
    }
    var callbacks1 = callbacks
    if ((changed and 0xe000) == 0) {
        dirty = dirty or (if ((defaults and 0x10) == 0 && impl.g(callbacks)) 16384 else 8192)
    }
    var enabled1 = enabled
    val filters1: Zc.a_2
    // Skipping needs defaults bits 4 and 8 both set and all five slots showing 2; uiState's slot
    // is never filled here, so the 1024 bit for it must already arrive in changed.
    if ((defaults and 0xc) == 12 && (dirty and 0xb6db) == 9362 && impl.G()) {
        impl.S()
        filters1 = filters
    } else {
        impl.U()
        if ((changed and 1) != 0 && !impl.E()) {
            impl.S()
            filters1 = filters
        } else {
            // Defaults bits 1, 2, 4 and 16 replace modifier, enabled (with false), filters (with a
            // new Zc.a_2) and callbacks (with a Wc.g_2 built from empty actions).
            if (modifierDefault != 0) {
                modifier1 = m0.n_2.a
            }
            if (enabledDefault != 0) {
                enabled1 = false
            }
            filters1 = if (filtersDefault != 0) Zc.a_2() else filters
            if ((defaults and 0x10) != 0) {
                callbacks1 = Wc.g_2(ad.t_2(null, 7), ad.q_2(null, null, 7), ad.h_2(), Wc.e_2.x, Wc.f_2.e, Wc.e_2.y)
            }
        }
        impl.v()
        val pagerState = L.I_2.a(0, Qc.l(uiState, 25), impl, 3)
        // The effect key is the pager's current page from pagerState.u, so the effect is
        // re-created when the page changes.
        a0.r.e(impl, (pagerState.u.value as Number).toInt(), Wc.p_2(uiState, pagerState, callbacks1, null))
        val listState = H.H_2.a(impl)
        impl.Z(838509181)
        var cached: Any? = impl.O()
        val empty = a0.k_2.a
        val policy = a0.P_2.A
        if (cached === empty) {
            // autoScrollEnabled starts true and is created only once; the callback from D.F0_2
            // built below receives it.
            cached = a0.r.O(true, policy)
            impl.l0(cached)
        }
        val autoScrollEnabled = cached as a0.W_2
        impl.u(false)
        val selectedTab = uiState.f
        impl.Z(838516662)
        var cachedCallback: Any? = impl.O()
        if (cachedCallback === empty) {
            cachedCallback = D.F0_2(autoScrollEnabled, 7)
            impl.l0(cachedCallback)
        }
        val onTabSelected = cachedCallback as Function1<*, *>
        impl.u(false)
        // 3072 fills onTabSelected's slot with both bits 1024 and 2048, so FilterChips does not
        // pass that callback to impl.i.
        FilterChips(pagerState, listState, selectedTab, onTabSelected, impl, 3072)
        val tabs = uiState.e as Collection<*>?
        val alpha = y.h_2.b(if (tabs != null && !tabs.isEmpty()) 1.0f else 0.0f, null, "filter-bar-alpha", null, impl, 3072, 22)
        impl.Z(838524094)
        var cachedSearchActive: Any? = impl.O()
        if (cachedSearchActive === empty) {
            // The remembered states start as follows: search inactive, tabs shown, query empty and
            // menu collapsed.
            cachedSearchActive = a0.r.O(false, policy)
            impl.l0(cachedSearchActive)
        }
        val searchActive = cachedSearchActive as a0.W_2
        var cachedShowTabs: Any? = a0.q_2.k(impl, false, 838526525)
        if (cachedShowTabs === empty) {
            cachedShowTabs = a0.r.O(true, policy)
            impl.l0(cachedShowTabs)
        }
        val showTabs = cachedShowTabs as a0.W_2
        var cachedFocusRequester: Any? = a0.q_2.k(impl, false, 838528813)
        if (cachedFocusRequester === empty) {
            cachedFocusRequester = q0.n_2()
            impl.l0(cachedFocusRequester)
        }
        val focusRequester = cachedFocusRequester as q0.n_2
        impl.u(false)
        val searchKey = booleanValue(searchActive)
        impl.Z(838530986)
        var cachedFocusEffect: Any? = impl.O()
        if (cachedFocusEffect === empty) {
            cachedFocusEffect = Wc.q_2(focusRequester, searchActive, null)
            impl.l0(cachedFocusEffect)
        }
        val focusEffect = cachedFocusEffect as Function2<*, *, *>
        impl.u(false)
        // The focus effect is keyed by whether search is active, so it is re-created each time
        // search turns on or off.
        a0.r.e(impl, searchKey, focusEffect)
        impl.Z(838534587)
        var cachedQuery: Any? = impl.O()
        if (cachedQuery === empty) {
            cachedQuery = a0.r.O("", policy)
            impl.l0(cachedQuery)
        }
        val searchQuery = cachedQuery as a0.W_2
        var cachedMenuExpanded: Any? = a0.q_2.k(impl, false, 838537118)
        if (cachedMenuExpanded === empty) {
            cachedMenuExpanded = a0.r.O(false, policy)
            impl.l0(cachedMenuExpanded)
        }
        val menuExpanded = cachedMenuExpanded as a0.W_2
        impl.u(false)
        val searchActiveValue = searchActive.value as Boolean
        val queryValue = searchQuery.value as String
        impl.Z(838540219)
        var cachedSearchEffect: Any? = impl.O()
        if (cachedSearchEffect === empty) {
            cachedSearchEffect = Wc.r(searchActive, searchQuery, showTabs, null)
            impl.l0(cachedSearchEffect)
        }
        val searchEffect = cachedSearchEffect as Function2<*, *, *>
        impl.u(false)
        // The search effect receives both the active flag and the query as keys, so editing the
        // text or toggling search re-creates it.
        a0.r.g(searchActiveValue, queryValue, searchEffect, impl)
        val rememberedScope = y.j_2.b(impl, 773894976, -492369756)
        val scopeHolder = if (rememberedScope === empty) E3.a_2.g(a0.r.A(impl), impl) else rememberedScope
        impl.u(false)
        val coroutineScope = (scopeHolder as a0.y_2).e
        impl.u(false)
        val layoutModifier = G.f_2.m(androidx.compose.foundation.a_2.b(modifier1.d(androidx.compose.foundation.layout.c_2.c), Cb.u_2.a(impl), s0.Q_2.a))
        impl.Z(-270267587)
        impl.Z(-3687241)
        val rememberedMeasurer = impl.O()
        val measurerValue = if (rememberedMeasurer === empty) io.intercom.android.sdk.activities.a_2.f(impl) else rememberedMeasurer
        impl.u(false)
        val measurer = measurerValue as i1.t_2
        impl.Z(-3687241)
        val rememberedLayoutScope = impl.O()
        val layoutScopeValue = if (rememberedLayoutScope === empty) io.intercom.android.sdk.activities.a_2.e(impl) else rememberedLayoutScope
        impl.u(false)
        val layoutScope = layoutScopeValue as i1.p_2
        impl.Z(-3687241)
        var remembered: Any? = impl.O()
        if (remembered === empty) {
            remembered = a0.r.O(false, policy)
            impl.l0(remembered)
        }
        impl.u(false)
        val policyPair = bh.f0_2.f0(layoutScope, remembered as a0.W_2, measurer, impl)
        val constraintPolicy = policyPair.e as F0.J_2
        val onHelpersChanged = policyPair.x as Function0<*>
        F0.Z_2.a(
            N0.l.a(layoutModifier, false, Jd.q_2(measurer, 28)),
            i0.f_2.b(
                impl,
                -819894182,
                Wc.o_2(layoutScope, onHelpersChanged, uiState, callbacks1, searchActive, focusRequester, searchQuery, coroutineScope, listState, alpha, filters1, showTabs, autoScrollEnabled, menuExpanded, pagerState, enabled1),
            ),
            constraintPolicy,
            impl,
            48,
        )
        impl.u(false)
    }
    val scope = impl.y()
    if (scope != null) {
        scope.d = Cb.m(modifier1, enabled1, filters1, uiState, callbacks1, changed, defaults, 4)
    }
}
/**
 * Casts the state's value to Boolean; a state holding anything else fails with ClassCastException.
 */
public fun booleanValue(state: a0.W_2): Boolean {
    return state.value as Boolean
}
/**
 * Lays out item in a full-width constraint layout with start and end spacing; defaults bits 4 and
 * 8 set each spacing to 0f.
 */
public fun SpacedBox(
    modifier: Modifier,
    item: I9.h_2,
    spacingStart: Float,
    spacingEnd: Float,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val impl = composer as a0.o_2
    impl.a0(1298984721)
    var dirty = if ((changed and 0xe) == 0) (if (impl.g(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (impl.g(item)) 32 else 16)
    }
    val startDefault = defaults and 4
    // A defaulted spacing gets both low bits in its slot (0x180 or 0xc00), so impl.d is not called
    // for it.
    if (startDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (impl.d(spacingStart)) 256 else 128)
    }
    val endDefault = defaults and 8
    if (endDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (impl.d(spacingEnd)) 2048 else 1024)
    }
    var spacingStart1 = spacingStart
    var spacingEnd1 = spacingEnd
    if ((dirty and 0x16db) == 1170 && impl.G()) {
        impl.S()
    } else {
        // The defaults are applied only when drawing, so a skipped call keeps the passed spacing
        // values, and the stored holder receives whichever values were used.
        if (startDefault != 0) {
            spacingStart1 = 0f
        }
        if (endDefault != 0) {
            spacingEnd1 = 0f
        }
        val layoutModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
        impl.Z(-270267587)
        impl.Z(-3687241)
        val rememberedMeasurer = impl.O()
        val empty = a0.k_2.a
        val measurerValue = if (rememberedMeasurer === empty) io.intercom.android.sdk.activities.a_2.f(impl) else rememberedMeasurer
        impl.u(false)
        val measurer = measurerValue as i1.t_2
        impl.Z(-3687241)
        val rememberedScope = impl.O()
        val scopeValue = if (rememberedScope === empty) io.intercom.android.sdk.activities.a_2.e(impl) else rememberedScope
        impl.u(false)
        val layoutScope = scopeValue as i1.p_2
        impl.Z(-3687241)
        var remembered: Any? = impl.O()
        if (remembered === empty) {
            remembered = a0.r.O(false, a0.P_2.A)
            impl.l0(remembered)
        }
        impl.u(false)
        val policyPair = bh.f0_2.f0(layoutScope, remembered as a0.W_2, measurer, impl)
        val constraintPolicy = policyPair.e as F0.J_2
        val onHelpersChanged = policyPair.x as Function0<*>
        F0.Z_2.a(
            N0.l.a(layoutModifier, false, Ad.b_2(measurer, 23)),
            i0.f_2.b(impl, -819894182, I9.e_2(layoutScope, onHelpersChanged, spacingStart1, item, spacingEnd1)),
            constraintPolicy,
            impl,
            48,
        )
        impl.u(false)
    }
    val scope = impl.y()
    if (scope != null) {
        scope.d = I9.d_2(modifier, item, spacingStart1, spacingEnd1, changed, defaults)
    }
}
/**
 * Draws a map with settings, style and padding, remembers a selected-marker state and a marker
 * icon, and passes the markers, both states, the icon and the click handler to the content lambda.
 */
public fun ProductCarousel(
    modifier: Modifier,
    context: Context,
    mapSettings: Qc.v_2,
    mapStyle: Qc.u_2,
    cameraPositionState: c9.j_2,
    markerState: c9.n0_2,
    markers: List<*>,
    markerShape: Qc.a_2,
    contentPadding: G.g0_2,
    onMapLoaded: (() -> Unit)?,
    onMarkerClick: Function2<*, *, *>?,
    composer: Composer,
    changed: Int,
    changed1: Int,
    defaults: Int,
) {
    val impl = composer as a0.o_2
    impl.a0(1341658882)
    // 0x10 puts the 2-bit in context's slot without asking impl.g; the slot is cleared again
    // below.
    var dirty = (if ((changed and 0xe) == 0) (if (impl.g(modifier)) 4 else 2) or changed else changed) or 0x10
    var mapSettings1 = mapSettings
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if ((defaults and 4) == 0 && impl.g(mapSettings)) 256 else 128)
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (impl.g(mapStyle)) 2048 else 1024)
    }
    if ((0xe000 and changed) == 0) {
        dirty = dirty or (if (impl.g(cameraPositionState)) 16384 else 8192)
    }
    if ((changed and 0x70000) == 0) {
        dirty = dirty or (if (impl.g(markerState)) 131072 else 65536)
    }
    val shapeDefault = 0x80 and defaults
    var markerShape1 = markerShape
    if (shapeDefault != 0) {
        // A defaulted marker shape puts both low bits (0xc00000) in its slot, so impl.g is skipped
        // for it.
        dirty = dirty or 0xc00000
    } else if ((0x1c00000 and changed) == 0) {
        dirty = dirty or (if (impl.g(markerShape)) 8388608 else 4194304)
    }
    if ((0xe000000 and changed) == 0) {
        dirty = dirty or (if (impl.g(contentPadding)) 67108864 else 33554432)
    }
    val onMapLoadedDefault = defaults and 0x200
    var onMapLoaded1 = onMapLoaded
    if (onMapLoadedDefault != 0) {
        dirty = dirty or 0x30000000
    } else if ((changed and 0x70000000) == 0) {
        dirty = dirty or (if (impl.i(onMapLoaded)) 536870912 else 268435456)
    }
    impl.U()
    var dirty2: Int
    val onMarkerClick1: Function2<*, *, *>?
    val context1: Context
    // The passed context and click handler are kept only when changed bit 0 is set and impl.E() is
    // false; otherwise the context comes from impl.l(I0.U.b) and onMarkerClick1 becomes null.
    if ((changed and 1) != 0 && !impl.E()) {
        impl.S()
        dirty2 = dirty and 0x70.inv()
        if ((4 and defaults) != 0) {
            // 0x3f0 covers the slots of both context and mapSettings, so both are cleared when
            // mapSettings is defaulted.
            dirty2 = dirty and 0x3f0.inv()
        }
        context1 = context
        onMarkerClick1 = onMarkerClick
    } else {
        context1 = impl.l(I0.U.b) as Context
        dirty2 = dirty and 0x70.inv()
        if ((4 and defaults) != 0) {
            mapSettings1 = Qc.v_2(false, false, false, false, false, 1023)
            dirty2 = dirty and 0x3f0.inv()
        }
        markerShape1 = if (shapeDefault != 0) Qc.a_2.Round else markerShape1
        onMapLoaded1 = if (onMapLoadedDefault != 0) null else onMapLoaded1
        onMarkerClick1 = null
    }
    impl.v()
    impl.Z(-1460934840)
    var cachedSelection: Any? = impl.O()
    val empty = a0.k_2.a
    if (cachedSelection === empty) {
        cachedSelection = a0.r.O(null, a0.P_2.A)
        impl.l0(cachedSelection)
    }
    val selectedMarker = cachedSelection as a0.W_2
    var cachedIcon: Any? = a0.q_2.k(impl, false, -1460930508)
    // The icon is inflated, measured and converted only when no stored icon exists, so the layout
    // inflation and the factory call happen once per stored value.
    if (cachedIcon === empty) {
        // Render the marker layout once into a bitmap descriptor
        val view = LayoutInflater.from(context1).inflate(2131558683, null)
        // A measure spec of 0 for both axes is the unspecified mode, so the view reports its
        // natural size, which becomes the bitmap size.
        view.measure(0, 0)
        cachedIcon = toBitmapDescriptor(z9.a_2.b0(view, view.measuredWidth, view.measuredHeight))
        impl.l0(cachedIcon)
    }
    val markerIcon = cachedIcon as R6.b_2
    impl.u(false)
    val mapModifier = androidx.compose.foundation.a_2.b(modifier, Cb.u_2.a(impl), s0.Q_2.a)
    val uiSettings = c9.d0_2(mapSettings1.a, mapSettings1.b, mapSettings1.c, mapSettings1.d, mapSettings1.e, mapSettings1.f, mapSettings1.g, mapSettings1.h, mapSettings1.i, mapSettings1.j)
    val shiftedDirty = dirty2 shr 9
    impl.Z(302831945)
    val styleRes = mapStyle.a
    // A null style resource leaves style as null; otherwise the resource is loaded with the
    // current context.
    val style = if (styleRes != null) R6.d_2.g(impl.l(I0.U.b) as Context, styleRes.toInt()) else null
    val mapProperties = app.ui.screen.X_2(style, mapStyle.b, 0.0f, 351)
    impl.u(false)
    val content = i0.f_2.b(impl, -2064133080, Qc.s_2(markers, cameraPositionState, markerState, markerIcon, onMarkerClick1, context1, selectedMarker, markerShape1))
    // In the first flag word, cameraPositionState's slot (0xe000) shifted right six bits becomes
    // 0x380, the slot of the third argument, where the camera state is passed.
    be.n_2.c(
        mapModifier,
        true,
        cameraPositionState,
        null,
        null,
        mapProperties,
        uiSettings,
        null,
        null,
        null,
        onMapLoaded1,
        null,
        null,
        null,
        contentPadding,
        null,
        content,
        impl,
        0x30 or ((dirty2 shr 6) and 0x380),
        ((dirty2 shr 24) and 0x70) or 0xc00000 or (shiftedDirty and 0x70000),
        96088,
    )
    val scope = impl.y()
    if (scope != null) {
        scope.d = Qc.t_2(modifier, context1, mapSettings1, mapStyle, cameraPositionState, markerState, markers, markerShape1, contentPadding, onMapLoaded1, onMarkerClick1, changed, changed1, defaults)
    }
}
/**
 * Passes navController, the fixed route "root" and a J3.l built from the configuration, the
 * controller and the route builder to S7.b_2.d; startDestination only reaches the stored holder.
 */
public fun RootNavigation(
    navigationConfig: Nd.V,
    navController: z3.D_2,
    modifier: Modifier,
    routeBuilder: J3.l,
    startDestination: String,
    composer: Composer,
    changed: Int,
) {
    val impl = composer as a0.o_2
    impl.a0(-1813753130)
    // changed and 0x380 keeps the modifier's slot at bits 7–9, which is also the modifier's
    // position in the callee.
    S7.b_2.d(navController, "root", modifier, null, null, null, null, null, null, J3.l(navigationConfig, navController, routeBuilder), impl, ((changed shr 9) and 0x70) or 8 or (changed and 0x380), 504)
    val scope = impl.y()
    if (scope != null) {
        scope.d = A3.J_2(navigationConfig, navController, modifier, routeBuilder, "root", changed)
    }
}
/**
 * Lays out a column with a review pager and a see-all action, a 16 dp spacer and a full-width
 * button for writing a review.
 */
public fun ReviewsSection(
    modifier: Modifier,
    reviews: List<*>,
    subTitleUiState: qe.a_2,
    buttonTitle: String,
    onSeeAllClick: () -> Unit,
    onWriteReviewClick: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    val impl = composer as a0.o_2
    impl.a0(765782896)
    impl.Z(-483455358)
    val measurePolicy = G.B_2.a(G.p_2.c, m0.b_2.I, impl)
    impl.Z(-1323940314)
    val compositeKeyHash = impl.P_3
    val localMap = impl.o()
    val factory = H0.i_2.b
    val skippableContent = F0.Z_2.k(modifier)
    impl.c0()
    if (impl.O) {
        impl.n(factory)
    } else {
        impl.o0()
    }
    a0.r.X(impl, measurePolicy, H0.i_2.f)
    a0.r.X(impl, localMap, H0.i_2.e)
    val setCompositeKeyHash = H0.i_2.i
    if (impl.O || impl.O() != compositeKeyHash) {
        w0.K_2.k(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash)
    }
    skippableContent.invoke(a0.v0_2(impl), impl, 0)
    impl.Z(2058660585)
    val pagerState = L.I_2.a(0, Cc.i_2(8, reviews), impl, 3)
    val defaultModifier = m0.n_2.a
    val pagerModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.c_2.d(defaultModifier, 1.0f), S9.j_2.c, 0.0f, 2)
    val horizontalPadding = S9.j_2.d
    // onSeeAllClick's slot (0xe000) shifted left nine bits becomes 0x1c00000, the eighth
    // argument's slot, where the handler is passed.
    E9.a_2.s(
        null,
        pagerModifier,
        null,
        pagerState,
        S9.j_2.f,
        horizontalPadding,
        Q6.d_2.M(impl, 2131951706),
        onSeeAllClick,
        Cc.n_2(20, reviews),
        i0.f_2.b(impl, 714471690, S9.p_2(subTitleUiState, 1)),
        i0.f_2.b(impl, -130914464, Dd.f_2(4, reviews)),
        impl,
        ((changed shl 9) and 0x1c00000) or 0x30036030,
        6,
        5,
    )
    bf.j_2.v(16f, impl, 6)
    // buttonTitle's slot (0x1c00) shifted right three bits lands at 0x380, the third argument, and
    // onWriteReviewClick's slot (0x70000) shifted left three bits lands at 0x380000, the seventh.
    Cb.s_2.d(
        androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.c_2.d(defaultModifier, 1.0f), horizontalPadding, 0.0f, 2),
        false,
        buttonTitle,
        0L,
        null,
        0L,
        onWriteReviewClick,
        impl,
        6 or ((changed shr 3) and 0x380) or ((changed shl 3) and 0x380000),
        58,
    )
    val scope = P.L_2.c(impl, false, true, false, false)
    if (scope != null) {
        scope.d = F4.n_2(modifier, reviews, subTitleUiState, buttonTitle, onSeeAllClick, onWriteReviewClick, changed, 1)
    }
}
/**
 * Lays out a full-width text field with a remembered text state that starts empty; defaults bit 2
 * makes it single-line and bit 8 substitutes a style built from Lc.c_2 and Lc.d_2 values.
 */
public fun TextInputSection(
    modifier: Modifier,
    singleLine: Boolean,
    enabled: Boolean,
    style: Lc.e_2,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val impl = composer as a0.o_2
    impl.a0(-391720034)
    var dirty = changed or 6
    val singleLineDefault = defaults and 2
    // A defaulted singleLine sets both low bits of its slot (0x30) along with slot 0's 6, so
    // impl.h is not called.
    if (singleLineDefault != 0) {
        dirty = changed or 0x36
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (impl.h(singleLine)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (impl.h(enabled)) 256 else 128)
    }
    var style1 = style
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if ((defaults and 8) == 0 && impl.g(style)) 2048 else 1024)
    }
    var singleLine1 = singleLine
    val modifier1: Modifier
    if ((dirty and 0x16db) == 1170 && impl.G()) {
        impl.S()
        modifier1 = modifier
    } else {
        impl.U()
        if ((changed and 1) != 0 && !impl.E()) {
            impl.S()
            if ((defaults and 8) != 0) {
                dirty = dirty and 0x1c00.inv()
            }
            modifier1 = modifier
        } else {
            val defaultModifier = m0.n_2.a
            if (singleLineDefault != 0) {
                singleLine1 = true
            }
            // Clearing 0x1c00 drops the slot of the replaced style, so the content lambda, which
            // receives dirty, never reads a flag that described the caller's style.
            if ((defaults and 8) != 0) {
                style1 = Lc.e_2(Lc.c_2.x, Lc.c_2.y, Lc.d_2.e)
                dirty = dirty and 0x1c00.inv()
            }
            modifier1 = defaultModifier
        }
        impl.v()
        impl.Z(1999095897)
        var cachedText: Any? = impl.O()
        val empty = a0.k_2.a
        val policy = a0.P_2.A
        if (cachedText === empty) {
            cachedText = a0.r.O("", policy)
            impl.l0(cachedText)
        }
        val text = cachedText as a0.W_2
        impl.u(false)
        val layoutModifier = androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.layout.c_2.t(androidx.compose.foundation.layout.c_2.d(modifier1, 1.0f)), 0.0f, 16f, 0.0f, 0.0f, 13)
        val rememberedMeasurer = y.j_2.b(impl, -270267587, -3687241)
        val measurerValue = if (rememberedMeasurer === empty) io.intercom.android.sdk.activities.a_2.f(impl) else rememberedMeasurer
        impl.u(false)
        val measurer = measurerValue as i1.t_2
        impl.Z(-3687241)
        val rememberedScope = impl.O()
        val scopeValue = if (rememberedScope === empty) io.intercom.android.sdk.activities.a_2.e(impl) else rememberedScope
        impl.u(false)
        val layoutScope = scopeValue as i1.p_2
        impl.Z(-3687241)
        var remembered: Any? = impl.O()
        if (remembered === empty) {
            remembered = a0.r.O(false, policy)
            impl.l0(remembered)
        }
        impl.u(false)
        val policyPair = bh.f0_2.f0(layoutScope, remembered as a0.W_2, measurer, impl)
        val constraintPolicy = policyPair.e as F0.J_2
        val onHelpersChanged = policyPair.x as Function0<*>
        F0.Z_2.a(
            N0.l.a(layoutModifier, false, Jd.q_2(measurer, 7)),
            i0.f_2.b(impl, -819894182, Cb.t_2(layoutScope, onHelpersChanged, impl, dirty, style1, singleLine1, text, enabled)),
            constraintPolicy,
            impl,
            48,
        )
        impl.u(false)
    }
    val scope = impl.y()
    if (scope != null) {
        scope.d = Lc.h_2(modifier1, singleLine1, enabled, style1, changed, defaults)
    }
}
/**
 * Reads the selected tab from state.b, passes it with the focus manager to a keyed effect, and
 * renders the tabs through TabContent.
 */
public fun SelectableTabs(
    state: S.p2_2,
    modifier: Modifier,
    content: Function3<*, *, *, *>,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val impl = composer as a0.o_2
    impl.a0(431012348)
    val dirty = if ((changed and 0xe) == 0) (if (impl.g(state)) 4 else 2) or changed else changed
    var dirty2 = dirty or 0x30
    val contentDefault = defaults and 4
    // A defaulted content fills slots 1 and 2 with 0x1b0 and later uses S.g0_2.a.
    if (contentDefault != 0) {
        dirty2 = dirty or 0x1b0
    } else if ((changed and 0x380) == 0) {
        dirty2 = dirty2 or (if (impl.i(content)) 256 else 128)
    }
    var modifier1 = modifier
    var content1 = content
    if ((dirty2 and 0x2db) == 146 && impl.G()) {
        impl.S()
    } else {
        // The modifier always becomes m0.n_2.a on this path, and the stored holder receives that
        // value.
        modifier1 = m0.n_2.a
        if (contentDefault != 0) {
            content1 = S.g0_2.a
        }
        val selectedTab = state.b.value as S.g2_2
        val focusManager = impl.l(I0.j0_2.a) as I0.f_2
        a0.r.e(impl, selectedTab, S.k2_2(selectedTab, focusManager, null))
        // dirty2 and 0x3f0 keeps only the modifier and content slots, which are in the same
        // positions in TabContent; slot 0 is left empty, so TabContent checks selectedTab itself.
        TabContent(state.b.value as S.g2_2, modifier1, content1, impl, dirty2 and 0x3f0)
    }
    val scope = impl.y()
    if (scope != null) {
        scope.d = A.d_2(state, modifier1, content1, changed, defaults, 8)
    }
}
/**
 * Lays out a box holding a tab list and a filter toggle with 16 dp rounded corners whose content
 * also lists the tabs.
 */
public fun ScrollableList(
    listState: H.E_2,
    tabs: List<*>,
    isExpanded: Boolean,
    filterVisible: Boolean,
    onClick: () -> Unit,
    onTabSelected: Function1<*, *>,
    onFilterToggled: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    val impl = composer as a0.o_2
    impl.a0(22452812)
    val defaultModifier = m0.n_2.a
    val boxModifier = androidx.compose.foundation.layout.a_2.m(defaultModifier, 0.0f, 8f, 1)
    impl.Z(733328855)
    val measurePolicy = G.u_2.c(m0.b_2.e, false, impl)
    impl.Z(-1323940314)
    val compositeKeyHash = impl.P_3
    val localMap = impl.o()
    val factory = H0.i_2.b
    val skippableContent = F0.Z_2.k(boxModifier)
    impl.c0()
    if (impl.O) {
        impl.n(factory)
    } else {
        impl.o0()
    }
    a0.r.X(impl, measurePolicy, H0.i_2.f)
    a0.r.X(impl, localMap, H0.i_2.e)
    val setCompositeKeyHash = H0.i_2.i
    if (impl.O || impl.O() != compositeKeyHash) {
        w0.K_2.k(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash)
    }
    P.L_2.r(0, skippableContent, a0.v0_2(impl), impl, 2058660585)
    // listState's slot moves left three bits into the second argument's slot, while isExpanded,
    // onClick and onTabSelected keep their slots because they sit in the same positions in the
    // callee.
    A0.c_2.c(
        null,
        listState,
        isExpanded,
        tabs,
        onClick,
        onTabSelected,
        impl,
        ((changed shl 3) and 0x70) or 0x1000 or (changed and 0x380) or (0xe000 and changed) or (0x70000 and changed),
        1,
    )
    val buttonModifier = androidx.compose.foundation.a_2.b(defaultModifier, Cb.u_2.r(impl), s0.Q_2.a)
    val cornerRadius = 16f
    // filterVisible's slot (0x1c00) moves to bits 1–3 and onFilterToggled's (0x380000) to 0x70,
    // the first two arguments of Y.F0_2.e.
    Y.F0_2.e(
        filterVisible,
        onFilterToggled,
        buttonModifier,
        app.util.Q_2.I(cornerRadius, cornerRadius),
        null,
        null,
        i0.f_2.b(impl, -1654772621, Ag.w_2(tabs, 26, onTabSelected)),
        impl,
        ((changed shr 9) and 0xe) or 0x180c00 or ((changed shr 15) and 0x70),
    )
    val scope = P.L_2.c(impl, false, true, false, false)
    if (scope != null) {
        scope.d = Cb.t_2(listState, tabs, isExpanded, filterVisible, onClick, onTabSelected, onFilterToggled, changed)
    }
}
/**
 * Shows one string resource when query is empty and another, formatted with query, otherwise;
 * changed comes first in the parameter list here, unlike the other UI functions.
 */
public fun SearchResultTitle(
    changed: Int,
    composer: Composer,
    modifier: Modifier,
    query: String,
) {
    val impl = composer as a0.o_2
    impl.a0(-1007722710)
    val dirty = changed or 6
    val modifier1: Modifier
    // Slot 0 is forced to 6, so only query can keep the impl.S() path from being taken; mask 0x5b
    // and 18 need both slots to show 2.
    if (((if ((changed and 0x70) == 0) dirty or (if (impl.g(query)) 32 else 16) else dirty) and 0x5b) == 18 && impl.G()) {
        impl.S()
        modifier1 = modifier
    } else {
        val defaultModifier = m0.n_2.a
        val textModifier = androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.a_2.k(defaultModifier, 24f), 1.0f)
        val text: String
        // The two branches open different groups through impl.Z, so switching between an empty and
        // a non-empty query changes which group is used.
        if (query.length == 0) {
            impl.Z(-538278244)
            text = Q6.d_2.M(impl, 2131952543)
        } else {
            impl.Z(-538277008)
            text = Q6.d_2.L(2131952537, arrayOf<Any>(query), impl)
        }
        impl.u(false)
        val textStyle = Cb.l0_2.a
        Y.G2_2.b(text, textModifier, Cb.u_2.h(impl), 0L, null, null, null, 0L, null, a1.i_2(3), 0L, 0, false, 0, 0, null, textStyle, impl, 0, 0, 65016)
        modifier1 = defaultModifier
    }
    val scope = impl.y()
    if (scope != null) {
        scope.d = Cb.k_2(modifier1, query, changed, 9)
    }
}
/**
 * Hands initializer.a a b2.h_2 built from the receiver and an empty list that it may fill with
 * clean-up functions, then calls every collected clean-up in order.
 */
public suspend fun List<*>.runAllSuspending(initializer: b2.l) {
    val cleanUps = ArrayList<Any?>()
    // The clean-ups run only after initializer.a returns, so a clean-up added during
    // initialisation is not called before the rest of initialisation has run.
    initializer.a(b2.h_2(this, cleanUps, null))
    // Run every clean-up; the first failure is thrown with the later ones suppressed
    var cleanUpFailure: Throwable? = null
    for (cleanUp in cleanUps) {
        try {
            @Suppress("UNCHECKED_CAST")
            (cleanUp as suspend () -> Unit).invoke()
        } catch (e: Throwable) {
            val failure = cleanUpFailure
            if (failure == null) {
                cleanUpFailure = e
            } else {
                failure.addSuppressed(e)
            }
        }
    }
    val failure = cleanUpFailure
    if (failure != null) {
        throw failure
    }
}
/**
 * Returns pinned item indices lying outside the beyond-bounds range, followed by every index of
 * that range in ascending order. With intervals (3, 5) and (2, 4), 10 items and one pinned item at
 * index 8, the result is [8, 2, 3, 4, 5].
 */
public fun findVisibleIndices(itemProvider: J.C_2, pinnedItems: J.J_2, beyondBoundsInfo: j6.j_2): List<Int> {
    // With no intervals reported by l() and no pinned items, there is nothing to add, so the empty
    // list is returned at once.
    if (!(beyondBoundsInfo.x as c0.f_2).l() && pinnedItems.e.isEmpty()) {
        return emptyList()
    }
    val indices = ArrayList<Int>()
    val intervals = beyondBoundsInfo.x as c0.f_2
    val range: IntRange
    if (intervals.l()) {
        if (intervals.k()) {
            throw NoSuchElementException("MutableVector is empty.")
        }
        val starts = intervals.e
        // The range spans from the smallest start (field a) to the largest end (field b) of all
        // intervals, so overlapping or disjoint intervals merge into one range.
        var minIndex = (starts[0] as J.u_2).a
        val startCount = intervals.y
        if (startCount > 0) {
            var index = 0
            do {
                val start = (starts[index] as J.u_2).a
                if (start < minIndex) {
                    minIndex = start
                }
            } while (++index < startCount)
        }
        // A negative start cannot be a list index, so it is rejected instead of producing a range
        // that begins below zero.
        if (minIndex < 0) {
            throw IllegalArgumentException("negative minIndex")
        }
        if (intervals.k()) {
            throw NoSuchElementException("MutableVector is empty.")
        }
        val ends = intervals.e
        var maxIndex = (ends[0] as J.u_2).b
        val endCount = intervals.y
        if (endCount > 0) {
            var index = 0
            do {
                val end = (ends[index] as J.u_2).b
                if (end > maxIndex) {
                    maxIndex = end
                }
            } while (++index < endCount)
        }
        // The end is capped at itemProvider.c() - 1; with ends up to 12 and 10 items, the range
        // stops at 9.
        val last = Math.min(maxIndex, itemProvider.c() - 1)
        range = IntRange(minIndex, last)
    } else {
        range = IntRange.EMPTY
    }
    val pinnedCount = pinnedItems.e.size
    for (index in 0 until pinnedCount) {
        val item = pinnedItems.get(index) as J.I_2
        val key = item.a
        val itemIndex = E9.a_2.V(item.c.k(), itemProvider, key)
        val first = range.first
        // A pinned item is added only when its index lies outside the range and within 0 until
        // itemProvider.c(), so no index is added twice.
        if ((itemIndex > range.last || first > itemIndex) && itemIndex >= 0 && itemIndex < itemProvider.c()) {
            indices.add(itemIndex)
        }
    }
    var current = range.first
    val last = range.last
    // When first exceeds last, as for IntRange.EMPTY or a range capped below its start, no range
    // indices are added and only the pinned ones are returned.
    if (current <= last) {
        while (true) {
            indices.add(current)
            if (current == last) {
                return indices
            }
            current++
        }
    }
    return indices
}
/**
 * Computes z1.c_2.c against the receiver colour for s0.u_2.b and for s0.u_2.e, and returns
 * s0.u_2.b only when its result is strictly greater; a tie returns s0.u_2.e.
 */
public fun Long.coerceToBounds(): Long {
    val black = s0.u_2.b
    val blackContrast = z1.c_2.c(s0.Q_2.F(black), s0.Q_2.F(this))
    val white = s0.u_2.e

    return if (!(blackContrast > z1.c_2.c(s0.Q_2.F(white), s0.Q_2.F(this)))) white else black
}
/**
 * Rejects an empty name and any character below "!" or from DEL upward, so spaces and non-ASCII
 * letters are not allowed in a name.
 */
private fun checkHeaderName(name: String) {
    if (name.length <= 0) {
        throw IllegalArgumentException("name is empty")
    }
    var i = 0
    while (i < name.length) {
        val charAt = name[i]

        // The message built with Di.b_2.i shows the character code, its index and the whole name.
        if (charAt < '!' || charAt >= '\u007f') {
            val content = StringBuilder().append(
                Di.b_2.i(
                    "Unexpected char %#04x at %d in header name: %s",
                    charAt.code,
                    i,
                    name,
                ),
            ).toString()

            throw IllegalArgumentException(content)
        }

        i++
    }
}
/**
 * Allows tab plus every character from space up to "~"; anything else, including line breaks,
 * throws, and an empty value passes.
 */
private fun checkHeaderValue(value: String, name: String) {
    var i = 0
    while (i < value.length) {
        val charAt = value[i]
        if (charAt != '\t' && (charAt < ' ' || charAt >= '\u007f')) {
            // The value itself is appended to the message only when Di.b_2.q(name) returns false.
            val message = Di.b_2.i("Unexpected char %#04x at %d in %s value", Integer.valueOf(charAt.code), Integer.valueOf(i), name) + if (Di.b_2.q(name)) "" else ": $value"

            throw IllegalArgumentException(message)
        }

        i++
    }
}
/**
 * A null array gives null; otherwise clone returns a new byte array, so later writes to either
 * array do not affect the other.
 */
public fun copyBytes(bs: ByteArray?): ByteArray? = bs?.clone()
