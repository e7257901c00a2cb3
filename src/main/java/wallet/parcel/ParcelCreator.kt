/*
 * Turns parcel bytes back into the wallet, payment and offer model objects, using one creator
 * class whose integer id picks the type it builds. createFromParcel switches on that id. Ids 0 to
 * 11 read their values by position in a fixed order. Ids 12 to 28, and every other id, read a
 * tagged layout in which each field starts with a header int whose low 16 bits name the field.
 * Each tagged branch gets an end position from readObjectHeader, reads headers until dataPosition
 * reaches it, sends each field id to a typed reader or to skipField, calls checkParcelEnd, and
 * then copies its locals into the new object. newArray repeats the same id-to-type table, so the
 * two switches must stay aligned.
 */
package wallet.parcel

import status.StatusMessage
import payments.AddressDetails
import payments.CartDetails
import payments.ConstraintSetState
import payments.FullWalletRequest
import payments.InstrumentInfo
import payments.LineItem
import payments.MaskedWalletRequest
import payments.OfferDetails
import payments.PaymentCardInfo
import payments.PaymentCardToken
import payments.PaymentData
import payments.PaymentMethodInfo
import payments.PaymentMethodListing
import payments.PendingIntentResult
import payments.ProfileAddress
import payments.SearchDispatchers
import android.app.PendingIntent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import app.util.ParcelAndComposeUtils
import offers.Coupon
import offers.Merchant
import offers.Note
import offers.OfferInfo
import offers.PromoInfo
import offers.Reward
import com.google.android.gms.identity.intents.model.UserAddress
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.wallet.FullWallet
import com.google.android.gms.wallet.MaskedWallet
import com.google.android.gms.wallet.wobs.CommonWalletObject

/**
 * Each instance is bound to one id for its whole life. T is erased at runtime, so nothing checks
 * that T matches the type its id produces; a mismatch shows up only as a ClassCastException where
 * the caller uses the result. Any id outside 0 to 28, negative ones included, falls to the
 * PendingIntentResult branch in both methods.
 */
class ParcelCreator<T>(val id: Int) : Parcelable.Creator<T> {

    /**
     * The suppression covers the cast of the whole when result to T. Because T is erased, that
     * cast itself always succeeds, whichever branch ran.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T {
        // Every branch consumes its object's bytes starting at the parcel's current position. On
        // return the position sits just past that object, so the caller or an enclosing reader can
        // go on from there.
        return when(id) {
            // Positional layout: three strings, a nested Parcelable, an int used as a boolean,
            // then one more string, read in exactly that order. Reading out of order would shift
            // every later value onto the wrong property.
            0 -> {
                // readParcelable reads the nested object's class name and resolves it through this
                // class's loader. The flag is written as an int, and any nonzero value, 1 or -1
                // alike, reads as true; only 0 gives false.
                MaskedInstrumentDetails(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readParcelable(MaskedInstrumentDetails::class.java.classLoader),
                    parcel.readInt() != 0,
                    parcel.readString()
                )
            }

            // Same six-value order as id 0, built into InstrumentDetails instead. A writer for
            // either type must emit string, string, string, Parcelable, int flag and string, in
            // that order.
            1 -> {
                InstrumentDetails(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readParcelable(InstrumentDetails::class.java.classLoader),
                    parcel.readInt() != 0,
                    parcel.readString()
                )
            }

            // The whole payload is one nested Parcelable. The class name stored in the parcel
            // decides which creator Android uses, and it is resolved through ProxyCard's class
            // loader.
            2 -> {
                ProxyCard(
                    parcel.readParcelable(ProxyCard::class.java.classLoader)
                )
            }

            3 -> {
                // EmptyResult carries no state, but one int still comes before it in the parcel.
                // Reading and discarding that int keeps the position aligned for whatever follows.
                parcel.readInt()
                EmptyResult
            }

            // The order is a nested Parcelable followed by three strings. Each string comes back
            // null if null was written for it.
            4 -> {
                ProfileResponse(
                    parcel.readParcelable(ProfileResponse::class.java.classLoader),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            5 -> {
                // The throwable travels by Java serialization, so its class must be serializable
                // and loadable on the reading side. The result is cast to Throwable before it is
                // wrapped.
                ErrorResult(parcel.readSerializable() as Throwable)
            }

            // Two optional members follow the nested Parcelable, and each is preceded by a
            // presence int. If the int is 0, the member is null and nothing more is read for it.
            // Any other value means the member's own CREATOR reads it inline, with no class name
            // in front.
            6 -> {
                // For example, the ints 0 and then 1 give a null CodeEnumException, and the
                // ShippingAddressInfo is read from the bytes right after the second flag. The
                // order matters: the first flag always belongs to the exception slot.
                PaymentMethodList(
                    parcel.readParcelable(PaymentMethodList::class.java.classLoader),
                    if (parcel.readInt() == 0) null else CodeEnumException.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else ShippingAddressInfo.CREATOR.createFromParcel(parcel)
                )
            }

            7 -> {
                // Three strings read in order; each may be null if null was written.
                ShippingAddressInfo(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            8 -> {
                // As with id 3, one int is read and ignored before the ProfileSummary object is
                // returned, so the parcel position still moves past its slot.
                parcel.readInt()
                ProfileSummary
            }

            9 -> {
                // No class name or presence flag comes before this payload. PaymentMethodList's
                // own CREATOR reads it straight from the current position, so the wrapped value is
                // never null here.
                WalletResponse(PaymentMethodList.CREATOR.createFromParcel(parcel))
            }

            10 -> {
                // Same serialized-throwable layout as id 5, wrapped in ThrowableResult instead of
                // ErrorResult.
                ThrowableResult(parcel.readSerializable() as Throwable)
            }

            11 -> {
                // In the parcel the text comes before the code, even though the constructor takes
                // the code first. A null text throws NullPointerException at the non-null
                // assertion.
                val text = parcel.readString()!!
                val code = parcel.readInt()
                StatusMessage(code, text)
            }

            12 -> {
                // readObjectHeader yields the position where this object's bytes end. The loop
                // below stops there, so it needs no count of fields.
                val end = ParcelAndComposeUtils.readObjectHeader(parcel)
                // Every local starts null, so any field the writer left out stays null on the
                // built object.
                var primaryText: String? = null
                var addressDetails: AddressDetails? = null
                var userAddress: UserAddress? = null
                var paymentCardInfo: PaymentCardInfo? = null
                var secondaryText: String? = null
                var primaryExtras: Bundle? = null
                var tertiaryText: String? = null
                var secondaryExtras: Bundle? = null
                // Fields may arrive in any order and as any subset. If an id appears twice, the
                // later value overwrites the earlier one. If end is not past the current position,
                // no field is read and all defaults stand.
                while(parcel.dataPosition() < end) {
                    // The full header int, not just the id, is passed to each reader along with
                    // the parcel, so the reader sees every bit of it.
                    val chunk = parcel.readInt()
                    // toChar keeps the low 16 bits of the header as the field id. For example, a
                    // header of 0x00200003 gives id 3, the UserAddress slot, whatever the upper
                    // bits hold.
                    when(chunk.toChar()) {
                        1.toChar() -> {
                            primaryText = ParcelAndComposeUtils.readString(parcel, chunk)
                        }
                        2.toChar() -> {
                            // With an explicit CREATOR, no class name is looked up. The nested
                            // object is read from inside this object's byte range, before the loop
                            // checks the position again.
                            addressDetails = ParcelAndComposeUtils.readParcelable(parcel, chunk, AddressDetails.CREATOR)
                        }
                        3.toChar() -> {
                            userAddress = ParcelAndComposeUtils.readParcelable(parcel, chunk, UserAddress.CREATOR)
                        }
                        4.toChar() -> {
                            paymentCardInfo = ParcelAndComposeUtils.readParcelable(parcel, chunk, PaymentCardInfo.CREATOR)
                        }
                        5.toChar() -> {
                            secondaryText = ParcelAndComposeUtils.readString(parcel, chunk)
                        }
                        6.toChar() -> {
                            primaryExtras = ParcelAndComposeUtils.readBundle(parcel, chunk)
                        }
                        7.toChar() -> {
                            tertiaryText = ParcelAndComposeUtils.readString(parcel, chunk)
                        }
                        8.toChar() -> {
                            secondaryExtras = ParcelAndComposeUtils.readBundle(parcel, chunk)
                        }
                        else -> {
                            // An unknown id is handed to skipField with its full header so the
                            // loop can move past that field's bytes and keep decoding the known
                            // ones.
                            ParcelAndComposeUtils.skipField(parcel, chunk)
                        }
                    }
                }
                // Runs only after the loop has exited, so it sees the position reached once every
                // field, known or skipped, has been consumed.
                ParcelAndComposeUtils.checkParcelEnd(parcel, end)
                // The object is built with its no-argument constructor and filled in afterward, so
                // these properties must stay mutable. Ids 1 to 8 map one for one onto the eight
                // assignments below.
                FullWalletRequest().also {
                    it.primaryText = primaryText
                    it.addressDetails = addressDetails
                    it.userAddress = userAddress
                    it.paymentCardInfo = paymentCardInfo
                    it.secondaryText = secondaryText
                    it.primaryExtras = primaryExtras
                    it.tertiaryText = tertiaryText
                    it.secondaryExtras = secondaryExtras
                }
            }

            13 -> {
                // Field ids here do not follow the order in which the locals are declared. Ids 1,
                // 2 and 4 are flags, 3 is the cart, 9 is isEnabled, 10 is text, 11 is a Bundle and
                // 12 is a byte array.
                val end = ParcelAndComposeUtils.readObjectHeader(parcel)
                var cartDetails: CartDetails? = null
                var paymentCardToken: PaymentCardToken? = null
                var profileAddress: ProfileAddress? = null
                var text: String? = null
                var data: ByteArray? = null
                var extras: Bundle? = null
                // isEnabled defaults to true, unlike the three other flags, so a parcel without
                // field 9 yields an enabled request.
                var isEnabled: Boolean = true
                var primaryFlag: Boolean = false
                var secondaryFlag: Boolean = false
                var tertiaryFlag: Boolean = false
                var paymentMethodListing: PaymentMethodListing? = null
                // Stays null when field 6 is absent, so the built request can hold a null ids
                // list.
                var ids: ArrayList<Int>? = null
                while(parcel.dataPosition() < end) {
                    val chunk = parcel.readInt()
                    when(chunk.toChar()) {
                        1.toChar() -> {
                            primaryFlag = ParcelAndComposeUtils.readBoolean(parcel, chunk)
                        }
                        2.toChar() -> {
                            secondaryFlag = ParcelAndComposeUtils.readBoolean(parcel, chunk)
                        }
                        3.toChar() -> {
                            cartDetails = ParcelAndComposeUtils.readParcelable(parcel, chunk, CartDetails.CREATOR)
                        }
                        4.toChar() -> {
                            tertiaryFlag = ParcelAndComposeUtils.readBoolean(parcel, chunk)
                        }
                        5.toChar() -> {
                            paymentMethodListing = ParcelAndComposeUtils.readParcelable(parcel, chunk, PaymentMethodListing.CREATOR)
                        }
                        6.toChar() -> {
                            ids = ParcelAndComposeUtils.readIntegerArrayList(parcel, chunk)
                        }
                        7.toChar() -> {
                            paymentCardToken = ParcelAndComposeUtils.readParcelable(parcel, chunk, PaymentCardToken.CREATOR)
                        }
                        8.toChar() -> {
                            profileAddress = ParcelAndComposeUtils.readParcelable(parcel, chunk, ProfileAddress.CREATOR)
                        }
                        9.toChar() -> {
                            isEnabled = ParcelAndComposeUtils.readBoolean(parcel, chunk)
                        }
                        10.toChar() -> {
                            text = ParcelAndComposeUtils.readString(parcel, chunk)
                        }
                        11.toChar() -> {
                            extras = ParcelAndComposeUtils.readBundle(parcel, chunk)
                        }
                        12.toChar() -> {
                            data = ParcelAndComposeUtils.readByteArray(parcel, chunk)
                        }
                        else -> {
                            ParcelAndComposeUtils.skipField(parcel, chunk)
                        }
                    }
                }
                ParcelAndComposeUtils.checkParcelEnd(parcel, end)
                MaskedWalletRequest().also {
                    it.primaryFlag = primaryFlag
                    it.secondaryFlag = secondaryFlag
                    it.cartDetails = cartDetails
                    it.tertiaryFlag = tertiaryFlag
                    it.paymentMethodListing = paymentMethodListing
                    it.ids = ids
                    it.paymentCardToken = paymentCardToken
                    it.profileAddress = profileAddress
                    it.isEnabled = isEnabled
                    it.text = text
                    it.data = data
                    it.extras = extras
                }
            }

            14 -> {
                // Only ids 2 and 3 are handled. Id 1, if present, is skipped like any unknown id,
                // and type falls back to 0 when id 2 is missing.
                val end = ParcelAndComposeUtils.readObjectHeader(parcel)
                var type: Int = 0
                var value: String? = null
                while(parcel.dataPosition() < end) {
                    val chunk = parcel.readInt()
                    when(chunk.toChar()) {
                        2.toChar() -> {
                            type = ParcelAndComposeUtils.readInt(parcel, chunk)
                        }
                        3.toChar() -> {
                            value = ParcelAndComposeUtils.readString(parcel, chunk)
                        }
                        else -> {
                            ParcelAndComposeUtils.skipField(parcel, chunk)
                        }
                    }
                }
                ParcelAndComposeUtils.checkParcelEnd(parcel, end)
                PaymentCardInfo().also {
                    it.type = type
                    it.value = value
                }
            }

            15 -> {
                // Same id layout as id 14, with a Bundle at id 3. Unlike most tagged branches, the
                // result goes through a constructor rather than property assignment.
                val end = ParcelAndComposeUtils.readObjectHeader(parcel)
                var type: Int = 0
                var extras: Bundle? = null
                while(parcel.dataPosition() < end) {
                    val chunk = parcel.readInt()
                    when(chunk.toChar()) {
                        2.toChar() -> {
                            type = ParcelAndComposeUtils.readInt(parcel, chunk)
                        }
                        3.toChar() -> {
                            extras = ParcelAndComposeUtils.readBundle(parcel, chunk)
                        }
                        else -> {
                            ParcelAndComposeUtils.skipField(parcel, chunk)
                        }
                    }
                }
                ParcelAndComposeUtils.checkParcelEnd(parcel, end)
                PaymentCardToken(type, extras)
            }
            
            16 -> {
                // The texts sit at ids 2 and 3 and the ints at ids 4 and 5, but the constructor
                // takes both ints first.
                val end = ParcelAndComposeUtils.readObjectHeader(parcel)
                var primaryValue: Int = 0
                var primaryText: String? = null
                var secondaryText: String? = null
                var secondaryValue: Int = 0
                while(parcel.dataPosition() < end) {
                    val chunk = parcel.readInt()
                    when(chunk.toChar()) {
                        2.toChar() -> {
                            primaryText = ParcelAndComposeUtils.readString(parcel, chunk)
                        }
                        3.toChar() -> {
                            secondaryText = ParcelAndComposeUtils.readString(parcel, chunk)
                        }
                        4.toChar() -> {
                            primaryValue = ParcelAndComposeUtils.readInt(parcel, chunk)
                        }
                        5.toChar() -> {
                            secondaryValue = ParcelAndComposeUtils.readInt(parcel, chunk)
                        }
                        else -> {
                            ParcelAndComposeUtils.skipField(parcel, chunk)
                        }
                    }
                }
                ParcelAndComposeUtils.checkParcelEnd(parcel, end)
                // Swapping the two ints or the two strings here would still compile and would
                // silently exchange values of the same type, so the argument order must stay as
                // written.
                ConstraintSetState(primaryValue, secondaryValue, primaryText, secondaryText)
            }
            
            17 -> {
                // A single string list at id 1. values stays null when that field is absent, and
                // anything else in the object is skipped.
                val end = ParcelAndComposeUtils.readObjectHeader(parcel)
                var values: ArrayList<String>? = null
                while(parcel.dataPosition() < end) {
                    val chunk = parcel.readInt()
                    when(chunk.toChar()) {
                        1.toChar() -> {
                            values = ParcelAndComposeUtils.readStringList(parcel, chunk)
                        }
                        else -> {
                            ParcelAndComposeUtils.skipField(parcel, chunk)
                        }
                    }
                }
                ParcelAndComposeUtils.checkParcelEnd(parcel, end)
                PaymentMethodListing().also {
                    it.values = values
                }
            }
            
            18 -> {
                // Here type is id 1, label id 2 and value id 3, unlike PaymentCardInfo, where type
                // is id 2 and value is id 3.
                val end = ParcelAndComposeUtils.readObjectHeader(parcel)
                var label: String? = null
                var type: Int = 0
                var value: String? = null
                while(parcel.dataPosition() < end) {
                    val chunk = parcel.readInt()
                    when(chunk.toChar()) {
                        1.toChar() -> {
                            type = ParcelAndComposeUtils.readInt(parcel, chunk)
                        }
                        2.toChar() -> {
                            label = ParcelAndComposeUtils.readString(parcel, chunk)
                        }
                        3.toChar() -> {
                            value = ParcelAndComposeUtils.readString(parcel, chunk)
                        }
                        else -> {
                            ParcelAndComposeUtils.skipField(parcel, chunk)
                        }
                    }
                }
                ParcelAndComposeUtils.checkParcelEnd(parcel, end)
                ProfileAddress().also {
                    it.type = type
                    it.label = label
                    it.value = value
                }
            }
            
            19 -> {
                // Name at id 2 and a Bundle at id 3. Every other id, including 1, is skipped.
                val end = ParcelAndComposeUtils.readObjectHeader(parcel)
                var name: String? = null
                var extras: Bundle? = null
                while(parcel.dataPosition() < end) {
                    val chunk = parcel.readInt()
                    when(chunk.toChar()) {
                        2.toChar() -> {
                            name = ParcelAndComposeUtils.readString(parcel, chunk)
                        }
                        3.toChar() -> {
                            extras = ParcelAndComposeUtils.readBundle(parcel, chunk)
                        }
                        else -> {
                            ParcelAndComposeUtils.skipField(parcel, chunk)
                        }
                    }
                }
                ParcelAndComposeUtils.checkParcelEnd(parcel, end)
                SearchDispatchers().also {
                    it.name = name
                    it.extras = extras
                }
            }
            
            20 -> {
                // Eleven fields sit at ids 2 to 12: ten strings and one boolean at id 11.
                // isPostBox stays false when id 11 is absent.
                val end = ParcelAndComposeUtils.readObjectHeader(parcel)
                var name: String? = null
                var addressLine1: String? = null
                var addressLine2: String? = null
                var addressLine3: String? = null
                var countryCode: String? = null
                var city: String? = null
                var state: String? = null
                var postalCode: String? = null
                var phoneNumber: String? = null
                var isPostBox: Boolean = false
                var companyName: String? = null
                while(parcel.dataPosition() < end) {
                    val chunk = parcel.readInt()
                    when(chunk.toChar()) {
                        2.toChar() -> {
                            name = ParcelAndComposeUtils.readString(parcel, chunk)
                        }
                        3.toChar() -> {
                            addressLine1 = ParcelAndComposeUtils.readString(parcel, chunk)
                        }
                        4.toChar() -> {
                            addressLine2 = ParcelAndComposeUtils.readString(parcel, chunk)
                        }
                        5.toChar() -> {
                            addressLine3 = ParcelAndComposeUtils.readString(parcel, chunk)
                        }
                        6.toChar() -> {
                            countryCode = ParcelAndComposeUtils.readString(parcel, chunk)
                        }
                        7.toChar() -> {
                            city = ParcelAndComposeUtils.readString(parcel, chunk)
                        }
                        8.toChar() -> {
                            state = ParcelAndComposeUtils.readString(parcel, chunk)
                        }
                        9.toChar() -> {
                            postalCode = ParcelAndComposeUtils.readString(parcel, chunk)
                        }
                        10.toChar() -> {
                            phoneNumber = ParcelAndComposeUtils.readString(parcel, chunk)
                        }
                        11.toChar() -> {
                            isPostBox = ParcelAndComposeUtils.readBoolean(parcel, chunk)
                        }
                        12.toChar() -> {
                            companyName = ParcelAndComposeUtils.readString(parcel, chunk)
                        }
                        else -> {
                            ParcelAndComposeUtils.skipField(parcel, chunk)
                        }
                    }
                }
                ParcelAndComposeUtils.checkParcelEnd(parcel, end)
                PaymentData().also {
                    it.name = name
                    it.addressLine1 = addressLine1
                    it.addressLine2 = addressLine2
                    it.addressLine3 = addressLine3
                    it.countryCode = countryCode
                    it.city = city
                    it.state = state
                    it.postalCode = postalCode
                    it.phoneNumber = phoneNumber
                    it.isPostBox = isPostBox
                    it.companyName = companyName
                }
            }
            
            21 -> {
                // name, label and description are ids 1 to 3, type is id 4, and the nested address
                // is id 5. The address is read through the UserAddress CREATOR from the Play
                // services identity library.
                val end = ParcelAndComposeUtils.readObjectHeader(parcel)
                var name: String? = null
                var description: String? = null
                var address: UserAddress? = null
                var type: Int = 0
                var label: String? = null
                while(parcel.dataPosition() < end) {
                    val chunk = parcel.readInt()
                    when(chunk.toChar()) {
                        1.toChar() -> {
                            name = ParcelAndComposeUtils.readString(parcel, chunk)
                        }
                        2.toChar() -> {
                            label = ParcelAndComposeUtils.readString(parcel, chunk)
                        }
                        3.toChar() -> {
                            description = ParcelAndComposeUtils.readString(parcel, chunk)
                        }
                        4.toChar() -> {
                            type = ParcelAndComposeUtils.readInt(parcel, chunk)
                        }
                        5.toChar() -> {
                            address = ParcelAndComposeUtils.readParcelable(parcel, chunk, UserAddress.CREATOR)
                        }
                        else -> {
                            ParcelAndComposeUtils.skipField(parcel, chunk)
                        }
                    }
                }
                ParcelAndComposeUtils.checkParcelEnd(parcel, end)
                AddressDetails().also {
                    it.name = name
                    it.label = label
                    it.description = description
                    it.type = type
                    it.address = address
                }
            }
            
            22 -> {
                // isEnabled starts true and isRequired false, so an object written without ids 2
                // and 3 decodes as enabled and not required. mode defaults to 0.
                val end = ParcelAndComposeUtils.readObjectHeader(parcel)
                var mode: Int = 0
                var ids: ArrayList<Int>? = null
                var isEnabled: Boolean = true
                var isRequired: Boolean = false
                while(parcel.dataPosition() < end) {
                    val chunk = parcel.readInt()
                    when(chunk.toChar()) {
                        1.toChar() -> {
                            ids = ParcelAndComposeUtils.readIntegerArrayList(parcel, chunk)
                        }
                        2.toChar() -> {
                            isEnabled = ParcelAndComposeUtils.readBoolean(parcel, chunk)
                        }
                        3.toChar() -> {
                            isRequired = ParcelAndComposeUtils.readBoolean(parcel, chunk)
                        }
                        4.toChar() -> {
                            mode = ParcelAndComposeUtils.readInt(parcel, chunk)
                        }
                        else -> {
                            ParcelAndComposeUtils.skipField(parcel, chunk)
                        }
                    }
                }
                ParcelAndComposeUtils.checkParcelEnd(parcel, end)
                CartDetails().also {
                    it.ids = ids
                    it.isEnabled = isEnabled
                    it.isRequired = isRequired
                    it.mode = mode
                }
            }
            
            23 -> {
                // Several tagged objects are nested here. ConstraintSetState, two PaymentData, two
                // UserAddress, a LineItem array and a PaymentCardInfo each come through their own
                // CREATOR, reading inside this object's range.
                val end = ParcelAndComposeUtils.readObjectHeader(parcel)
                var primaryId: String? = null
                var secondaryId: String? = null
                var constraintSetState: ConstraintSetState? = null
                var text: String? = null
                var billingData: PaymentData? = null
                var shippingData: PaymentData? = null
                var descriptions: Array<String>? = null
                var billingAddress: UserAddress? = null
                var shippingAddress: UserAddress? = null
                var lineItems: Array<LineItem>? = null
                var paymentCardInfo: PaymentCardInfo? = null
                while(parcel.dataPosition() < end) {
                    val chunk = parcel.readInt()
                    when(chunk.toChar()) {
                        2.toChar() -> {
                            primaryId = ParcelAndComposeUtils.readString(parcel, chunk)
                        }
                        3.toChar() -> {
                            secondaryId = ParcelAndComposeUtils.readString(parcel, chunk)
                        }
                        4.toChar() -> {
                            constraintSetState = ParcelAndComposeUtils.readParcelable(parcel, chunk, ConstraintSetState.CREATOR)
                        }
                        5.toChar() -> {
                            text = ParcelAndComposeUtils.readString(parcel, chunk)
                        }
                        6.toChar() -> {
                            billingData = ParcelAndComposeUtils.readParcelable(parcel, chunk, PaymentData.CREATOR)
                        }
                        7.toChar() -> {
                            shippingData = ParcelAndComposeUtils.readParcelable(parcel, chunk, PaymentData.CREATOR)
                        }
                        8.toChar() -> {
                            // readStringArray and readTypedArray return arrays, while other
                            // branches use list readers. The local types must match what the
                            // receiving property accepts.
                            descriptions = ParcelAndComposeUtils.readStringArray(parcel, chunk)
                        }
                        9.toChar() -> {
                            billingAddress = ParcelAndComposeUtils.readParcelable(parcel, chunk, UserAddress.CREATOR)
                        }
                        10.toChar() -> {
                            shippingAddress = ParcelAndComposeUtils.readParcelable(parcel, chunk, UserAddress.CREATOR)
                        }
                        11.toChar() -> {
                            lineItems = ParcelAndComposeUtils.readTypedArray(parcel, chunk, LineItem.CREATOR)
                        }
                        12.toChar() -> {
                            paymentCardInfo = ParcelAndComposeUtils.readParcelable(parcel, chunk, PaymentCardInfo.CREATOR)
                        }
                        else -> {
                            ParcelAndComposeUtils.skipField(parcel, chunk)
                        }
                    }
                    
                }
                ParcelAndComposeUtils.checkParcelEnd(parcel, end)
                // Values go straight into FullWallet's fields in id order: ids 2 through 12 land
                // in e, x, y, z, A, B, C, D, E, F and G. So id n goes to the (n-1)th of these; for
                // example, id 8, the string array, lands in C.
                FullWallet().also {
                    it.e = primaryId
                    it.x = secondaryId
                    it.y = constraintSetState
                    it.z = text
                    it.A = billingData
                    it.B = shippingData
                    it.C = descriptions
                    it.D = billingAddress
                    it.E = shippingAddress
                    it.F = lineItems
                    it.G = paymentCardInfo
                }
            }
            
            24 -> {
                // Name at id 2, value at id 3 and type at id 4. type stays 0 when absent.
                val end = ParcelAndComposeUtils.readObjectHeader(parcel)
                var name: String? = null
                var value: String? = null
                var type: Int = 0
                while(parcel.dataPosition() < end) {
                    val chunk = parcel.readInt()
                    when(chunk.toChar()) {
                        2.toChar() -> {
                            name = ParcelAndComposeUtils.readString(parcel, chunk)
                        }
                        3.toChar() -> {
                            value = ParcelAndComposeUtils.readString(parcel, chunk)
                        }
                        4.toChar() -> {
                            type = ParcelAndComposeUtils.readInt(parcel, chunk)
                        }
                        else -> {
                            ParcelAndComposeUtils.skipField(parcel, chunk)
                        }
                    }
                }
                ParcelAndComposeUtils.checkParcelEnd(parcel, end)
                LineItem().also {
                    it.name = name
                    it.value = value
                    it.type = type
                }
            }
            
            25 -> {
                // No handler exists for id 3, so that field is skipped if present. Two integer
                // lists sit at ids 2 and 6, and isEnabled defaults to false.
                val end = ParcelAndComposeUtils.readObjectHeader(parcel)
                var primaryIds: ArrayList<Int>? = null
                var label: String? = null
                var secondaryIds: ArrayList<Int>? = null
                var description: String? = null
                var isEnabled: Boolean = false
                var name: String? = null
                while(parcel.dataPosition() < end) {
                    val chunk = parcel.readInt()
                    when(chunk.toChar()) {
                        2.toChar() -> {
                            primaryIds = ParcelAndComposeUtils.readIntegerArrayList(parcel, chunk)
                        }
                        4.toChar() -> {
                            name = ParcelAndComposeUtils.readString(parcel, chunk)
                        }
                        5.toChar() -> {
                            label = ParcelAndComposeUtils.readString(parcel, chunk)
                        }
                        6.toChar() -> {
                            secondaryIds = ParcelAndComposeUtils.readIntegerArrayList(parcel, chunk)
                        }
                        7.toChar() -> {
                            isEnabled = ParcelAndComposeUtils.readBoolean(parcel, chunk)
                        }
                        8.toChar() -> {
                            description = ParcelAndComposeUtils.readString(parcel, chunk)
                        }
                        else -> {
                            ParcelAndComposeUtils.skipField(parcel, chunk)
                        }
                    }
                }
                ParcelAndComposeUtils.checkParcelEnd(parcel, end)
                PaymentMethodInfo().also {
                    it.primaryIds = primaryIds
                    it.name = name
                    it.label = label
                    it.secondaryIds = secondaryIds
                    it.isEnabled = isEnabled
                    it.description = description
                }
            }
            
            26 -> {
                // Twenty-two fields at ids 2 to 23 map one for one, in order, onto the
                // OfferDetails constructor arguments below.
                val end = ParcelAndComposeUtils.readObjectHeader(parcel)
                var firstText: String? = null
                var secondText: String? = null
                var thirdText: String? = null
                var fourthText: String? = null
                var fifthText: String? = null
                var sixthText: String? = null
                var seventhText: String? = null
                var eighthText: String? = null
                var ninthText: String? = null
                var tenthText: String? = null
                var type: Int = 0
                // The five list locals start as empty ArrayLists rather than null, so a missing
                // list field still hands the constructor an empty list.
                var merchants: ArrayList<Merchant> = ArrayList()
                var offerInfo: OfferInfo? = null
                var locations: ArrayList<LatLng> = ArrayList()
                var eleventhText: String? = null
                var twelfthText: String? = null
                var notes: ArrayList<Note> = ArrayList()
                var isEnabled: Boolean = false
                var promos: ArrayList<PromoInfo> = ArrayList()
                var coupons: ArrayList<Coupon> = ArrayList()
                var extraPromos: ArrayList<PromoInfo> = ArrayList()
                var reward: Reward? = null
                while(parcel.dataPosition() < end) {
                    val chunk = parcel.readInt()
                    when(chunk.toChar()) {
                        2.toChar() -> {
                            firstText = ParcelAndComposeUtils.readString(parcel, chunk)
                        }
                        3.toChar() -> {
                            secondText = ParcelAndComposeUtils.readString(parcel, chunk)
                        }
                        4.toChar() -> {
                            thirdText = ParcelAndComposeUtils.readString(parcel, chunk)
                        }
                        5.toChar() -> {
                            fourthText = ParcelAndComposeUtils.readString(parcel, chunk)
                        }
                        6.toChar() -> {
                            fifthText = ParcelAndComposeUtils.readString(parcel, chunk)
                        }
                        7.toChar() -> {
                            sixthText = ParcelAndComposeUtils.readString(parcel, chunk)
                        }
                        8.toChar() -> {
                            seventhText = ParcelAndComposeUtils.readString(parcel, chunk)
                        }
                        9.toChar() -> {
                            eighthText = ParcelAndComposeUtils.readString(parcel, chunk)
                        }
                        10.toChar() -> {
                            ninthText = ParcelAndComposeUtils.readString(parcel, chunk)
                        }
                        11.toChar() -> {
                            tenthText = ParcelAndComposeUtils.readString(parcel, chunk)
                        }
                        12.toChar() -> {
                            type = ParcelAndComposeUtils.readInt(parcel, chunk)
                        }
                        13.toChar() -> {
                            // readTypedList replaces the whole default list, so the result holds
                            // only the elements written in this field.
                            merchants = ParcelAndComposeUtils.readTypedList(parcel, chunk, Merchant.CREATOR)
                        }
                        14.toChar() -> {
                            offerInfo = ParcelAndComposeUtils.readParcelable(parcel, chunk, OfferInfo.CREATOR)
                        }
                        15.toChar() -> {
                            locations = ParcelAndComposeUtils.readTypedList(parcel, chunk, LatLng.CREATOR)
                        }
                        16.toChar() -> {
                            eleventhText = ParcelAndComposeUtils.readString(parcel, chunk)
                        }
                        17.toChar() -> {
                            twelfthText = ParcelAndComposeUtils.readString(parcel, chunk)
                        }
                        18.toChar() -> {
                            notes = ParcelAndComposeUtils.readTypedList(parcel, chunk, Note.CREATOR)
                        }
                        19.toChar() -> {
                            isEnabled = ParcelAndComposeUtils.readBoolean(parcel, chunk)
                        }
                        20.toChar() -> {
                            promos = ParcelAndComposeUtils.readTypedList(parcel, chunk, PromoInfo.CREATOR)
                        }
                        21.toChar() -> {
                            coupons = ParcelAndComposeUtils.readTypedList(parcel, chunk, Coupon.CREATOR)
                        }
                        22.toChar() -> {
                            extraPromos = ParcelAndComposeUtils.readTypedList(parcel, chunk, PromoInfo.CREATOR)
                        }
                        23.toChar() -> {
                            reward = ParcelAndComposeUtils.readParcelable(parcel, chunk, Reward.CREATOR)
                        }
                        else -> {
                            ParcelAndComposeUtils.skipField(parcel, chunk)
                        }
                    }
                }
                ParcelAndComposeUtils.checkParcelEnd(parcel, end)
                // Argument order must match the constructor's parameter order exactly. Twelve of
                // the arguments are Strings, so a swap among them would compile and go unnoticed.
                OfferDetails(
                    firstText,
                    secondText,
                    thirdText,
                    fourthText,
                    fifthText,
                    sixthText,
                    seventhText,
                    eighthText,
                    ninthText,
                    tenthText,
                    type,
                    merchants,
                    offerInfo,
                    locations,
                    eleventhText,
                    twelfthText,
                    notes,
                    isEnabled,
                    promos,
                    coupons,
                    extraPromos,
                    reward
                )
            }
            
            27 -> {
                // Same id-to-field pattern as id 23, with ids 2 to 12 going into e through G. The
                // payload differs, though: id 4 is a string array instead of ConstraintSetState,
                // and ids 8 and 9 carry OfferDetails and InstrumentInfo arrays.
                val end = ParcelAndComposeUtils.readObjectHeader(parcel)
                var primaryId: String? = null
                var secondaryId: String? = null
                var descriptions: Array<String>? = null
                var text: String? = null
                var billingData: PaymentData? = null
                var shippingData: PaymentData? = null
                var offers: Array<OfferDetails>? = null
                var instruments: Array<InstrumentInfo>? = null
                var billingAddress: UserAddress? = null
                var shippingAddress: UserAddress? = null
                var lineItems: Array<LineItem>? = null
                while(parcel.dataPosition() < end) {
                    val chunk = parcel.readInt()
                    when(chunk.toChar()) {
                        2.toChar() -> {
                            primaryId = ParcelAndComposeUtils.readString(parcel, chunk)
                        }
                        3.toChar() -> {
                            secondaryId = ParcelAndComposeUtils.readString(parcel, chunk)
                        }
                        4.toChar() -> {
                            descriptions = ParcelAndComposeUtils.readStringArray(parcel, chunk)
                        }
                        5.toChar() -> {
                            text = ParcelAndComposeUtils.readString(parcel, chunk)
                        }
                        6.toChar() -> {
                            billingData = ParcelAndComposeUtils.readParcelable(parcel, chunk, PaymentData.CREATOR)
                        }
                        7.toChar() -> {
                            shippingData = ParcelAndComposeUtils.readParcelable(parcel, chunk, PaymentData.CREATOR)
                        }
                        8.toChar() -> {
                            offers = ParcelAndComposeUtils.readTypedArray(parcel, chunk, OfferDetails.CREATOR)
                        }
                        9.toChar() -> {
                            instruments = ParcelAndComposeUtils.readTypedArray(parcel, chunk, InstrumentInfo.CREATOR)
                        }
                        10.toChar() -> {
                            billingAddress = ParcelAndComposeUtils.readParcelable(parcel, chunk, UserAddress.CREATOR)
                        }
                        11.toChar() -> {
                            shippingAddress = ParcelAndComposeUtils.readParcelable(parcel, chunk, UserAddress.CREATOR)
                        }
                        12.toChar() -> {
                            lineItems = ParcelAndComposeUtils.readTypedArray(parcel, chunk, LineItem.CREATOR)
                        }
                        else -> {
                            ParcelAndComposeUtils.skipField(parcel, chunk)
                        }
                    }
                }
                ParcelAndComposeUtils.checkParcelEnd(parcel, end)
                // As in id 23, id n lands in the (n-1)th of e, x, y, z, A to G. For example, id 8,
                // the offers array, goes into C, and id 12, the line items, goes into G.
                MaskedWallet().also {
                    it.e = primaryId
                    it.x = secondaryId
                    it.y = descriptions
                    it.z = text
                    it.A = billingData
                    it.B = shippingData
                    it.C = offers
                    it.D = instruments
                    it.E = billingAddress
                    it.F = shippingAddress
                    it.G = lineItems
                }
            }
            
            28 -> {
                // type at id 1, name at id 2, value at id 3 and a CommonWalletObject at id 4. They
                // are passed to the constructor as type, name, value and object.
                val end = ParcelAndComposeUtils.readObjectHeader(parcel)
                var name: String? = null
                var walletObject: CommonWalletObject? = null
                var type: Int = 0
                var value: String? = null
                while(parcel.dataPosition() < end) {
                    val chunk = parcel.readInt()
                    when(chunk.toChar()) {
                        1.toChar() -> {
                            type = ParcelAndComposeUtils.readInt(parcel, chunk)
                        }
                        2.toChar() -> {
                            name = ParcelAndComposeUtils.readString(parcel, chunk)
                        }
                        3.toChar() -> {
                            value = ParcelAndComposeUtils.readString(parcel, chunk)
                        }
                        4.toChar() -> {
                            walletObject = ParcelAndComposeUtils.readParcelable(parcel, chunk, CommonWalletObject.CREATOR)
                        }
                        else -> {
                            ParcelAndComposeUtils.skipField(parcel, chunk)
                        }
                    }
                }
                ParcelAndComposeUtils.checkParcelEnd(parcel, end)
                InstrumentInfo(type, name, value, walletObject)
            }
            
            else -> {
                // Reached for any id not listed above, so a creator with an unexpected id still
                // decodes as a PendingIntentResult instead of failing. Only field 1, a
                // PendingIntent, is read; every other field is skipped.
                val end = ParcelAndComposeUtils.readObjectHeader(parcel)
                var pendingIntent: PendingIntent? = null
                while (parcel.dataPosition() < end) {
                    val chunk = parcel.readInt()
                    when(chunk.toChar()) {
                        1.toChar() -> {
                            pendingIntent = ParcelAndComposeUtils.readParcelable(parcel, chunk, PendingIntent.CREATOR)
                        }
                        else -> {
                            ParcelAndComposeUtils.skipField(parcel, chunk)
                        }
                    }
                }
                ParcelAndComposeUtils.checkParcelEnd(parcel, end)
                // pendingIntent stays null when field 1 is absent, and the result is built anyway.
                PendingIntentResult().also {
                    it.pendingIntent = pendingIntent
                }
            }
        } as T
    }

    /**
     * This table must track createFromParcel's id table. For example, id 23 gives a FullWallet
     * array because createFromParcel builds a FullWallet for 23.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> {
        // Each branch allocates an array of the concrete class with size null slots. The cast to
        // Array<T?> is unchecked because T is erased.
        return when(id) {
            0 -> arrayOfNulls<MaskedInstrumentDetails>(size)
            1 -> arrayOfNulls<InstrumentDetails>(size)
            2 -> arrayOfNulls<ProxyCard>(size)
            3 -> arrayOfNulls<EmptyResult>(size)
            4 -> arrayOfNulls<ProfileResponse>(size)
            5 -> arrayOfNulls<ErrorResult>(size)
            6 -> arrayOfNulls<PaymentMethodList>(size)
            7 -> arrayOfNulls<ShippingAddressInfo>(size)
            8 -> arrayOfNulls<ProfileSummary>(size)
            9 -> arrayOfNulls<WalletResponse>(size)
            10 -> arrayOfNulls<ThrowableResult>(size)
            11 -> arrayOfNulls<StatusMessage>(size)
            12 -> arrayOfNulls<FullWalletRequest>(size)
            13 -> arrayOfNulls<MaskedWalletRequest>(size)
            14 -> arrayOfNulls<PaymentCardInfo>(size)
            15 -> arrayOfNulls<PaymentCardToken>(size)
            16 -> arrayOfNulls<ConstraintSetState>(size)
            17 -> arrayOfNulls<PaymentMethodListing>(size)
            18 -> arrayOfNulls<ProfileAddress>(size)
            19 -> arrayOfNulls<SearchDispatchers>(size)
            20 -> arrayOfNulls<PaymentData>(size)
            21 -> arrayOfNulls<AddressDetails>(size)
            22 -> arrayOfNulls<CartDetails>(size)
            23 -> arrayOfNulls<FullWallet>(size)
            24 -> arrayOfNulls<LineItem>(size)
            25 -> arrayOfNulls<PaymentMethodInfo>(size)
            26 -> arrayOfNulls<OfferDetails>(size)
            27 -> arrayOfNulls<MaskedWallet>(size)
            28 -> arrayOfNulls<InstrumentInfo>(size)
            else -> {
                // Matches the else branch of createFromParcel, so any id outside 0 to 28 produces
                // PendingIntentResult arrays.
                arrayOfNulls<PendingIntentResult>(size)
            }
        } as Array<T?>
    }
    
}
