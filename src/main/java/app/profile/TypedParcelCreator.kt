/*
 * Rebuilds objects from a Parcel for one of thirty branches, chosen by the index given to the
 * constructor. Indices 0 to 6 read a tagged layout: ParcelReader.readHeader returns an end
 * position, a loop reads one int header per field and dispatches on its field id, and
 * ParcelReader.ensureAtEnd is then called with that end. Indices 7 and up read a fixed sequence of
 * values, so their read order must match the writer's order exactly. newArray uses the same index
 * map, so a branch added to one method must be added to the other.
 */
package app.profile

import android.app.PendingIntent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.api.Status
import common.ParcelReader
import entity.Entity
import entry.BlankEntry
import entry.DetailEntry
import entry.EmptyEntry
import entry.EntityEntry
import entry.EntryExtra
import entry.FullEntry
import entry.ItemEntry
import entry.KindEntry
import entry.Origin
import entry.TextEntry
import form.FormInput
import form.FormOutput
import form.FormValue
import item.ItemRef
import keys.KeyedValue
import keys.StringKey
import linked.LinkedRecord
import model.DetailModel
import model.ExtraModel
import model.HeaderModel
import model.InfoModel
import model.ItemModel
import model.Kind
import model.Option
import model.TextModel
import playservices.ConnectionOutcome
import playservices.FeatureVersion
import playservices.FlaggedRecord
import state.ConfiguredState
import state.EmptyState
import state.FailedState
import state.FlaggedParcel
import state.FormState
import state.ItemSelection
import state.ItemState
import state.KeyedParcel
import state.LabeledParcel
import state.ListState
import state.Mode
import state.ModeConfig
import state.StateOptions
import state.TextPair

/** A [Parcelable.Creator] that creates one of several parcelable types, chosen by [index]. */
class TypedParcelCreator(private val index: Int) : Parcelable.Creator<Any> {

    /**
     * Every branch reads from the parcel's current position. In the tagged branches, a field that
     * never appears keeps the default given by its local var, so the object is still built.
     */
    override fun createFromParcel(parcel: Parcel): Any = when (index) {

        0 -> {
            val end = ParcelReader.readHeader(parcel)
            var bundle: Bundle? = null
            var firstInt = 0
            var secondInt = 0
            // Each ParcelReader call is given the field's header and consumes that one field. Ids
            // not listed go to skipField, so the loop still advances past them.
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                when (header.toChar()) {
                    '\u0001' -> firstInt = ParcelReader.readInt(parcel, header)
                    '\u0002' -> secondInt = ParcelReader.readInt(parcel, header)
                    '\u0003' -> bundle = ParcelReader.readBundle(parcel, header)
                    else -> ParcelReader.skipField(parcel, header)
                }
            }
            ParcelReader.ensureAtEnd(parcel, end)
            // The bundle stays null if field 3 is absent.
            BundleEntry(firstInt, secondInt, bundle)
        }
        1 -> {
            val end = ParcelReader.readHeader(parcel)
            var text: String? = null
            var options: GoogleSignInOptions? = null
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                when (header.toChar()) {
                    '\u0002' -> text = ParcelReader.readString(parcel, header)
                    '\u0005' -> options = ParcelReader.readParcelable(parcel, header, GoogleSignInOptions.CREATOR) as GoogleSignInOptions?
                    else -> ParcelReader.skipField(parcel, header)
                }
            }
            ParcelReader.ensureAtEnd(parcel, end)
            // Only field ids 2 and 5 are read here, and every other id is skipped. The options are
            // read through GoogleSignInOptions.CREATOR in readParcelable.
            SignInConfiguration(text, options)
        }
        2 -> {
            val end = ParcelReader.readHeader(parcel)
            var intent: PendingIntent? = null
            var firstInt = 0
            var secondInt = 0
            var text: String? = null
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                when (header.toChar()) {
                    '\u0001' -> firstInt = ParcelReader.readInt(parcel, header)
                    '\u0002' -> secondInt = ParcelReader.readInt(parcel, header)
                    '\u0003' -> intent = ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR) as PendingIntent?
                    '\u0004' -> text = ParcelReader.readString(parcel, header)
                    else -> ParcelReader.skipField(parcel, header)
                }
            }
            ParcelReader.ensureAtEnd(parcel, end)
            // The argument order differs from the field order: the two ints come first, then the
            // intent from field 3, then the text from field 4.
            ConnectionOutcome(firstInt, secondInt, intent, text)
        }
        3 -> {
            val end = ParcelReader.readHeader(parcel)
            // The long defaults to -1 rather than 0, so an absent field 3 yields -1 while an
            // absent int yields 0.
            var longValue = -1L
            var intValue = 0
            var text: String? = null
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                when (header.toChar()) {
                    '\u0001' -> text = ParcelReader.readString(parcel, header)
                    '\u0002' -> intValue = ParcelReader.readInt(parcel, header)
                    '\u0003' -> longValue = ParcelReader.readLong(parcel, header)
                    else -> ParcelReader.skipField(parcel, header)
                }
            }
            ParcelReader.ensureAtEnd(parcel, end)
            // Field 1 is the text but is passed first, and field 3 is the long but is passed last.
            // Reordering these arguments changes which value lands where.
            FeatureVersion(text, intValue, longValue)
        }
        4 -> {
            val end = ParcelReader.readHeader(parcel)
            var flag = false
            var fourthInt = 0
            var text: String? = null
            var thirdInt = 0
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                when (header.toChar()) {
                    '\u0001' -> flag = ParcelReader.readBoolean(parcel, header)
                    '\u0002' -> text = ParcelReader.readString(parcel, header)
                    '\u0003' -> thirdInt = ParcelReader.readInt(parcel, header)
                    '\u0004' -> fourthInt = ParcelReader.readInt(parcel, header)
                    else -> ParcelReader.skipField(parcel, header)
                }
            }
            ParcelReader.ensureAtEnd(parcel, end)
            // The constructor order is field 3, field 4, field 2, field 1. The flag from field 1
            // is passed last.
            FlaggedRecord(thirdInt, fourthInt, text, flag)
        }
        5 -> {
            val end = ParcelReader.readHeader(parcel)
            var text: String? = null
            var intValue = 0
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                when (header.toChar()) {
                    '\u0001' -> intValue = ParcelReader.readInt(parcel, header)
                    '\u0002' -> text = ParcelReader.readString(parcel, header)
                    else -> ParcelReader.skipField(parcel, header)
                }
            }
            ParcelReader.ensureAtEnd(parcel, end)
            // The int from field 1 comes before the text from field 2, matching the constructor
            // order.
            Scope(intValue, text)
        }
        6 -> {
            val end = ParcelReader.readHeader(parcel)
            var text: String? = null
            var outcome: ConnectionOutcome? = null
            var intValue = 0
            var intent: PendingIntent? = null
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                when (header.toChar()) {
                    '\u0001' -> intValue = ParcelReader.readInt(parcel, header)
                    '\u0002' -> text = ParcelReader.readString(parcel, header)
                    '\u0003' -> intent = ParcelReader.readParcelable(parcel, header, PendingIntent.CREATOR) as PendingIntent?
                    '\u0004' -> outcome = ParcelReader.readParcelable(parcel, header, ConnectionOutcome.CREATOR) as ConnectionOutcome?
                    else -> ParcelReader.skipField(parcel, header)
                }
            }
            ParcelReader.ensureAtEnd(parcel, end)
            // The nested ConnectionOutcome in field 4 is decoded by readParcelable with
            // ConnectionOutcome.CREATOR, which is the same type that branch 2 builds.
            Status(intValue, text, intent, outcome)
        }

        // The key is read directly through StringKey.CREATOR, not through readParcelable, so no
        // class-name prefix is expected here. Its bytes come first, then the string value.
        7 -> KeyedValue(StringKey.CREATOR.createFromParcel(parcel), parcel.readString())
        8 -> StringKey(parcel.readString())
        // Enums are stored by name. valueOf throws IllegalArgumentException for an unknown name,
        // and the !! throws on a null string. The last argument is an optional int written as a
        // presence int followed by the value: 0 gives null, and 1 followed by 42 gives 42.
        9 -> ModeConfig(
            Mode.valueOf(parcel.readString()!!),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readParcelable<Option>(ModeConfig::class.java.classLoader),
            parcel.readParcelable<FormValue>(ModeConfig::class.java.classLoader),
            parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
        )
        // One int is read and discarded so that the parcel position moves past it. The singleton
        // is then returned.
        10 -> {
            parcel.readInt()
            EmptyState
        }
        // Any serialized object that is not a Throwable makes this cast throw ClassCastException.
        // A null result is passed through.
        11 -> FailedState(parcel.readSerializable() as Throwable?)
        12 -> ItemState(parcel.readParcelable<ItemModel>(ItemState::class.java.classLoader))
        13 -> TextPair(parcel.readString(), parcel.readString())
        // The StateOptions is read inline in the layout of branch 15, directly after the
        // parcelable.
        14 -> ConfiguredState(parcel.readParcelable<Parcelable>(ConfiguredState::class.java.classLoader), StateOptions.CREATOR.createFromParcel(parcel))
        // The layout is three flags, a kind name, an optional kind, two counted lists of kind
        // names, two more flags, and an int. For example, a count of 2 followed by two names fills
        // the first list with two kinds.
        15 -> {
            val firstFlag = parcel.readInt() != 0
            val secondFlag = parcel.readInt() != 0
            val thirdFlag = parcel.readInt() != 0
            val kind = Kind.valueOf(parcel.readString()!!)
            val optionalKind = if (parcel.readInt() == 0) null else Kind.valueOf(parcel.readString()!!)
            val firstCount = parcel.readInt()
            val firstKinds = ArrayList<Kind>(firstCount)
            // A negative count makes the ArrayList constructor throw IllegalArgumentException
            // before repeat runs.
            repeat(firstCount) { firstKinds.add(Kind.valueOf(parcel.readString()!!)) }
            val secondCount = parcel.readInt()
            val secondKinds = ArrayList<Kind>(secondCount)
            repeat(secondCount) { secondKinds.add(Kind.valueOf(parcel.readString()!!)) }
            val fourthFlag = parcel.readInt() != 0
            val fifthFlag = parcel.readInt() != 0
            val intValue = parcel.readInt()
            StateOptions(firstFlag, secondFlag, thirdFlag, kind, optionalKind, firstKinds, secondKinds, fourthFlag, fifthFlag, intValue)
        }
        // The parcelable is read first and the flag second, in the same order as the constructor.
        16 -> FlaggedParcel(parcel.readParcelable<Parcelable>(FlaggedParcel::class.java.classLoader), parcel.readInt() != 0)
        17 -> KeyedParcel(
            parcel.readParcelable<StringKey>(KeyedParcel::class.java.classLoader),
            parcel.readParcelable<Parcelable>(KeyedParcel::class.java.classLoader),
        )
        // FormInput and FormOutput are read inline through their CREATORs, one after the other,
        // before the flag and the optional int.
        18 -> FormState(
            FormInput.CREATOR.createFromParcel(parcel),
            FormOutput.CREATOR.createFromParcel(parcel),
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt(),
        )
        // The fields are read in a fixed order of text, two ints, a flag, a counted list, a form
        // value, an optional int, a mode name, and three flags.
        19 -> {
            val text = parcel.readString()
            val firstInt = parcel.readInt()
            val secondInt = parcel.readInt()
            val firstFlag = parcel.readInt() != 0
            val count = parcel.readInt()
            val items = ArrayList<Parcelable?>(count)
            // Each element goes through readParcelable, so the list may hold nulls; count may be
            // 0, which gives an empty list.
            repeat(count) { items.add(parcel.readParcelable<Parcelable>(ListState::class.java.classLoader)) }
            val formValue = parcel.readParcelable<FormValue>(ListState::class.java.classLoader)
            // A presence int of 0 yields null and consumes no value int.
            val optionalInt = if (parcel.readInt() == 0) null else parcel.readInt()
            val mode = Mode.valueOf(parcel.readString()!!)
            val secondFlag = parcel.readInt() != 0
            val thirdFlag = parcel.readInt() != 0
            val fourthFlag = parcel.readInt() != 0
            ListState(text, firstInt, secondInt, firstFlag, items, formValue, optionalInt, mode, secondFlag, thirdFlag, fourthFlag)
        }
        20 -> ItemSelection(parcel.readParcelable<ItemModel>(ItemSelection::class.java.classLoader), parcel.readInt() != 0)
        21 -> LabeledParcel(parcel.readParcelable<Parcelable>(LabeledParcel::class.java.classLoader), parcel.readString(), parcel.readInt() != 0)
        // Two strings follow the int, in the same order as the constructor arguments.
        22 -> DetailEntry(
            parcel.readString(),
            parcel.readParcelable<DetailModel>(DetailEntry::class.java.classLoader),
            parcel.readParcelable<ItemRef>(DetailEntry::class.java.classLoader),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
        )
        // As with EmptyState, one int is consumed and the singleton object is returned.
        23 -> {
            parcel.readInt()
            BlankEntry
        }
        // One int is consumed and the EmptyEntry singleton is returned.
        24 -> {
            parcel.readInt()
            EmptyEntry
        }
        // Kind and Origin are stored by name between the header and the info, so an unknown name
        // throws during valueOf.
        25 -> KindEntry(
            parcel.readParcelable<HeaderModel>(KindEntry::class.java.classLoader),
            Kind.valueOf(parcel.readString()!!),
            Origin.valueOf(parcel.readString()!!),
            parcel.readParcelable<InfoModel>(KindEntry::class.java.classLoader),
            parcel.readParcelable<ExtraModel>(KindEntry::class.java.classLoader),
        )
        // Two strings follow the int, before the header, origin, info and extra that close this
        // layout.
        26 -> ItemEntry(
            parcel.readParcelable<ItemRef>(ItemEntry::class.java.classLoader),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readParcelable<HeaderModel>(ItemEntry::class.java.classLoader),
            Origin.valueOf(parcel.readString()!!),
            parcel.readParcelable<InfoModel>(ItemEntry::class.java.classLoader),
            parcel.readParcelable<ExtraModel>(ItemEntry::class.java.classLoader),
        )
        // The entity is read first, then the origin name.
        27 -> EntityEntry(parcel.readParcelable<Entity>(EntityEntry::class.java.classLoader), Origin.valueOf(parcel.readString()!!))
        // TextEntry is read inline in the layout of the else branch. EntryExtra follows only when
        // its presence int is nonzero; otherwise it is null and nothing more is read for it.
        28 -> FullEntry(
            parcel.readString(),
            parcel.readInt(),
            TextEntry.CREATOR.createFromParcel(parcel),
            parcel.readParcelable<LinkedRecord>(FullEntry::class.java.classLoader),
            if (parcel.readInt() == 0) null else EntryExtra.CREATOR.createFromParcel(parcel),
            parcel.readParcelable<HeaderModel>(FullEntry::class.java.classLoader),
            Origin.valueOf(parcel.readString()!!),
            parcel.readParcelable<InfoModel>(FullEntry::class.java.classLoader),
            parcel.readParcelable<ExtraModel>(FullEntry::class.java.classLoader),
        )

        else -> TextEntry(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readParcelable<TextModel>(TextEntry::class.java.classLoader),
            parcel.readInt() != 0,
        )
    }

    /**
     * arrayOfNulls yields a typed array such as BundleEntry[], and the cast to Array<Any?> holds
     * because JVM arrays are covariant. Storing an element of another type later would throw
     * ArrayStoreException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> = when (index) {
        // Each index here must name the same type that createFromParcel builds for that index,
        // including the else branch for TextEntry.
        0 -> arrayOfNulls<BundleEntry>(size)
        1 -> arrayOfNulls<SignInConfiguration>(size)
        2 -> arrayOfNulls<ConnectionOutcome>(size)
        3 -> arrayOfNulls<FeatureVersion>(size)
        4 -> arrayOfNulls<FlaggedRecord>(size)
        5 -> arrayOfNulls<Scope>(size)
        6 -> arrayOfNulls<Status>(size)
        7 -> arrayOfNulls<KeyedValue>(size)
        8 -> arrayOfNulls<StringKey>(size)
        9 -> arrayOfNulls<ModeConfig>(size)
        10 -> arrayOfNulls<EmptyState>(size)
        11 -> arrayOfNulls<FailedState>(size)
        12 -> arrayOfNulls<ItemState>(size)
        13 -> arrayOfNulls<TextPair>(size)
        14 -> arrayOfNulls<ConfiguredState>(size)
        15 -> arrayOfNulls<StateOptions>(size)
        16 -> arrayOfNulls<FlaggedParcel>(size)
        17 -> arrayOfNulls<KeyedParcel>(size)
        18 -> arrayOfNulls<FormState>(size)
        19 -> arrayOfNulls<ListState>(size)
        20 -> arrayOfNulls<ItemSelection>(size)
        21 -> arrayOfNulls<LabeledParcel>(size)
        22 -> arrayOfNulls<DetailEntry>(size)
        23 -> arrayOfNulls<BlankEntry>(size)
        24 -> arrayOfNulls<EmptyEntry>(size)
        25 -> arrayOfNulls<KindEntry>(size)
        26 -> arrayOfNulls<ItemEntry>(size)
        27 -> arrayOfNulls<EntityEntry>(size)
        28 -> arrayOfNulls<FullEntry>(size)
        else -> arrayOfNulls<TextEntry>(size)
    } as Array<Any?>
}
