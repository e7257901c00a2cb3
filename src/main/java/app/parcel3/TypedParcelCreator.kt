/*
 * Rebuilds many model and service request objects from a Parcel with one creator class, where the
 * integer type picks which object an instance decodes. Each branch of createFromParcel reads in
 * one fixed order, so whatever wrote the parcel must have written the same sequence. Branches 6 to
 * 14 read a length-delimited object of tagged fields: they loop until the recorded end and skip
 * tags they do not list. The other branches read plain positional values. newArray maps the same
 * type numbers to typed arrays, and any type outside 0 to 28, negatives included, falls to
 * Category in both methods, while writeServiceRequest in the companion writes the tagged form that
 * branch 14 reads back.
 */
package app.parcel3

import android.accounts.Account
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import app.util.ParcelAndComposeUtils
import app.util.UiHelpers
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import geo.LatLng2
import java.time.Instant
import common.ParcelableCallbackRef
import common.ParcelableFeature
import app.model2.AddressEntity
import app.model2.Article
import app.model2.Business
import app.model2.BusinessData
import app.model2.BusinessMedia
import app.model2.BusinessMediaUrl
import app.model2.BusinessService
import app.model2.BusinessSettings
import app.model2.Category
import app.model2.Event
import app.model2.ExternalService
import app.model2.Promo
import app.model2.Review
import service.AccountRequest
import service.AuthCallbackRequest
import service.ConnectionInfo
import service.FeatureRequest
import service.GetServiceRequest
import service.ResolveRequest
import service.ScopeDetail
import service.ServiceRequestOptions
import service.ServiceResponse
import holder.IntegerHolder
import contact.ContactPoint
import payment.model.GeoPoint
import app.review.share.ListEnvelope
import app.review.share.NamedListEnvelope
import app.review.crop.CropPoint
import flags.ParcelableFlags
import timeslot.Timeslot

/**
 * Both methods build a concrete object or array and cast it to T unchecked, so a creator whose
 * type number does not match its T is not caught here but only where the caller uses the result as
 * T.
 */
@Suppress("UNCHECKED_CAST")
class TypedParcelCreator<T>(@JvmField val type: Int) : Parcelable.Creator<T> {
    /**
     * Reads from the parcel's current position onward, so nested reads share the stream, as in
     * branch 24, which reads a whole Business and then its lists from the same parcel.
     */
    override fun createFromParcel(parcel: Parcel): T {
        // The when picks the layout by type, and its value is cast to T once after the closing
        // brace.
        return (when (type) {
            0 -> AppComponent(parcel.readString())
            // The middle value is an enum stored as a presence int and then its name: zero gives
            // null, and any other int makes the name mandatory, so a null string throws on !! and
            // an unknown name throws from valueOf.
            1 -> AccountEntry(
                parcel.readParcelable(AccountEntry::class.java.classLoader),
                if (parcel.readInt() == 0) null else CardOwner.valueOf(parcel.readString()!!),
                parcel.readParcelable(AccountEntry::class.java.classLoader)
            )
            // Types 2 to 4 are objects with no fields, but the parcel still holds one int for
            // each, which is read and discarded so the position moves past it.
            2 -> EmptyTypeA.also { parcel.readInt() }
            3 -> EmptyTypeB.also { parcel.readInt() }
            4 -> EmptyTypeD.also { parcel.readInt() }
            // A single string is the whole layout.
            5 -> AdjustmentEntity(parcel.readString())
            // In the tagged form, readObjectHeader yields the end offset, and each field begins
            // with an int whose low 16 bits, taken by toChar, are the field id; a header of
            // 0x00040002 gives id 2, and that header is also handed to the typed reader.
            6 -> {
                val endPos = ParcelAndComposeUtils.readObjectHeader(parcel)
                // Fields absent from the parcel keep these starting values, here 0 and null.
                var value1 = 0
                var value2: String? = null
                // The loop runs up to the end offset from the header; a field id that appears
                // twice is read twice and the later value wins.
                while (parcel.dataPosition() < endPos) {
                    val fieldHeader = parcel.readInt()
                    // Ids not listed fall to skipField, which is given the same header, so unknown
                    // fields are passed over without being stored.
                    when (fieldHeader.toChar()) {
                        1.toChar() -> value1 = ParcelAndComposeUtils.readInt(parcel, fieldHeader)
                        2.toChar() -> value2 = ParcelAndComposeUtils.readString(parcel, fieldHeader)
                        else -> ParcelAndComposeUtils.skipField(parcel, fieldHeader)
                    }
                }
                // Called only after the loop has reached endPos, with that same offset, and before
                // the object is built.
                ParcelAndComposeUtils.checkParcelEnd(parcel, endPos)
                ConnectionInfo(value1, value2)
            }
            // Field 2 is a typed list decoded with ScopeDetail.CREATOR and stays null when absent
            // rather than becoming an empty list.
            7 -> {
                val endPos = ParcelAndComposeUtils.readObjectHeader(parcel)
                var value1 = 0
                var value2: ArrayList<ScopeDetail>? = null
                while (parcel.dataPosition() < endPos) {
                    val fieldHeader = parcel.readInt()
                    when (fieldHeader.toChar()) {
                        1.toChar() -> value1 = ParcelAndComposeUtils.readInt(parcel, fieldHeader)
                        2.toChar() -> value2 = ParcelAndComposeUtils.readTypedList(parcel, fieldHeader, ScopeDetail.CREATOR)
                        else -> ParcelAndComposeUtils.skipField(parcel, fieldHeader)
                    }
                }
                ParcelAndComposeUtils.checkParcelEnd(parcel, endPos)
                ResolveRequest(value1, value2)
            }
            // Field ids do not follow the variable names: ids 4 and 5 are longs stored in value8
            // and value9, and ids 8 and 9 are ints stored in value4 and value5. The constructor
            // takes value1, value2, value3, value8, value9, value6, value7, value4, value5 in that
            // order.
            8 -> {
                val endPos = ParcelAndComposeUtils.readObjectHeader(parcel)
                var value1 = 0
                var value2 = 0
                var value3 = 0
                var value4 = 0
                // value5 starts at -1 rather than 0, so a parcel without field 9 builds
                // ScopeDetail with -1 as its last argument.
                var value5 = -1
                var value6: String? = null
                var value7: String? = null
                var value8 = 0L
                var value9 = 0L
                while (parcel.dataPosition() < endPos) {
                    val fieldHeader = parcel.readInt()
                    when (fieldHeader.toChar()) {
                        1.toChar() -> value1 = ParcelAndComposeUtils.readInt(parcel, fieldHeader)
                        2.toChar() -> value2 = ParcelAndComposeUtils.readInt(parcel, fieldHeader)
                        3.toChar() -> value3 = ParcelAndComposeUtils.readInt(parcel, fieldHeader)
                        4.toChar() -> value8 = ParcelAndComposeUtils.readLong(parcel, fieldHeader)
                        5.toChar() -> value9 = ParcelAndComposeUtils.readLong(parcel, fieldHeader)
                        6.toChar() -> value6 = ParcelAndComposeUtils.readString(parcel, fieldHeader)
                        7.toChar() -> value7 = ParcelAndComposeUtils.readString(parcel, fieldHeader)
                        8.toChar() -> value4 = ParcelAndComposeUtils.readInt(parcel, fieldHeader)
                        9.toChar() -> value5 = ParcelAndComposeUtils.readInt(parcel, fieldHeader)
                        else -> ParcelAndComposeUtils.skipField(parcel, fieldHeader)
                    }
                }
                ParcelAndComposeUtils.checkParcelEnd(parcel, endPos)
                ScopeDetail(value1, value2, value3, value8, value9, value6, value7, value4, value5)
            }
            // Both nested objects are decoded through their own CREATOR and stay null when their
            // field is absent, while the two ints default to 0.
            9 -> {
                val endPos = ParcelAndComposeUtils.readObjectHeader(parcel)
                var value1 = 0
                var value2: Account? = null
                var value3 = 0
                var value4: GoogleSignInAccount? = null
                while (parcel.dataPosition() < endPos) {
                    val fieldHeader = parcel.readInt()
                    when (fieldHeader.toChar()) {
                        1.toChar() -> value1 = ParcelAndComposeUtils.readInt(parcel, fieldHeader)
                        2.toChar() -> value2 = ParcelAndComposeUtils.readParcelable(parcel, fieldHeader, Account.CREATOR)
                        3.toChar() -> value3 = ParcelAndComposeUtils.readInt(parcel, fieldHeader)
                        4.toChar() -> value4 = ParcelAndComposeUtils.readParcelable(parcel, fieldHeader, GoogleSignInAccount.CREATOR)
                        else -> ParcelAndComposeUtils.skipField(parcel, fieldHeader)
                    }
                }
                ParcelAndComposeUtils.checkParcelEnd(parcel, endPos)
                AccountRequest(value1, value2, value3, value4)
            }
            // Field 2 is a raw binder and field 3 a parcelable; both remain null when absent, and
            // the two booleans default to false.
            10 -> {
                val endPos = ParcelAndComposeUtils.readObjectHeader(parcel)
                var value1 = 0
                var value2: IBinder? = null
                var value3: ParcelableCallbackRef? = null
                var value4 = false
                var value5 = false
                while (parcel.dataPosition() < endPos) {
                    val fieldHeader = parcel.readInt()
                    when (fieldHeader.toChar()) {
                        1.toChar() -> value1 = ParcelAndComposeUtils.readInt(parcel, fieldHeader)
                        2.toChar() -> value2 = ParcelAndComposeUtils.readStrongBinder(parcel, fieldHeader)
                        3.toChar() -> value3 = ParcelAndComposeUtils.readParcelable(parcel, fieldHeader, ParcelableCallbackRef.CREATOR)
                        4.toChar() -> value4 = ParcelAndComposeUtils.readBoolean(parcel, fieldHeader)
                        5.toChar() -> value5 = ParcelAndComposeUtils.readBoolean(parcel, fieldHeader)
                        else -> ParcelAndComposeUtils.skipField(parcel, fieldHeader)
                    }
                }
                ParcelAndComposeUtils.checkParcelEnd(parcel, endPos)
                AuthCallbackRequest(value1, value2, value3, value4, value5)
            }
            // The booleans arrive as ids 2 and 3 but are passed fourth and fifth, while ids 4 and
            // 5 are ints passed second and third; a parcel holding only id 1 with value 7 yields
            // FeatureRequest(7, 0, 0, false, false).
            11 -> {
                val endPos = ParcelAndComposeUtils.readObjectHeader(parcel)
                var value1 = 0
                var value2 = 0
                var value3 = 0
                var value4 = false
                var value5 = false
                while (parcel.dataPosition() < endPos) {
                    val fieldHeader = parcel.readInt()
                    when (fieldHeader.toChar()) {
                        1.toChar() -> value1 = ParcelAndComposeUtils.readInt(parcel, fieldHeader)
                        2.toChar() -> value4 = ParcelAndComposeUtils.readBoolean(parcel, fieldHeader)
                        3.toChar() -> value5 = ParcelAndComposeUtils.readBoolean(parcel, fieldHeader)
                        4.toChar() -> value2 = ParcelAndComposeUtils.readInt(parcel, fieldHeader)
                        5.toChar() -> value3 = ParcelAndComposeUtils.readInt(parcel, fieldHeader)
                        else -> ParcelAndComposeUtils.skipField(parcel, fieldHeader)
                    }
                }
                ParcelAndComposeUtils.checkParcelEnd(parcel, endPos)
                FeatureRequest(value1, value2, value3, value4, value5)
            }
            // Unlike the other tagged branches, the object is made with no arguments and filled by
            // property assignment after the loop, so every one of the four properties is set, to
            // null or 0 when its field was absent.
            12 -> {
                val endPos = ParcelAndComposeUtils.readObjectHeader(parcel)
                var value1: Bundle? = null
                var value2: Array<ParcelableFeature>? = null
                var value3 = 0
                var value4: ServiceRequestOptions? = null
                while (parcel.dataPosition() < endPos) {
                    val fieldHeader = parcel.readInt()
                    when (fieldHeader.toChar()) {
                        1.toChar() -> value1 = ParcelAndComposeUtils.readBundle(parcel, fieldHeader)
                        2.toChar() -> value2 = ParcelAndComposeUtils.readTypedArray(parcel, fieldHeader, ParcelableFeature.CREATOR)
                        3.toChar() -> value3 = ParcelAndComposeUtils.readInt(parcel, fieldHeader)
                        4.toChar() -> value4 = ParcelAndComposeUtils.readParcelable(parcel, fieldHeader, ServiceRequestOptions.CREATOR)
                        else -> ParcelAndComposeUtils.skipField(parcel, fieldHeader)
                    }
                }
                ParcelAndComposeUtils.checkParcelEnd(parcel, endPos)
                ServiceResponse().also {
                    it.extras = value1
                    it.features = value2
                    it.sessionId = value3
                    it.options = value4
                }
            }
            // Field 1 nests a FeatureRequest decoded through FeatureRequest.CREATOR; the two int
            // arrays stay null when absent rather than becoming empty.
            13 -> {
                val endPos = ParcelAndComposeUtils.readObjectHeader(parcel)
                var value1: FeatureRequest? = null
                var value2 = false
                var value3 = false
                var value4: IntArray? = null
                var value5 = 0
                var value6: IntArray? = null
                while (parcel.dataPosition() < endPos) {
                    val fieldHeader = parcel.readInt()
                    when (fieldHeader.toChar()) {
                        1.toChar() -> value1 = ParcelAndComposeUtils.readParcelable(parcel, fieldHeader, FeatureRequest.CREATOR)
                        2.toChar() -> value2 = ParcelAndComposeUtils.readBoolean(parcel, fieldHeader)
                        3.toChar() -> value3 = ParcelAndComposeUtils.readBoolean(parcel, fieldHeader)
                        4.toChar() -> value4 = ParcelAndComposeUtils.readIntArray(parcel, fieldHeader)
                        5.toChar() -> value5 = ParcelAndComposeUtils.readInt(parcel, fieldHeader)
                        6.toChar() -> value6 = ParcelAndComposeUtils.readIntArray(parcel, fieldHeader)
                        else -> ParcelAndComposeUtils.skipField(parcel, fieldHeader)
                    }
                }
                ParcelAndComposeUtils.checkParcelEnd(parcel, endPos)
                ServiceRequestOptions(value1, value2, value3, value4, value5, value6)
            }
            // When a field is absent, scopes and both feature arrays keep GetServiceRequest's
            // shared default arrays and extras keeps a new empty Bundle, so these four start
            // non-null, unlike the string, binder and account.
            14 -> {
                val endPos = ParcelAndComposeUtils.readObjectHeader(parcel)
                var value1 = 0
                var value2 = 0
                var value3 = 0
                var value4: String? = null
                var value5: IBinder? = null
                var value6 = GetServiceRequest.DEFAULT_SCOPES
                var value7: Bundle = Bundle()
                var value8: Account? = null
                var value9 = GetServiceRequest.DEFAULT_FEATURES
                var value10 = GetServiceRequest.DEFAULT_FEATURES
                var value11 = false
                var value12 = 0
                var value13 = false
                var value14: String? = null
                // No case handles id 9, so a field 9 in the parcel goes to skipField;
                // writeServiceRequest below writes ids 1 to 8 and 10 to 15, the same set this loop
                // stores.
                while (parcel.dataPosition() < endPos) {
                    val fieldHeader = parcel.readInt()
                    when (fieldHeader.toChar()) {
                        1.toChar() -> value1 = ParcelAndComposeUtils.readInt(parcel, fieldHeader)
                        2.toChar() -> value2 = ParcelAndComposeUtils.readInt(parcel, fieldHeader)
                        3.toChar() -> value3 = ParcelAndComposeUtils.readInt(parcel, fieldHeader)
                        4.toChar() -> value4 = ParcelAndComposeUtils.readString(parcel, fieldHeader)
                        5.toChar() -> value5 = ParcelAndComposeUtils.readStrongBinder(parcel, fieldHeader)
                        // readTypedArray's result is cast to the concrete array type that the
                        // default value gave value6.
                        6.toChar() -> value6 = ParcelAndComposeUtils.readTypedArray(parcel, fieldHeader, Scope.CREATOR) as Array<Scope>
                        7.toChar() -> value7 = ParcelAndComposeUtils.readBundle(parcel, fieldHeader)
                        8.toChar() -> value8 = ParcelAndComposeUtils.readParcelable(parcel, fieldHeader, Account.CREATOR)
                        // Ids 10 and 11 fill the two feature arrays, which writeServiceRequest
                        // takes from features and optionalFeatures in that order.
                        10.toChar() -> value9 = ParcelAndComposeUtils.readTypedArray(parcel, fieldHeader, ParcelableFeature.CREATOR) as Array<ParcelableFeature>
                        11.toChar() -> value10 = ParcelAndComposeUtils.readTypedArray(parcel, fieldHeader, ParcelableFeature.CREATOR) as Array<ParcelableFeature>
                        12.toChar() -> value11 = ParcelAndComposeUtils.readBoolean(parcel, fieldHeader)
                        13.toChar() -> value12 = ParcelAndComposeUtils.readInt(parcel, fieldHeader)
                        14.toChar() -> value13 = ParcelAndComposeUtils.readBoolean(parcel, fieldHeader)
                        15.toChar() -> value14 = ParcelAndComposeUtils.readString(parcel, fieldHeader)
                        else -> ParcelAndComposeUtils.skipField(parcel, fieldHeader)
                    }
                }
                ParcelAndComposeUtils.checkParcelEnd(parcel, endPos)
                GetServiceRequest(
                    value1,
                    value2,
                    value3,
                    value4,
                    value5,
                    value6,
                    value7,
                    value8,
                    value9,
                    value10,
                    value11,
                    value12,
                    value13,
                    value14
                )
            }
            // The holder is built from the parcel first and value is read after it, so whatever
            // the constructor reads sits before the value in the stream; readValue may return
            // null, which the Int? cast keeps.
            15 -> IntegerHolder(parcel).also { it.value = parcel.readValue(IntegerHolder::class.java.classLoader) as Int? }
            // A zero int means no Timeslot; any other int makes Timeslot.CREATOR read it in place
            // before the two strings.
            16 -> ContactPoint(
                if (parcel.readInt() == 0) null else Timeslot.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString()
            )
            // An int, then a count, then that many values read with readValue; a count of 3 gives
            // three readValue calls and a three-entry list whose entries may be null, and a
            // negative count makes the ArrayList constructor throw.
            17 -> {
                val value1 = parcel.readInt()
                val value2 = parcel.readInt()
                val value3 = ArrayList<Any?>(value2)
                for (i in 0 until value2) { value3.add(parcel.readValue(ListEnvelope::class.java.classLoader)) }
                ListEnvelope(value1, value3)
            }
            // Same shape as branch 17 except that a string comes first instead of an int.
            18 -> {
                val value1 = parcel.readString()
                val value2 = parcel.readInt()
                val value3 = ArrayList<Any?>(value2)
                for (i in 0 until value2) { value3.add(parcel.readValue(NamedListEnvelope::class.java.classLoader)) }
                NamedListEnvelope(value1, value3)
            }
            // CropPoint's constructor takes the parcel directly, so the layout for this type is
            // whatever that constructor reads.
            19 -> CropPoint(parcel)
            // A string list, ten strings, then two optional doubles, each behind a presence int
            // where zero means null and the double is not read.
            20 -> AddressEntity(
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble()
            )
            // The boolean is an int where any nonzero value is true; the flags are read with
            // readValue and cast as nullable, so a null there gives null flags.
            21 -> Article(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readInt() != 0,
                parcel.readValue(Article::class.java.classLoader) as ParcelableFlags?
            )
            // Fields are read into locals first because list counts sit between them: value48
            // sizes and drives the BusinessMedia loop and value57 the ExternalService loop, while
            // value46 and value47 are plain ints passed straight through.
            22 -> {
                val value21 = parcel.readString()
                val value22 = parcel.readString()
                val value23 = parcel.readString()
                val value24 = parcel.readString()
                val value25 = parcel.readString()
                val value26 = parcel.readString()
                val value27 = parcel.readString()
                val value28 = parcel.readString()
                val value29 = parcel.readDouble()
                val value30 = parcel.readDouble()
                val value31 = parcel.readInt()
                val value32 = parcel.readString()
                val value33 = parcel.readString()
                val value34 = parcel.readInt() != 0
                val value35 = parcel.readInt() != 0
                val value36 = parcel.readInt() != 0
                val value37 = parcel.readString()
                val value38 = parcel.readString()
                val value39 = parcel.readString()
                val value40 = parcel.readString()
                val value41 = parcel.createStringArrayList()
                val value42 = parcel.createStringArrayList()
                // The location is Java-serialized and cast as nullable, so a null there yields
                // null, and an object of another class throws ClassCastException.
                val value43 = parcel.readSerializable() as LatLng2?
                val value44 = parcel.readInt() != 0
                val value45 = parcel.readInt() != 0
                val value46 = parcel.readInt()
                val value47 = parcel.readInt()
                val value48 = parcel.readInt()
                val value49 = ArrayList<BusinessMedia>(value48)
                for (i in 0 until value48) { value49.add(BusinessMedia.CREATOR.createFromParcel(parcel)) }
                val value50 = parcel.readString()
                val value51 = parcel.readString()
                // The Instant also goes through Java serialization and may be null.
                val value52 = parcel.readSerializable() as Instant?
                val value53 = parcel.readString()
                val value54 = parcel.readString()
                val value55 = parcel.readString()
                val value56 = parcel.readString()
                val value57 = parcel.readInt()
                val value58 = ArrayList<ExternalService>(value57)
                for (i in 0 until value57) { value58.add(ExternalService.CREATOR.createFromParcel(parcel)) }
                // The constructor receives 36 values, every local from value21 to value58 except
                // the two counts value48 and value57.
                Business(
                    value21,
                    value22,
                    value23,
                    value24,
                    value25,
                    value26,
                    value27,
                    value28,
                    value29,
                    value30,
                    value31,
                    value32,
                    value33,
                    value34,
                    value35,
                    value36,
                    value37,
                    value38,
                    value39,
                    value40,
                    value41,
                    value42,
                    value43,
                    value44,
                    value45,
                    value46,
                    value47,
                    value49,
                    value50,
                    value51,
                    value52,
                    value53,
                    value54,
                    value55,
                    value56,
                    value58
                )
            }
            // Three strings in order make up the whole layout.
            23 -> ExternalService(parcel.readString(), parcel.readString(), parcel.readString())
            // Reads a whole Business in place, an optional BusinessSettings behind a presence int,
            // then seven counted lists with a serialized location after the third; each list is a
            // count and then items read in place, so a count of 0 gives an empty list, never null.
            24 -> {
                val value1 = Business.CREATOR.createFromParcel(parcel)
                val value2 = if (parcel.readInt() == 0) null else BusinessSettings.CREATOR.createFromParcel(parcel)
                val value3 = parcel.readInt()
                val value4 = ArrayList<Category>(value3)
                for (i in 0 until value3) { value4.add(Category.CREATOR.createFromParcel(parcel)) }
                val value5 = parcel.readInt()
                val value6 = ArrayList<BusinessService>(value5)
                for (i in 0 until value5) { value6.add(BusinessService.CREATOR.createFromParcel(parcel)) }
                val value7 = parcel.readInt()
                val value8 = ArrayList<Review>(value7)
                for (i in 0 until value7) { value8.add(Review.CREATOR.createFromParcel(parcel)) }
                val value9 = parcel.readSerializable() as LatLng2?
                val value10 = parcel.readInt()
                val value11 = ArrayList<Event>(value10)
                for (i in 0 until value10) { value11.add(Event.CREATOR.createFromParcel(parcel)) }
                val value12 = parcel.readInt()
                val value13 = ArrayList<Article>(value12)
                for (i in 0 until value12) { value13.add(Article.CREATOR.createFromParcel(parcel)) }
                val value14 = parcel.readInt()
                val value15 = ArrayList<Promo>(value14)
                for (i in 0 until value14) { value15.add(Promo.CREATOR.createFromParcel(parcel)) }
                val value16 = parcel.readInt()
                val value17 = ArrayList<Business>(value16)
                for (i in 0 until value16) { value17.add(Business.CREATOR.createFromParcel(parcel)) }
                // value18 is the last int of the layout and becomes the final constructor
                // argument; the counts themselves are not passed.
                val value18 = parcel.readInt()
                BusinessData(
                    value1,
                    value2,
                    value4,
                    value6,
                    value8,
                    value9,
                    value11,
                    value13,
                    value15,
                    value17,
                    value18
                )
            }
            // Two strings, then six optional BusinessMediaUrl values, each behind its own presence
            // int, so a media item with none of them present holds six zero ints after its
            // strings.
            25 -> BusinessMedia(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else BusinessMediaUrl.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else BusinessMediaUrl.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else BusinessMediaUrl.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else BusinessMediaUrl.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else BusinessMediaUrl.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else BusinessMediaUrl.CREATOR.createFromParcel(parcel)
            )
            // One string is the whole layout.
            26 -> BusinessMediaUrl(parcel.readString())
            // Three strings and a boolean taken as true for any nonzero int.
            27 -> BusinessService(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0)
            // The last value is an enum stored by name with no presence flag, so a null name
            // throws on !! and an unknown name throws from valueOf. Any type outside 0 to 28 falls
            // to Category below, whose last value is an optional long behind a presence int.
            28 -> BusinessSettings(
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readFloat(),
                GeoPoint.valueOf(parcel.readString()!!)
            )
            else -> Category(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as Instant?,
                parcel.readSerializable() as Instant?,
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }) as T
    }

    /**
     * Returns an array of nulls whose runtime element class matches the type that createFromParcel
     * builds for the same number, so the two tables must change together; a negative size throws
     * NegativeArraySizeException.
     */
    override fun newArray(size: Int): Array<T?> {
        return when (type) {
            0 -> arrayOfNulls<AppComponent>(size)
            1 -> arrayOfNulls<AccountEntry>(size)
            2 -> arrayOfNulls<EmptyTypeA>(size)
            3 -> arrayOfNulls<EmptyTypeB>(size)
            4 -> arrayOfNulls<EmptyTypeD>(size)
            5 -> arrayOfNulls<AdjustmentEntity>(size)
            6 -> arrayOfNulls<ConnectionInfo>(size)
            7 -> arrayOfNulls<ResolveRequest>(size)
            8 -> arrayOfNulls<ScopeDetail>(size)
            9 -> arrayOfNulls<AccountRequest>(size)
            10 -> arrayOfNulls<AuthCallbackRequest>(size)
            11 -> arrayOfNulls<FeatureRequest>(size)
            12 -> arrayOfNulls<ServiceResponse>(size)
            13 -> arrayOfNulls<ServiceRequestOptions>(size)
            14 -> arrayOfNulls<GetServiceRequest>(size)
            15 -> arrayOfNulls<IntegerHolder>(size)
            16 -> arrayOfNulls<ContactPoint>(size)
            17 -> arrayOfNulls<ListEnvelope>(size)
            18 -> arrayOfNulls<NamedListEnvelope>(size)
            19 -> arrayOfNulls<CropPoint>(size)
            20 -> arrayOfNulls<AddressEntity>(size)
            21 -> arrayOfNulls<Article>(size)
            22 -> arrayOfNulls<Business>(size)
            23 -> arrayOfNulls<ExternalService>(size)
            24 -> arrayOfNulls<BusinessData>(size)
            25 -> arrayOfNulls<BusinessMedia>(size)
            26 -> arrayOfNulls<BusinessMediaUrl>(size)
            27 -> arrayOfNulls<BusinessService>(size)
            28 -> arrayOfNulls<BusinessSettings>(size)
            else -> arrayOfNulls<Category>(size)
        } as Array<T?>
    }

    companion object {
        /**
         * Writes a GetServiceRequest in the tagged form that branch 14 reads: ints and booleans
         * get a header with size 4 and then the value, while strings, binders, bundles and
         * parcelables go through helpers that take only the id, and flags is passed on to nested
         * parcelable writes.
         */
        @JvmStatic
        fun writeServiceRequest(request: GetServiceRequest, dest: Parcel, flags: Int) {
            // headerStart must be kept and passed to finishHeader after the last field, and every
            // field write falls between those two calls.
            val headerStart = UiHelpers.beginHeader(dest, 20293)
            UiHelpers.writeHeaderWithSize(dest, 1, 4)
            dest.writeInt(request.version)
            UiHelpers.writeHeaderWithSize(dest, 2, 4)
            dest.writeInt(request.clientVersion)
            UiHelpers.writeHeaderWithSize(dest, 3, 4)
            dest.writeInt(request.flags)
            UiHelpers.writeString(dest, 4, request.packageName)
            UiHelpers.writeBinder(dest, 5, request.callback)
            // Ids 6, 10 and 11 are parcelable arrays, and no id 9 is written, matching the
            // reader's set of ids.
            UiHelpers.writeParcelableArray(dest, 6, request.scopes, flags)
            UiHelpers.writeBundle(dest, 7, request.extras)
            UiHelpers.writeParcelable(dest, 8, request.account, flags)
            UiHelpers.writeParcelableArray(dest, 10, request.features, flags)
            UiHelpers.writeParcelableArray(dest, 11, request.optionalFeatures, flags)
            // useLegacy is written under id 12 as 1 for true and 0 for false, and branch 14 reads
            // it back into value11.
            val useLegacy = request.useLegacy
            UiHelpers.writeHeaderWithSize(dest, 12, 4)
            dest.writeInt(if (useLegacy) 1 else 0)
            UiHelpers.writeHeaderWithSize(dest, 13, 4)
            // sessionId goes under id 13, read back into value12.
            dest.writeInt(request.sessionId)
            // enabled goes under id 14 as 1 or 0, read back into value13.
            val enabled = request.enabled
            UiHelpers.writeHeaderWithSize(dest, 14, 4)
            dest.writeInt(if (enabled) 1 else 0)
            // accountName under id 15 is the last field before finishHeader and is read back into
            // value14.
            UiHelpers.writeString(dest, 15, request.accountName)
            UiHelpers.finishHeader(dest, headerStart)
        }
    }
}
