/*
 * One Parcelable.Creator class serves many types, choosing which one by kind. createFromParcel and
 * newArray must use the same kind numbering. Kinds 7 to 11 decode the Google Play services
 * safe-parcel layout: validate the object header, read field headers until the returned end
 * position, dispatch on the field id, skip unknown ids, confirm the position is at the end, and
 * then construct. The other kinds read plain Parcel values positionally, so the read order must
 * match the order in which the values were written.
 */
package play.parcel

import android.app.PendingIntent
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import com.google.android.gms.location.LocationRequest
import java.security.interfaces.ECPublicKey
import java.util.ArrayList
import play.values.IntWrapper
import play.values.StringWrapper

/**
 * Any Int is accepted. A negative kind, or one above 28, is not rejected and takes the final else
 * branch in both methods.
 */
class ParcelCreator(private val kind: Int) : Parcelable.Creator<Any> {
    override fun createFromParcel(parcel: Parcel): Any {
        when (kind) {
            // The constructor runs first with the same parcel, then text and index are read in
            // that order. A mismatch with the write order shifts every value read after it.
            0 -> {
                return TextIndexState(parcel).apply {
                    text = parcel.readString()
                    index = parcel.readInt()
                }
            }
            1 -> {
                // Read order is first string, second string, then int.
                return TwoTextIndexState(parcel).apply {
                    firstText = parcel.readString()
                    secondText = parcel.readString()
                    index = parcel.readInt()
                }
            }
            2 -> {
                // Ints and strings alternate here, so the sequence int, string, int, string must
                // be kept exactly.
                return TwoIndexedTextState(parcel).apply {
                    firstIndex = parcel.readInt()
                    firstText = parcel.readString()
                    secondIndex = parcel.readInt()
                    secondText = parcel.readString()
                }
            }
            3 -> {
                return FourTextState(parcel).apply {
                    firstText = parcel.readString()
                    secondText = parcel.readString()
                    thirdText = parcel.readString()
                    fourthText = parcel.readString()
                }
            }
            4 -> {
                // The parcel goes to BytesBundle's constructor with nothing read here.
                return BytesBundle(parcel)
            }
            5 -> {
                return IntWrapper(parcel.readInt())
            }
            6 -> {
                // A string written as null comes back as null from readString and is passed
                // through as is.
                return StringWrapper(parcel.readString())
            }

            7 -> {
                // These are the defaults for absent fields: version 0, and null for every other
                // field.
                var version = 0
                var firstBinder: IBinder? = null
                var secondBinder: IBinder? = null
                var pendingIntent: PendingIntent? = null
                var text: String? = null

                // Safe-parcel fields are read by id until the end of the object
                val end = SafeParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    // toChar() keeps the header's low 16 bits, which the safe-parcel format uses
                    // as the field id. A header whose low bits are 2 therefore fills firstBinder.
                    // Ids without a branch, such as 5 here, go to skipUnknownField, which jumps
                    // past that field's declared size so the loop stays aligned.
                    val header = parcel.readInt()

                    when (header.toChar()) {
                        '\u0001' -> version = SafeParcelReader.readInt(parcel, header)
                        '\u0002' -> firstBinder = SafeParcelReader.readIBinder(parcel, header)
                        '\u0003' -> secondBinder = SafeParcelReader.readIBinder(parcel, header)
                        '\u0004' -> pendingIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR)
                        '\u0006' -> text = SafeParcelReader.createString(parcel, header)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                // ensureAtEnd throws SafeParcelReader.ParseException unless the position is
                // exactly end, so a field that overran the object is reported as a failure.
                SafeParcelReader.ensureAtEnd(parcel, end)
                return J6.l(version, firstBinder, secondBinder, pendingIntent, text)
            }
            8 -> {
                var request: LocationRequest? = null
                var entries: ArrayList<o6.f_2>? = null
                // Each flag stays false when its field (ids 8, 9, 11 or 12) is missing.
                var firstFlag = false
                var secondFlag = false
                var thirdFlag = false
                var fourthFlag = false
                // A parcel without field 14 yields Long.MAX_VALUE here, not 0.
                var longValue = Long.MAX_VALUE

                val end = SafeParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()

                    when (header.toChar()) {
                        '\u0001' -> request = SafeParcelReader.createParcelable(parcel, header, LocationRequest.CREATOR)
                        '\u0005' -> entries = SafeParcelReader.createTypedList(parcel, header, o6.f_2.CREATOR)
                        '\b' -> firstFlag = SafeParcelReader.readBoolean(parcel, header)
                        '\t' -> secondFlag = SafeParcelReader.readBoolean(parcel, header)
                        '\u000b' -> thirdFlag = SafeParcelReader.readBoolean(parcel, header)
                        '\u000c' -> fourthFlag = SafeParcelReader.readBoolean(parcel, header)
                        '\r' -> SafeParcelReader.createString(parcel, header)
                        '\u000e' -> longValue = SafeParcelReader.readLong(parcel, header)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                return J6.m(request, entries, firstFlag, secondFlag, thirdFlag, fourthFlag, longValue)
            }
            9 -> {
                var version: Int
                var request: J6.m?
                var firstBinder: IBinder?
                var pendingIntent: PendingIntent?
                var secondBinder: IBinder?
                var thirdBinder: IBinder?
                var text: String?

                version = 1
                request = null
                firstBinder = null
                pendingIntent = null
                secondBinder = null
                thirdBinder = null
                text = null
                // Unlike kind 7, version defaults to 1, so a parcel lacking field 1 builds J6.n_2
                // with version 1.
                val end = SafeParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()

                    when (header.toChar()) {
                        '\u0001' -> version = SafeParcelReader.readInt(parcel, header)
                        '\u0002' -> request = SafeParcelReader.createParcelable(parcel, header, J6.m.CREATOR)
                        '\u0003' -> firstBinder = SafeParcelReader.readIBinder(parcel, header)
                        '\u0004' -> pendingIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR)
                        '\u0005' -> secondBinder = SafeParcelReader.readIBinder(parcel, header)
                        '\u0006' -> thirdBinder = SafeParcelReader.readIBinder(parcel, header)
                        '\b' -> text = SafeParcelReader.createString(parcel, header)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                // Arguments follow the constructor's parameter order, not the id order:
                // secondBinder (id 5) is passed before pendingIntent (id 4).
                return J6.n_2(version, request, firstBinder, secondBinder, pendingIntent, thirdBinder, text)
            }
            10 -> {
                var version = 0
                var firstText: String? = null
                var secondText: String? = null
                var thirdText: String? = null
                var features: ArrayList<l6.d_2>? = null
                var nested: J6.k_2? = null

                // Ids 2 and 5 have no branch, so they are skipped like any unknown id. The nested
                // J6.k_2 (id 7) is read recursively through the same class's CREATOR.
                val end = SafeParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()

                    when (header.toChar()) {
                        '\u0001' -> version = SafeParcelReader.readInt(parcel, header)
                        '\u0003' -> firstText = SafeParcelReader.createString(parcel, header)
                        '\u0004' -> secondText = SafeParcelReader.createString(parcel, header)
                        '\u0006' -> thirdText = SafeParcelReader.createString(parcel, header)
                        '\u0007' -> nested = SafeParcelReader.createParcelable(parcel, header, J6.k_2.CREATOR)
                        '\b' -> features = SafeParcelReader.createTypedList(parcel, header, l6.d_2.CREATOR)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                return J6.k_2(version, firstText, secondText, thirdText, features, nested)
            }
            11 -> {
                var status: Status? = null
                val end = SafeParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()

                    // The id is collapsed to 1 for field 1 and 0 for anything else, so only field
                    // 1 is read. A parcel without it yields J6.v_2(null).
                    when (if (header.toChar() == '\u0001') 1 else 0) {
                        1 -> status = SafeParcelReader.createParcelable(parcel, header, Status.CREATOR)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                return J6.v_2(status)
            }
            12 -> {
                // Both serialized values are cast to ECPublicKey?. A value written as null stays
                // null, while an object of another type throws ClassCastException.
                return Lg.a_2(parcel.readString(), parcel.readSerializable() as ECPublicKey?, parcel.readSerializable() as ECPublicKey?)
            }
            13 -> {
                // The nested Lg.T_2 reads its part inline from the same position, so it must come
                // after the first string and before the remaining four.
                return Lg.b_2(
                    parcel.readString(),
                    Lg.T_2.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }
            14 -> {
                // The stored value is not needed for the singleton
                parcel.readInt()
                return Lg.c_2.e
            }
            15 -> {
                return Lg.d_2(parcel.readString())
            }
            16 -> {
                return Lg.e_2(parcel.readString())
            }
            17 -> {
                // As in kind 14, the int is consumed so that anything read after this object
                // starts at the right position. Kind 18 does the same.
                parcel.readInt()
                return Lg.f_2.e
            }
            18 -> {
                parcel.readInt()
                return Lg.g_2.e
            }
            19 -> {
                // Five strings are read in order, and any of them may be null.
                return Lg.m(parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
            }
            20 -> {
                // Serializable, string, nested Mg.b_2, string and nested Lg.n_2 all come from one
                // stream, and each reader advances the shared position.
                return Lg.o_2(
                    parcel.readSerializable() as Jg.d_2?,
                    parcel.readString(),
                    Mg.b_2.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    Lg.n_2.CREATOR.createFromParcel(parcel)
                )
            }
            21 -> {
                // createByteArray returns null for an array written as null, and otherwise a new
                // array of the written length.
                return Lg.n_2(parcel.createByteArray(),
                    parcel.createByteArray())
            }
            22 -> {
                return Lg.q_2(Mg.h_2.CREATOR.createFromParcel(parcel))
            }
            23 -> {
                // The Throwable is restored through Java serialization, and null stays null.
                return Lg.r(parcel.readSerializable() as Throwable?)
            }
            24 -> {
                // Three nested parcelables are read back to back, and their order must match the
                // writer.
                return Lg.s_2(Mg.b_2.CREATOR.createFromParcel(parcel),
                    Mg.e_2.CREATOR.createFromParcel(parcel),
                    Lg.o_2.CREATOR.createFromParcel(parcel))
            }
            25 -> {
                return Lg.t_2(Mg.h_2.CREATOR.createFromParcel(parcel))
            }
            26 -> {
                // A zero marker means the optional enum value is absent
                return Lg.v_2(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else Mg.k_2.valueOf(parcel.readString()!!),
                    Lg.P_2.CREATOR.createFromParcel(parcel)
                )
            }
            // This uses the same marker scheme as kind 26: a non-zero int is followed by the enum
            // constant's name. A null name fails on !!, and a name with no matching Mg.k_2
            // constant makes valueOf throw IllegalArgumentException.
            27 -> {
                return Lg.w_2(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else Mg.k_2.valueOf(parcel.readString()!!),
                    Lg.P_2.CREATOR.createFromParcel(parcel)
                )
            }
            28 -> {
                return Lg.x_2(
                    Mg.h_2.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else Mg.k_2.valueOf(parcel.readString()!!),
                    Lg.P_2.CREATOR.createFromParcel(parcel)
                )
            }
            else -> {
                // This branch reads a serialized Throwable, the optional enum and a nested Lg.P_2,
                // in that order.
                return Lg.y_2(
                    parcel.readSerializable() as Throwable?,
                    if (parcel.readInt() == 0) null else Mg.k_2.valueOf(parcel.readString()!!),
                    Lg.P_2.CREATOR.createFromParcel(parcel)
                )
            }
        }
    }

    /**
     * The element class follows the same kind numbering as createFromParcel. The typed array is
     * cast to Array<Any?>, which the JVM allows because arrays are covariant, so callers receive
     * an array whose runtime component type is the concrete class. Storing another type in it
     * would throw ArrayStoreException, and a negative size makes arrayOfNulls throw
     * NegativeArraySizeException.
     */
    override fun newArray(size: Int): Array<Any?> {
        @Suppress("UNCHECKED_CAST")
        return when (kind) {
            0 -> arrayOfNulls<TextIndexState>(size)
            1 -> arrayOfNulls<TwoTextIndexState>(size)
            2 -> arrayOfNulls<TwoIndexedTextState>(size)
            3 -> arrayOfNulls<FourTextState>(size)
            4 -> arrayOfNulls<BytesBundle>(size)
            5 -> arrayOfNulls<IntWrapper>(size)
            6 -> arrayOfNulls<StringWrapper>(size)
            7 -> arrayOfNulls<J6.l>(size)
            8 -> arrayOfNulls<J6.m>(size)
            9 -> arrayOfNulls<J6.n_2>(size)
            10 -> arrayOfNulls<J6.k_2>(size)
            11 -> arrayOfNulls<J6.v_2>(size)
            12 -> arrayOfNulls<Lg.a_2>(size)
            13 -> arrayOfNulls<Lg.b_2>(size)
            14 -> arrayOfNulls<Lg.c_2>(size)
            15 -> arrayOfNulls<Lg.d_2>(size)
            16 -> arrayOfNulls<Lg.e_2>(size)
            17 -> arrayOfNulls<Lg.f_2>(size)
            18 -> arrayOfNulls<Lg.g_2>(size)
            19 -> arrayOfNulls<Lg.m>(size)
            20 -> arrayOfNulls<Lg.o_2>(size)
            21 -> arrayOfNulls<Lg.n_2>(size)
            22 -> arrayOfNulls<Lg.q_2>(size)
            23 -> arrayOfNulls<Lg.r>(size)
            24 -> arrayOfNulls<Lg.s_2>(size)
            25 -> arrayOfNulls<Lg.t_2>(size)
            26 -> arrayOfNulls<Lg.v_2>(size)
            27 -> arrayOfNulls<Lg.w_2>(size)
            28 -> arrayOfNulls<Lg.x_2>(size)
            else -> arrayOfNulls<Lg.y_2>(size)
        } as Array<Any?>
    }
}
