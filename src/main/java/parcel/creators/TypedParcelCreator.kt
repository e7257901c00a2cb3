/*
 * Rebuilds many different object types from a Parcel, using one creator class that is set up with
 * a numeric type id. createFromParcel switches on that id and either hands the parcel to a
 * constructor that takes a Parcel or reads fields inline in a fixed order. Several ids use a
 * tagged layout: a header gives an end position, then each field starts with a header int that
 * picks a local variable to fill, and the loop runs until the end is reached. newArray uses the
 * same id-to-type mapping so that each creator instance produces arrays of the type it reads.
 */
package parcel.creators

import android.os.Bundle
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import android.os.Parcelable
import callbacks.ReceiverHolder
import callbacks.ResultCallback
import callbacks.ResultCallbackProxy
import callbacks.ResultCallbackStub
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.wallet.wobs.CommonWalletObject
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.Month
import com.google.android.material.datepicker.SingleDateSelector
import com.google.android.material.datepicker.d_2
import com.google.android.material.timepicker.TimeModel
import com.google.firebase.messaging.RemoteMessage
import helpers.Strings
import java.util.ArrayList
import java.util.LinkedHashSet
import models.SelectionState
import options.DisplayOptions
import records.EntryState
import records.RecordState
import setup.LabeledFlag
import states.RestoredState
import util.AddressDao
import util.BytesBundle
import util.BytesWithNames
import util.FieldKind
import util.FieldMode
import util.ParcelFields
import app.util.StateSet
import util.SwitchRow
import values.EmptyValue
import values.TextValue
import wallet.ActivityBackLambda
import wallet.LabelValue
import wallet.MessageEntry
import wallet.ParsedTag
import wallet.TextEntry
import wallet.TimeSpan
import wallet.ValueEntry
import wallet.ValueRow

/**
 * typeId is fixed at construction and chooses the branch in both createFromParcel and newArray, so
 * each instance reads exactly one kind of object. Ids 0 to 28 each have a branch, and any other
 * value, including a negative one, falls through to RestoredState.
 */
class TypedParcelCreator(val typeId: Int) : Parcelable.Creator<Any> {

    /**
     * Every branch must read the parcel in the same order, and with the same widths, as the
     * matching writer; reading one int too many or too few shifts every later read. The result is
     * typed Any? so that unrelated types can share one creator.
     */
    override fun createFromParcel(parcel: Parcel): Any? {
        return when (typeId) {
            // Ids 0, 1, 10, 11 and the default branch give the whole parcel to the type's own
            // constructor, which does its own reading.
            0 -> ParcelRecord(parcel)
            1 -> ParcelEntry(parcel)
            2 -> {
                // This int is read and dropped only to move the parcel position past it, and the
                // same EmptyValue object is returned every time.
                parcel.readInt()
                EmptyValue
            }
            3 -> TextValue(parcel.readString())
            // Enum values travel by name. A null string makes !! throw, and a name with no
            // matching constant makes valueOf throw, so bad input fails here instead of yielding a
            // default.
            4 -> BytesBundle(FieldKind.valueOf(parcel.readString()!!))
            5 -> {
                val str = parcel.readString()
                // A nullable set is stored as a presence int. If it is 0, only that int is read
                // and the set is null. If it is nonzero, a count follows and then the elements,
                // read into a LinkedHashSet so that insertion order is kept.
                val chars = if (parcel.readInt() != 0) {
                    val readInt = parcel.readInt()
                    val set = LinkedHashSet<Char>(readInt)
                    var i = 0
                    // Strings.readInto returns the next index, and the loop stops only when that
                    // index equals the count. A count of 0 reads no elements and leaves the set
                    // empty.
                    while (i != readInt) {
                        i = Strings.readInto(parcel, set, i, 1)
                    }
                    set
                } else {
                    null
                }
                // The kind is read after the set and before the serializable, matching the fixed
                // field order. The serializable is cast to a nullable Function0<String>, so a null
                // value passes but an object of another type throws ClassCastException.
                val kind = FieldKind.valueOf(parcel.readString()!!)
                val readSerializable = parcel.readSerializable()
                BytesWithNames(str, chars, kind, readSerializable as Function0<String>?)
            }
            6 -> {
                val str2 = parcel.readString()
                // The layout is the same as for id 5 (string, nullable char set, enum name,
                // serializable) but the result is an AddressDao, so changes to one layout may need
                // to be mirrored in the other.
                val chars2 = if (parcel.readInt() != 0) {
                    val readInt2 = parcel.readInt()
                    val set2 = LinkedHashSet<Char>(readInt2)
                    var i2 = 0
                    while (i2 != readInt2) {
                        i2 = Strings.readInto(parcel, set2, i2, 1)
                    }
                    set2
                } else {
                    null
                }
                val kind2 = FieldKind.valueOf(parcel.readString()!!)
                val readSerializable2 = parcel.readSerializable()
                AddressDao(str2, chars2, kind2, readSerializable2 as Function0<String>?)
            }
            // The arguments are read left to right: a string, then a boolean stored as an int
            // where any nonzero value is true, then a parcelable loaded with StateSet's class
            // loader.
            7 -> StateSet(
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readParcelable(StateSet::class.java.classLoader)
            )
            // Ids 8 and 9 store nothing but the enum constant's name and fail the same way as id 4
            // on null or unknown names.
            8 -> FieldMode.valueOf(parcel.readString()!!)
            9 -> SwitchRow.valueOf(parcel.readString()!!)
            10 -> RecordState(parcel)
            11 -> EntryState(parcel)
            12 -> {
                // The value readHeader returns is used as the absolute parcel position where this
                // object's fields stop, and every loop below compares dataPosition against it.
                val endPosition = ParcelFields.readHeader(parcel)
                var field2: String? = null
                var field3: String? = null
                var field4: String? = null
                var field5: String? = null
                var field6: String? = null
                var field7: String? = null
                var field8: String? = null
                var field9: String? = null
                // Fields missing from the parcel keep these starting values: null for strings and
                // objects, 0 for field10 and false for field17.
                var field10 = 0
                var field12: TimeSpan? = null
                // List fields start as empty lists rather than null, so when a list field is
                // absent the object still receives an empty list.
                var field11: ArrayList<MessageEntry>? = ArrayList<MessageEntry>()
                var field13: ArrayList<LatLng>? = ArrayList<LatLng>()
                var field14: String? = null
                var field15: String? = null
                var field16: ArrayList<ValueRow>? = ArrayList<ValueRow>()
                var field17 = false
                var field18: ArrayList<TextEntry>? = ArrayList<TextEntry>()
                var field19: ArrayList<ParsedTag>? = ArrayList<ParsedTag>()
                var field20: ArrayList<TextEntry>? = ArrayList<TextEntry>()
                // Each pass reads one field header and one field. Because the fields are
                // dispatched by id, they may arrive in any order, and a repeated id simply
                // overwrites the earlier value.
                while (parcel.dataPosition() < endPosition) {
                    val fieldHeader = parcel.readInt()
                    // Only the low 16 bits of the header, taken by toChar(), choose the field id,
                    // while the full header int is passed to each reader. For example, a header
                    // whose low 16 bits are 0x000A selects field10 and is read as an int.
                    when (fieldHeader.toChar()) {
                        '\u0002' -> field2 = ParcelFields.readString(parcel, fieldHeader)
                        '\u0003' -> field3 = ParcelFields.readString(parcel, fieldHeader)
                        '\u0004' -> field4 = ParcelFields.readString(parcel, fieldHeader)
                        '\u0005' -> field5 = ParcelFields.readString(parcel, fieldHeader)
                        '\u0006' -> field6 = ParcelFields.readString(parcel, fieldHeader)
                        '\u0007' -> field7 = ParcelFields.readString(parcel, fieldHeader)
                        '\b' -> field8 = ParcelFields.readString(parcel, fieldHeader)
                        '\t' -> field9 = ParcelFields.readString(parcel, fieldHeader)
                        '\n' -> field10 = ParcelFields.readInt(parcel, fieldHeader)
                        '\u000b' -> field11 = ParcelFields.readTypedList(parcel, fieldHeader, MessageEntry.CREATOR)
                        '\u000c' -> field12 = ParcelFields.readParcelable(parcel, fieldHeader, TimeSpan.CREATOR) as TimeSpan?
                        '\r' -> field13 = ParcelFields.readTypedList(parcel, fieldHeader, LatLng.CREATOR)
                        '\u000e' -> field14 = ParcelFields.readString(parcel, fieldHeader)
                        '\u000f' -> field15 = ParcelFields.readString(parcel, fieldHeader)
                        '\u0010' -> field16 = ParcelFields.readTypedList(parcel, fieldHeader, ValueRow.CREATOR)
                        '\u0011' -> field17 = ParcelFields.readBoolean(parcel, fieldHeader)
                        '\u0012' -> field18 = ParcelFields.readTypedList(parcel, fieldHeader, TextEntry.CREATOR)
                        '\u0013' -> field19 = ParcelFields.readTypedList(parcel, fieldHeader, ParsedTag.CREATOR)
                        '\u0014' -> field20 = ParcelFields.readTypedList(parcel, fieldHeader, TextEntry.CREATOR)
                        else -> ParcelFields.skipField(parcel, fieldHeader)
                    }
                }
                // This runs once the loop has stopped, that is, when dataPosition is at or past
                // endPosition. It gets the same end value so the position can be checked against
                // it before the object is built.
                ParcelFields.checkEnd(parcel, endPosition)
                // The constructor takes field2 through field20 in numeric order, so the
                // constructor arguments line up one to one with the field ids read above.
                CommonWalletObject(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field13, field14, field15, field16, field17, field18, field19, field20)
            }
            13 -> {
                val endPosition = ParcelFields.readHeader(parcel)
                var labelText: String? = null
                var valueText: String? = null
                while (parcel.dataPosition() < endPosition) {
                    val fieldHeader = parcel.readInt()
                    when (fieldHeader.toChar()) {
                        '\u0002' -> labelText = ParcelFields.readString(parcel, fieldHeader)
                        '\u0003' -> valueText = ParcelFields.readString(parcel, fieldHeader)
                        else -> ParcelFields.skipField(parcel, fieldHeader)
                    }
                }
                ParcelFields.checkEnd(parcel, endPosition)
                // The label and value are assigned after the no-argument constructor runs. A field
                // that is absent stays null.
                LabelValue().apply {
                    label = labelText
                    value = valueText
                }
            }
            14 -> {
                val endPosition = ParcelFields.readHeader(parcel)
                var titleText: String? = null
                var bodyText: String? = null
                // Field 4 is a typed list read with LabelValue.CREATOR, so each element is decoded
                // by that creator's own logic. It starts as an empty list, so an absent field
                // gives an empty list.
                var items: ArrayList<LabelValue>? = ArrayList<LabelValue>()
                while (parcel.dataPosition() < endPosition) {
                    val fieldHeader = parcel.readInt()
                    when (fieldHeader.toChar()) {
                        '\u0002' -> titleText = ParcelFields.readString(parcel, fieldHeader)
                        '\u0003' -> bodyText = ParcelFields.readString(parcel, fieldHeader)
                        '\u0004' -> items = ParcelFields.readTypedList(parcel, fieldHeader, LabelValue.CREATOR)
                        else -> ParcelFields.skipField(parcel, fieldHeader)
                    }
                }
                ParcelFields.checkEnd(parcel, endPosition)
                ValueRow(titleText, bodyText, items)
            }
            15 -> {
                val endPosition = ParcelFields.readHeader(parcel)
                var typeValue = 0
                var labelText: String? = null
                var amountValue = 0.0
                var detailText: String? = null
                var timeValue: Long = 0
                // The index defaults to -1 and not 0, so a parcel without field 7 can be told
                // apart from one that stores index 0.
                var indexValue = -1
                while (parcel.dataPosition() < endPosition) {
                    val fieldHeader = parcel.readInt()
                    when (fieldHeader.toChar()) {
                        '\u0002' -> typeValue = ParcelFields.readInt(parcel, fieldHeader)
                        '\u0003' -> labelText = ParcelFields.readString(parcel, fieldHeader)
                        '\u0004' -> {
                            // There is no helper call for a double here. requireSize is checked
                            // against 8, the byte width of a double, and then the double is read
                            // straight from the parcel.
                            ParcelFields.requireSize(parcel, fieldHeader, 8)
                            amountValue = parcel.readDouble()
                        }
                        '\u0005' -> detailText = ParcelFields.readString(parcel, fieldHeader)
                        '\u0006' -> timeValue = ParcelFields.readLong(parcel, fieldHeader)
                        '\u0007' -> indexValue = ParcelFields.readInt(parcel, fieldHeader)
                        else -> ParcelFields.skipField(parcel, fieldHeader)
                    }
                }
                ParcelFields.checkEnd(parcel, endPosition)
                // All six values are assigned after the loop ends. An absent field keeps its start
                // value: 0, null, 0.0, null, 0, and -1 for the index.
                ActivityBackLambda().apply {
                    type = typeValue
                    label = labelText
                    amount = amountValue
                    detail = detailText
                    time = timeValue
                    index = indexValue
                }
            }
            16 -> {
                val endPosition = ParcelFields.readHeader(parcel)
                var labelText: String? = null
                // Fields 3 and 5 are nested objects, each decoded by its type's CREATOR and then
                // cast. No field 4 is handled, so a header with that id goes to skipField like any
                // unknown id.
                var valueData: ActivityBackLambda? = null
                var spanData: TimeSpan? = null
                while (parcel.dataPosition() < endPosition) {
                    val fieldHeader = parcel.readInt()
                    when (fieldHeader.toChar()) {
                        '\u0002' -> labelText = ParcelFields.readString(parcel, fieldHeader)
                        '\u0003' -> valueData = ParcelFields.readParcelable(parcel, fieldHeader, ActivityBackLambda.CREATOR) as ActivityBackLambda?
                        '\u0005' -> spanData = ParcelFields.readParcelable(parcel, fieldHeader, TimeSpan.CREATOR) as TimeSpan?
                        else -> ParcelFields.skipField(parcel, fieldHeader)
                    }
                }
                ParcelFields.checkEnd(parcel, endPosition)
                ValueEntry().apply {
                    label = labelText
                    value = valueData
                    span = spanData
                }
            }
            17 -> {
                val endPosition = ParcelFields.readHeader(parcel)
                var nameText: String? = null
                var valueText: String? = null
                while (parcel.dataPosition() < endPosition) {
                    val fieldHeader = parcel.readInt()
                    when (fieldHeader.toChar()) {
                        '\u0002' -> nameText = ParcelFields.readString(parcel, fieldHeader)
                        '\u0003' -> valueText = ParcelFields.readString(parcel, fieldHeader)
                        else -> ParcelFields.skipField(parcel, fieldHeader)
                    }
                }
                ParcelFields.checkEnd(parcel, endPosition)
                ParsedTag().apply {
                    name = nameText
                    value = valueText
                }
            }
            18 -> {
                val endPosition = ParcelFields.readHeader(parcel)
                // Both times default to 0, so a span with one field missing gets 0 for that end.
                var startTime: Long = 0
                var endTime: Long = 0
                while (parcel.dataPosition() < endPosition) {
                    val fieldHeader = parcel.readInt()
                    when (fieldHeader.toChar()) {
                        '\u0002' -> startTime = ParcelFields.readLong(parcel, fieldHeader)
                        '\u0003' -> endTime = ParcelFields.readLong(parcel, fieldHeader)
                        else -> ParcelFields.skipField(parcel, fieldHeader)
                    }
                }
                ParcelFields.checkEnd(parcel, endPosition)
                TimeSpan().apply {
                    start = startTime
                    end = endTime
                }
            }
            19 -> {
                val endPosition = ParcelFields.readHeader(parcel)
                // The layout matches id 17: two strings at field ids 2 and 3. It builds a
                // TextEntry with text and description instead of a name and value.
                var textValue: String? = null
                var descriptionText: String? = null
                while (parcel.dataPosition() < endPosition) {
                    val fieldHeader = parcel.readInt()
                    when (fieldHeader.toChar()) {
                        '\u0002' -> textValue = ParcelFields.readString(parcel, fieldHeader)
                        '\u0003' -> descriptionText = ParcelFields.readString(parcel, fieldHeader)
                        else -> ParcelFields.skipField(parcel, fieldHeader)
                    }
                }
                ParcelFields.checkEnd(parcel, endPosition)
                TextEntry().apply {
                    text = textValue
                    description = descriptionText
                }
            }
            20 -> {
                val endPosition = ParcelFields.readHeader(parcel)
                var headerText: String? = null
                var bodyText: String? = null
                var spanData: TimeSpan? = null
                // The primary and secondary entries share TextEntry.CREATOR, and only the field
                // id, 5 or 6, decides which property gets each one.
                var primaryEntry: TextEntry? = null
                var secondaryEntry: TextEntry? = null
                while (parcel.dataPosition() < endPosition) {
                    val fieldHeader = parcel.readInt()
                    when (fieldHeader.toChar()) {
                        '\u0002' -> headerText = ParcelFields.readString(parcel, fieldHeader)
                        '\u0003' -> bodyText = ParcelFields.readString(parcel, fieldHeader)
                        '\u0004' -> spanData = ParcelFields.readParcelable(parcel, fieldHeader, TimeSpan.CREATOR) as TimeSpan?
                        '\u0005' -> primaryEntry = ParcelFields.readParcelable(parcel, fieldHeader, TextEntry.CREATOR) as TextEntry?
                        '\u0006' -> secondaryEntry = ParcelFields.readParcelable(parcel, fieldHeader, TextEntry.CREATOR) as TextEntry?
                        else -> ParcelFields.skipField(parcel, fieldHeader)
                    }
                }
                ParcelFields.checkEnd(parcel, endPosition)
                MessageEntry().apply {
                    header = headerText
                    body = bodyText
                    span = spanData
                    primary = primaryEntry
                    secondary = secondaryEntry
                }
            }
            21 -> {
                // The nine constructor arguments are read in this exact order. The nullable
                // Integer is a presence int followed by a value: the ints 1, 7 give 7, and a
                // single 0 gives null without reading a second int.
                LabeledFlag(
                    parcel.readParcelable(LabeledFlag::class.java.classLoader),
                    DisplayOptions.CREATOR.createFromParcel(parcel),
                    parcel.readParcelable(LabeledFlag::class.java.classLoader),
                    SelectionState.CREATOR.createFromParcel(parcel),
                    parcel.readParcelable(LabeledFlag::class.java.classLoader),
                    parcel.readInt() != 0,
                    if (parcel.readInt() != 0) Integer.valueOf(parcel.readInt()) else null,
                    parcel.readString(),
                    run {
                        // Unlike ids 5 and 6, this set has no presence int, so it is never null.
                        // The count is read directly, and a count of 0 gives an empty set.
                        val count = parcel.readInt()
                        val set = LinkedHashSet<Char>(count)
                        var i = 0
                        while (i != count) {
                            i = Strings.readInto(parcel, set, i, 1)
                        }
                        set
                    }
                )
            }
            22 -> {
                // Three months are read in the order start, end, open. After them come the d_2
                // value and the first-day int.
                val startMonth = parcel.readParcelable<Month>(Month::class.java.classLoader)
                val endMonth = parcel.readParcelable<Month>(Month::class.java.classLoader)
                val openMonth = parcel.readParcelable<Month>(Month::class.java.classLoader)
                val validator = parcel.readParcelable<d_2>(d_2::class.java.classLoader)
                val firstDay = parcel.readInt()
                // The constructor wants the d_2 value before openMonth, which is the opposite of
                // the read order. The read order is set by the parcel and the argument order by
                // the constructor, so neither can be changed to match the other.
                CalendarConstraints(startMonth, endMonth, validator, openMonth, firstDay)
            }
            23 -> d_2(parcel.readLong())
            // Kotlin evaluates arguments left to right, so the first int read becomes the first
            // argument of Month.create.
            24 -> Month.create(parcel.readInt(), parcel.readInt())
            25 -> SingleDateSelector().apply {
                // readValue can return null, and the cast to Long? keeps that null, so a selector
                // with no stored value comes back with e set to null.
                e = parcel.readValue(Long::class.java.classLoader) as Long?
            }
            // Four ints are read and passed in the order they appear in the parcel.
            26 -> TimeModel(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
            27 -> {
                val endPosition = ParcelFields.readHeader(parcel)
                // The message has only the bundle at field id 2. If that field is missing, bundle
                // stays null and RemoteMessage is built with null.
                var bundle: Bundle? = null
                while (parcel.dataPosition() < endPosition) {
                    val fieldHeader = parcel.readInt()
                    when (fieldHeader.toChar()) {
                        '\u0002' -> bundle = ParcelFields.readBundle(parcel, fieldHeader)
                        else -> ParcelFields.skipField(parcel, fieldHeader)
                    }
                }
                ParcelFields.checkEnd(parcel, endPosition)
                // Every other field id in this object was skipped, so only the bundle carries data
                // through.
                RemoteMessage(bundle)
            }
            28 -> {
                // The holder is created first and returned even when no binder was written. In
                // that case its callback stays null.
                val holder = ReceiverHolder()
                // A null binder means the writer stored no callback.
                val binder: IBinder? = parcel.readStrongBinder()
                val transactionCode = ResultCallbackStub.TRANSACTION_CODE
                var callback: ResultCallback? = null
                if (binder != null) {
                    // Use the local implementation when in the same process, otherwise wrap the binder
                    val local: IInterface? = binder.queryLocalInterface(ResultCallback.DESCRIPTOR)
                    // queryLocalInterface returns an object only when the binder lives in this
                    // process and is registered under that descriptor. The is check makes sure it
                    // can be used as a ResultCallback.
                    if (local != null && local is ResultCallback) {
                        callback = local
                    } else {
                        // For a binder from another process, a proxy is created that holds the raw
                        // binder, so calls on the callback go through that binder.
                        val proxy = ResultCallbackProxy()
                        callback = proxy
                        proxy.remote = binder
                    }
                }
                // Whatever path was taken, the callback is set once, and it is either a local
                // object, a proxy, or null.
                holder.callback = callback
                holder
            }
            else -> RestoredState(parcel)
        }
    }

    /**
     * Each id maps to an array of the same type that createFromParcel returns for that id. Adding
     * an id means updating both when expressions.
     */
    override fun newArray(size: Int): Array<Any?> {
        // The cast to Array<Any?> does not change the runtime element type, so callers that cast
        // the result back to an array of the specific type still get a matching array.
        @Suppress("UNCHECKED_CAST")
        return when (typeId) {
            // arrayOfNulls gives an array of the requested size with every slot null, ready for
            // the caller to fill. A size of 0 gives an empty array.
            0 -> arrayOfNulls<ParcelRecord>(size)
            1 -> arrayOfNulls<ParcelEntry>(size)
            2 -> arrayOfNulls<EmptyValue>(size)
            3 -> arrayOfNulls<TextValue>(size)
            4 -> arrayOfNulls<BytesBundle>(size)
            5 -> arrayOfNulls<BytesWithNames>(size)
            6 -> arrayOfNulls<AddressDao>(size)
            7 -> arrayOfNulls<StateSet>(size)
            8 -> arrayOfNulls<FieldMode>(size)
            9 -> arrayOfNulls<SwitchRow>(size)
            10 -> arrayOfNulls<RecordState>(size)
            11 -> arrayOfNulls<EntryState>(size)
            12 -> arrayOfNulls<CommonWalletObject>(size)
            13 -> arrayOfNulls<LabelValue>(size)
            14 -> arrayOfNulls<ValueRow>(size)
            15 -> arrayOfNulls<ActivityBackLambda>(size)
            16 -> arrayOfNulls<ValueEntry>(size)
            17 -> arrayOfNulls<ParsedTag>(size)
            18 -> arrayOfNulls<TimeSpan>(size)
            19 -> arrayOfNulls<TextEntry>(size)
            20 -> arrayOfNulls<MessageEntry>(size)
            21 -> arrayOfNulls<LabeledFlag>(size)
            22 -> arrayOfNulls<CalendarConstraints>(size)
            23 -> arrayOfNulls<d_2>(size)
            24 -> arrayOfNulls<Month>(size)
            25 -> arrayOfNulls<SingleDateSelector>(size)
            26 -> arrayOfNulls<TimeModel>(size)
            27 -> arrayOfNulls<RemoteMessage>(size)
            28 -> arrayOfNulls<ReceiverHolder>(size)
            else -> arrayOfNulls<RestoredState>(size)
        } as Array<Any?>
    }
}
