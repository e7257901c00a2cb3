/*
 * Turns parcel bytes back into objects for a family of credential, payment and extension types,
 * with one creator instance per kind number. createFromParcel switches on kind and uses one of
 * three decodings: fixed-order reads or a constructor that takes the parcel (kinds 0 to 12), a
 * single string mapped through a fromString factory (13, 26, 28), or a tagged-field object read
 * field by field up to an end position given by validateObjectHeader (14 to 25, 27 and every other
 * kind). newArray uses the same kind numbers, so both methods must change together. No state is
 * kept besides the kind.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable
import android.os.ResultReceiver
import app.credential.ParcelableCredential
import app.parcel2.AttestationParseException
import app.parcel2.AttestationParser
import app.parcel2.AuthenticatorParcel
import app.parcel2.AuthenticatorResponseParcel
import app.parcel2.AuthenticatorSelectionParcel
import app.parcel2.BooleanExtensionParcel
import app.parcel2.ClientDataException
import app.parcel2.ClientDataFormat
import app.parcel2.ClientDataParcel
import app.parcel2.ClientDataParser
import app.parcel2.ClientDataRecord
import app.parcel2.ClientInputParcel
import app.parcel2.CredentialListParcel
import app.parcel2.CredentialOptionsParcel
import app.parcel2.ExtensionOutputParcel
import app.parcel2.ExtensionParcel
import app.parcel2.PrfExtensionParcel
import app.parcel2.PublicKeyCredentialParcel
import app.parcel2.RegistrationResponseParcel
import app.parcel2.ResidentKeyParcel
import app.parcel2.TransportInfoParcel
import app.parcel2.TransportListParcel
import app.parcel2.TransportParseException
import app.parcel2.TransportParser
import app.parcel2.UnknownExtensionParcel
import app.parcel2.UserEntityParcel
import app.parcel2.UserVerificationParcel
import app.ui.form.AttestationKind
import app.util.ByteArrayUtil
import app.util.ParcelAndComposeUtils as U
import auth.responses.CredentialErrorStatus
import auth.responses.CredentialInfo
import auth.responses.CredentialOptions
import auth.responses.CredentialRequestParcel
import auth.responses.CredentialResponseParcel
import auth.responses.ErrorCode
import auth.responses.ErrorStatus
import auth.responses.ThrowableStatus
import com.google.android.gms.fido.common.Transport
import payment.sheet.data.AuthenticatorSelection
import payment.sheet.data.CredentialRequest
import payment.sheet.data.CredentialResult
import payment.sheet.data.PaymentMethodModel

/**
 * The kind is fixed when the creator is built and picks the target type on every call; any value
 * outside 0 to 28 falls into the else branches, which decode and allocate UnknownExtensionParcel.
 */
class ParcelFactory(@JvmField val kind: Int) : Parcelable.Creator<Any> {
    /**
     * Reads start at the parcel's current position, so each branch must consume its values in
     * exactly the order the writer put them; reading one value too few or too many shifts every
     * later read.
     */
    override fun createFromParcel(parcel: Parcel): Any {
        return when (this.kind) {
            0 -> {
                // Kinds 0, 1, 3 and 12 hand the parcel to the type's own constructor, which does
                // the reading.
                val result = BasketItemDeleteCallable(parcel)
                result
            }
            1 -> {
                val result = LargeCompositeRecord(parcel)
                result
            }
            2 -> {
                // Reads nothing, so kind 2 occupies no bytes and the next read in the parcel
                // starts where this one began.
                val result = AwardResponse()
                result
            }
            3 -> {
                val result = BytesWithNames(parcel)
                result
            }
            4 -> {
                // Two longs in a row; the first one read becomes the first constructor argument,
                // so swapping the reads would swap the values.
                val result = AddressDao(parcel.readLong(), parcel.readLong())
                result
            }
            5 -> {
                // The error code travels as its enum constant name; a name with no matching
                // constant makes valueOf throw IllegalArgumentException, and a null string fails
                // the cast to String.
                val result = ErrorStatus(
                    ErrorCode.valueOf(parcel.readString() as String)
                )
                result
            }
            6 -> {
                // The class loader of CredentialErrorStatus is passed so the nested parcelable's
                // class can be found; the nullable cast lets a null entry through.
                val credentialResult = parcel.readParcelable<Parcelable>(CredentialErrorStatus::class.java.getClassLoader()) as CredentialResult?
                val result = CredentialErrorStatus(credentialResult)
                result
            }
            7 -> {
                // The throwable comes back through Java serialization, so its class must be
                // serializable; a null value passes through as null.
                val throwable = parcel.readSerializable() as Throwable?
                val result = ThrowableStatus(throwable)
                result
            }
            8 -> {
                // Kind 8 reads eight values in a fixed order: payment method, optional attestation
                // kind, two strings, inline CredentialInfo, optional link map, a boolean stored as
                // an int, and a flag map.
                val paymentMethod = parcel.readParcelable<PaymentMethodModel>(
                    CredentialOptions::class.java.getClassLoader()
                ) as PaymentMethodModel?
                val attestationKind: AttestationKind?
                if ((parcel.readInt() == 0)) {
                    attestationKind = null
                } else {
                    attestationKind = AttestationKind.valueOf(parcel.readString() as String)
                }
                val firstText = parcel.readString()
                val secondText = parcel.readString()
                // CredentialInfo is read inline through its CREATOR with no presence marker, so it
                // is always expected in the stream at this point.
                val info = CredentialInfo.CREATOR.createFromParcel(parcel) as CredentialInfo?
                var links: MutableMap<Parcelable?, String?>? = null
                // The link map is optional: a zero marker leaves links null, otherwise a count is
                // followed by that many parcelable key and string value pairs. For example marker
                // 1, count 2, then (k1, "a"), (k2, "b") yields {k1="a", k2="b"} in that order,
                // since LinkedHashMap keeps insertion order; a repeated key keeps its last value.
                if ((parcel.readInt() != 0)) {
                    val linkCount = parcel.readInt()
                    val linkMap = LinkedHashMap<Parcelable?, String?>(linkCount)
                    var linkIndex: Int = 0
                    while ((linkIndex != linkCount)) {
                        val key = parcel.readParcelable<Parcelable>(
                            CredentialOptions::class.java.getClassLoader()
                        )
                        val value = parcel.readString()
                        linkMap.put(key, value)
                        linkIndex = (linkIndex.plus(1))
                    }
                    links = linkMap
                }
                // A boolean is stored as an int, any nonzero value meaning true.
                val flag = (parcel.readInt() != 0)
                // Unlike the link map, the flag map has no presence marker, so it is never null
                // and is empty when the count is 0.
                val flagCount = parcel.readInt()
                val flags = LinkedHashMap<String?, Boolean>(flagCount)
                var flagIndex: Int = 0
                while ((flagIndex != flagCount)) {
                    val name = parcel.readString()
                    flags.put(name, ((parcel.readInt() != 0)))
                    flagIndex = (flagIndex.plus(1))
                }
                // The unchecked casts only change the declared generic types; the maps are passed
                // on exactly as read.
                val result = CredentialOptions(
                    paymentMethod,
                    attestationKind,
                    firstText,
                    secondText,
                    info,
                    links as MutableMap<CredentialOptions, String>?,
                    flag,
                    flags as MutableMap<String, Boolean>
                )
                result
            }
            9 -> {
                // Four strings read in fixed order; a null one fails its cast to String.
                val result = CredentialInfo(
                    (parcel.readString() as String),
                    (parcel.readString() as String),
                    (parcel.readString() as String),
                    (parcel.readString() as String)
                )
                result
            }
            10 -> {
                // Three parcelables in order, a request then two authenticator selections, all
                // loaded with CredentialRequestParcel's class loader; the two selections are told
                // apart only by position.
                val result = CredentialRequestParcel(
                    parcel.readParcelable<Parcelable>(
                        CredentialRequestParcel::class.java.getClassLoader()
                    ) as CredentialRequest?,
                    (parcel.readParcelable<Parcelable>(
                        CredentialRequestParcel::class.java.getClassLoader()
                    ) as AuthenticatorSelection?),
                    (parcel.readParcelable<Parcelable>(
                        CredentialRequestParcel::class.java.getClassLoader()
                    ) as AuthenticatorSelection?)
                )
                result
            }
            11 -> {
                // Same pattern as kind 10 with two values, a request and one selection.
                val result = CredentialResponseParcel(
                    (parcel.readParcelable<Parcelable>(
                        CredentialResponseParcel::class.java.getClassLoader()
                    ) as CredentialRequest?),
                    (parcel.readParcelable<Parcelable>(
                        CredentialResponseParcel::class.java.getClassLoader()
                    ) as AuthenticatorSelection?)
                )
                result
            }
            12 -> {
                val result = ParcelableCredential(parcel)
                result
            }
            13 -> {
                // Kinds 13, 26 and 28 are stored as one string that the type's fromString factory
                // maps back to a value; a parse failure is rethrown as a RuntimeException wrapping
                // the original exception.
                val text = parcel.readString()
                try {
                    ClientDataFormat.fromString(text)
                } catch (e: ClientDataException) {
                    throw RuntimeException(e)
                }
            }
            14 -> {
                // validateObjectHeader returns the position where this object ends; the loop reads
                // one field header at a time until the data position reaches it, and ensureAtEnd
                // then checks the final position against that end.
                val end = U.validateObjectHeader(parcel)
                var enabled = false
                while ((parcel.dataPosition() < end)) {
                    val header = parcel.readInt()
                    // Only the low 16 bits of the header name the field: toChar keeps those bits
                    // and the mask keeps them again, so a header of 0x00040001 gives field 1. The
                    // whole header still goes to the reader calls.
                    val fieldId = (header.toChar().code and 65535)
                    // Field 1 carries the boolean and any other field is skipped, so extra fields
                    // do not break decoding. A missing field leaves the default false, and a
                    // repeated field keeps the last value read.
                    enabled = if ((fieldId != 1)) {
                        U.skipUnknownField(parcel, header)
                        continue
                    } else {
                        U.readBoolean(parcel, header)
                    }
                }
                U.ensureAtEnd(parcel, end)
                val result = BooleanExtensionParcel(enabled)
                result
            }
            15 -> {
                val end = U.validateObjectHeader(parcel)
                // Same single-field pattern as kind 14 but with a long; an absent field gives 0.
                var longValue: Long = 0L
                while ((parcel.dataPosition() < end)) {
                    val header = parcel.readInt()
                    val fieldId = (header.toChar().code and 65535)
                    longValue = if ((fieldId != 1)) {
                        U.skipUnknownField(parcel, header)
                        continue
                    } else {
                        U.readLong(parcel, header)
                    }
                }
                U.ensureAtEnd(parcel, end)
                val result = UserVerificationParcel(longValue)
                result
            }
            16 -> {
                val end = U.validateObjectHeader(parcel)
                // Kinds 16 and 17 repeat kind 14's layout and differ only in the type built.
                var enabled = false
                while ((parcel.dataPosition() < end)) {
                    val header = parcel.readInt()
                    val fieldId = (header.toChar().code and 65535)
                    enabled = if ((fieldId != 1)) {
                        U.skipUnknownField(parcel, header)
                        continue
                    } else {
                        U.readBoolean(parcel, header)
                    }
                }
                U.ensureAtEnd(parcel, end)
                val result = ResidentKeyParcel(enabled)
                result
            }
            17 -> {
                val end = U.validateObjectHeader(parcel)
                var enabled = false
                while ((parcel.dataPosition() < end)) {
                    val header = parcel.readInt()
                    val fieldId = (header.toChar().code and 65535)
                    enabled = if ((fieldId != 1)) {
                        U.skipUnknownField(parcel, header)
                        continue
                    } else {
                        U.readBoolean(parcel, header)
                    }
                }
                U.ensureAtEnd(parcel, end)
                val result = PrfExtensionParcel(enabled)
                result
            }
            18 -> {
                val end = U.validateObjectHeader(parcel)
                // Field 1 is the string; when it never appears the extension is built with null.
                var text = null as String?
                while ((parcel.dataPosition() < end)) {
                    val header = parcel.readInt()
                    val fieldId = (header.toChar().code and 65535)
                    text = if ((fieldId != 1)) {
                        U.skipUnknownField(parcel, header)
                        continue
                    } else {
                        U.createString(parcel, header)
                    }
                }
                U.ensureAtEnd(parcel, end)
                val result = ExtensionParcel(text)
                result
            }
            19 -> {
                val end = U.validateObjectHeader(parcel)
                // Fields 1 to 3 are byte arrays and field 4 an int, accepted in whatever order
                // they appear; absent arrays stay null and an absent int stays 0.
                var intValue: Int = 0
                var firstBytes = null as ByteArray?
                var secondBytes = null as ByteArray?
                var thirdBytes = null as ByteArray?
                while ((parcel.dataPosition() < end)) {
                    val header = parcel.readInt()
                    val fieldId = (header.toChar().code and 65535)
                    // Each recognized field ends with continue, so only ids outside 1 to 4 reach
                    // skipUnknownField.
                    when (fieldId) {
                        1 -> {
                            firstBytes = ((U.createByteArray(parcel, header) as ByteArray?))
                            continue
                        }
                        2 -> {
                            secondBytes = ((U.createByteArray(parcel, header) as ByteArray?))
                            continue
                        }
                        3 -> {
                            thirdBytes = ((U.createByteArray(parcel, header) as ByteArray?))
                            continue
                        }
                        4 -> {
                            intValue = U.readInt(parcel, header)
                            continue
                        }
                    }
                    U.skipUnknownField(parcel, header)
                }
                U.ensureAtEnd(parcel, end)
                // Each present array is wrapped with its own length, so a 32-byte array becomes
                // wrapBytes(32, bytes); a null array stays null rather than becoming an empty
                // wrapper.
                val firstWrapped: ByteArrayUtil?
                if ((firstBytes == null)) {
                    firstWrapped = null
                } else {
                    firstWrapped = ByteArrayUtil.wrapBytes(firstBytes.size, firstBytes)
                }
                val secondWrapped: ByteArrayUtil?
                if ((secondBytes == null)) {
                    secondWrapped = null
                } else {
                    secondWrapped = ByteArrayUtil.wrapBytes(secondBytes.size, secondBytes)
                }
                val thirdWrapped: ByteArrayUtil?
                if ((thirdBytes == null)) {
                    thirdWrapped = null
                } else {
                    thirdWrapped = ByteArrayUtil.wrapBytes(thirdBytes.size, thirdBytes)
                }
                val result = ExtensionOutputParcel(
                    firstWrapped,
                    secondWrapped,
                    thirdWrapped,
                    intValue
                )
                result
            }
            20 -> {
                val end = U.validateObjectHeader(parcel)
                var byteArrays = null as Array<ByteArray?>?
                while ((parcel.dataPosition() < end)) {
                    val header = parcel.readInt()
                    val fieldId = (header.toChar().code and 65535)
                    // Field 1 holds a counted list of byte arrays; every other id is skipped.
                    if ((fieldId != 1)) {
                        U.skipUnknownField(parcel, header)
                        continue
                    }
                    // The field's size and start are noted so the position can be set to start +
                    // size after reading, which puts the next header right after this field
                    // whatever the inner reads consumed. For example size 40 at start 200 leaves
                    // the position at 240.
                    val size = U.readSize(parcel, header)
                    val start = parcel.dataPosition()
                    // An empty field clears whatever was read before.
                    if ((size == 0)) {
                        byteArrays = null
                        continue
                    }
                    // Inside the field an int count comes first, then that many byte arrays each
                    // read by createByteArray, which can yield null elements.
                    val count = parcel.readInt()
                    val arrays = arrayOfNulls<ByteArray>(count)
                    byteArrays = arrays
                    for (index in 0 until count) {
                        arrays[index] = parcel.createByteArray()
                    }
                    parcel.setDataPosition(start + size)
                }
                U.ensureAtEnd(parcel, end)
                val result = CredentialListParcel(byteArrays)
                result
            }
            21 -> {
                // Thirteen optional fields with ids 2 to 14 map onto the constructor's thirteen
                // arguments in the same order; id 1 has no branch and is skipped like any unknown
                // id.
                val end = U.validateObjectHeader(parcel)
                var clientDataParcel = null as ClientDataParcel?
                var clientDataParser = null as ClientDataParser?
                var bytes = null as ByteArray?
                var transportInfos = null as ArrayList<TransportInfoParcel>?
                var doubleValue = null as Double?
                var transportLists = null as ArrayList<TransportListParcel>?
                var publicKeyCredential = null as PublicKeyCredentialParcel?
                var intValue = null as Int?
                var authenticator = null as AuthenticatorParcel?
                var firstText = null as String?
                var clientDataRecord = null as ClientDataRecord?
                var secondText = null as String?
                var receiver = null as ResultReceiver?
                while ((parcel.dataPosition() < end)) {
                    val header = parcel.readInt()
                    when ((header.toChar().code and 65535)) {
                        2 -> {
                            clientDataParcel = ((U.createParcelable(parcel, header, ClientDataParcel.CREATOR)) as ClientDataParcel?)
                            continue
                        }
                        3 -> {
                            clientDataParser = ((U.createParcelable(parcel, header, ClientDataParser.CREATOR)) as ClientDataParser?)
                            continue
                        }
                        4 -> {
                            bytes = ((U.createByteArray(parcel, header) as ByteArray?))
                            continue
                        }
                        5 -> {
                            transportInfos = ((U.createTypedList(parcel, header, TransportInfoParcel.CREATOR)) as ArrayList<TransportInfoParcel>?)
                            continue
                        }
                        6 -> {
                            // The double is nullable: a zero-size field means null, otherwise
                            // checkSize requires the field to be 8 bytes, the width of a double,
                            // before readDouble.
                            val size = U.readSize(parcel, header)
                            if ((size == 0)) {
                                doubleValue = null
                            } else {
                                U.checkSize(parcel, size, 8)
                                doubleValue = (parcel.readDouble())
                            }
                            continue
                        }
                        7 -> {
                            transportLists = ((U.createTypedList(parcel, header, TransportListParcel.CREATOR)) as ArrayList<TransportListParcel>?)
                            continue
                        }
                        8 -> {
                            publicKeyCredential = ((U.createParcelable(parcel, header, PublicKeyCredentialParcel.CREATOR)) as PublicKeyCredentialParcel?)
                            continue
                        }
                        9 -> {
                            // readIntegerObject gives a nullable Int; if field 9 never appears
                            // intValue stays null.
                            intValue = U.readIntegerObject(parcel, header)
                            continue
                        }
                        10 -> {
                            authenticator = ((U.createParcelable(parcel, header, AuthenticatorParcel.CREATOR)) as AuthenticatorParcel?)
                            continue
                        }
                        11 -> {
                            firstText = ((U.createString(parcel, header)))
                            continue
                        }
                        12 -> {
                            clientDataRecord = ((U.createParcelable(parcel, header, ClientDataRecord.CREATOR)) as ClientDataRecord?)
                            continue
                        }
                        13 -> {
                            secondText = ((U.createString(parcel, header)))
                            continue
                        }
                        14 -> {
                            receiver = ((U.createParcelable(parcel, header, ResultReceiver.CREATOR)) as ResultReceiver?)
                            continue
                        }
                    }
                    U.skipUnknownField(parcel, header)
                }
                U.ensureAtEnd(parcel, end)
                val result = RegistrationResponseParcel(
                    clientDataParcel,
                    clientDataParser,
                    bytes,
                    transportInfos,
                    doubleValue,
                    transportLists,
                    publicKeyCredential,
                    intValue,
                    authenticator,
                    firstText,
                    clientDataRecord,
                    secondText,
                    receiver
                )
                result
            }
            22 -> {
                // Fields 1 to 8 fill the eight constructor arguments in order.
                val end = U.validateObjectHeader(parcel)
                var firstText = null as String?
                var secondText = null as String?
                var bytes = null as ByteArray?
                var credentialOptions = null as CredentialOptionsParcel?
                var userEntity = null as UserEntityParcel?
                var clientInput = null as ClientInputParcel?
                var authenticatorSelection = null as AuthenticatorSelectionParcel?
                var thirdText = null as String?
                while ((parcel.dataPosition() < end)) {
                    val header = parcel.readInt()
                    when ((header.toChar().code and 65535)) {
                        1 -> {
                            firstText = ((U.createString(parcel, header)))
                            continue
                        }
                        2 -> {
                            secondText = ((U.createString(parcel, header)))
                            continue
                        }
                        3 -> {
                            bytes = ((U.createByteArray(parcel, header) as ByteArray?))
                            continue
                        }
                        4 -> {
                            credentialOptions = ((U.createParcelable(parcel, header, CredentialOptionsParcel.CREATOR)) as CredentialOptionsParcel?)
                            continue
                        }
                        5 -> {
                            userEntity = ((U.createParcelable(parcel, header, UserEntityParcel.CREATOR)) as UserEntityParcel?)
                            continue
                        }
                        6 -> {
                            clientInput = ((U.createParcelable(parcel, header, ClientInputParcel.CREATOR)) as ClientInputParcel?)
                            continue
                        }
                        7 -> {
                            authenticatorSelection = ((U.createParcelable(parcel, header, AuthenticatorSelectionParcel.CREATOR)) as AuthenticatorSelectionParcel?)
                            continue
                        }
                        8 -> {
                            thirdText = ((U.createString(parcel, header)))
                            continue
                        }
                        9 -> {
                            // Read and discarded.
                            U.createString(parcel, header)
                            continue
                        }
                    }
                    U.skipUnknownField(parcel, header)
                }
                U.ensureAtEnd(parcel, end)
                val result = AuthenticatorResponseParcel(
                    firstText,
                    secondText,
                    bytes,
                    credentialOptions,
                    userEntity,
                    clientInput,
                    authenticatorSelection,
                    thirdText
                )
                result
            }
            23 -> {
                // Field ids start at 2 here and in kinds 24, 25 and 27, so a field 1 in the stream
                // is skipped.
                val end = U.validateObjectHeader(parcel)
                var text = null as String?
                var bytes = null as ByteArray?
                var transports = null as ArrayList<Transport>?
                while ((parcel.dataPosition() < end)) {
                    val header = parcel.readInt()
                    when ((header.toChar().code and 65535)) {
                        2 -> {
                            text = ((U.createString(parcel, header)))
                            continue
                        }
                        3 -> {
                            bytes = ((U.createByteArray(parcel, header) as ByteArray?))
                            continue
                        }
                        4 -> {
                            // Transport entries are read as a typed list through
                            // Transport.CREATOR.
                            transports = ((U.createTypedList(parcel, header, Transport.CREATOR)) as ArrayList<Transport>?)
                            continue
                        }
                    }
                    U.skipUnknownField(parcel, header)
                }
                U.ensureAtEnd(parcel, end)
                val result = TransportListParcel(text, bytes, transports)
                result
            }
            24 -> {
                val end = U.validateObjectHeader(parcel)
                // A string and a nullable Int; both stay null when their field is absent.
                var text = null as String?
                var intValue = null as Int?
                while ((parcel.dataPosition() < end)) {
                    val header = parcel.readInt()
                    when ((header.toChar().code and 65535)) {
                        2 -> {
                            text = ((U.createString(parcel, header)))
                            continue
                        }
                        3 -> {
                            intValue = U.readIntegerObject(parcel, header)
                            continue
                        }
                    }
                    U.skipUnknownField(parcel, header)
                }
                U.ensureAtEnd(parcel, end)
                val result = TransportInfoParcel(text, intValue)
                result
            }
            25 -> {
                val end = U.validateObjectHeader(parcel)
                var firstText = null as String?
                var secondText = null as String?
                var thirdText = null as String?
                while ((parcel.dataPosition() < end)) {
                    val header = parcel.readInt()
                    when ((header.toChar().code and 65535)) {
                        2 -> {
                            firstText = ((U.createString(parcel, header)))
                            continue
                        }
                        3 -> {
                            secondText = ((U.createString(parcel, header)))
                            continue
                        }
                        4 -> {
                            thirdText = ((U.createString(parcel, header)))
                            continue
                        }
                    }
                    U.skipUnknownField(parcel, header)
                }
                U.ensureAtEnd(parcel, end)
                val result = ClientDataParcel(firstText, secondText, thirdText)
                result
            }
            26 -> {
                val text = parcel.readString()
                try {
                    TransportParser.fromString(text)
                } catch (e: TransportParseException) {
                    throw RuntimeException(e)
                }
            }
            27 -> {
                // Field 2 is the byte array but the constructor takes it last, after the three
                // strings from fields 3 to 5, so field order and argument order differ here.
                val end = U.validateObjectHeader(parcel)
                var bytes = null as ByteArray?
                var firstText = null as String?
                var secondText = null as String?
                var thirdText = null as String?
                while ((parcel.dataPosition() < end)) {
                    val header = parcel.readInt()
                    when ((header.toChar().code and 65535)) {
                        2 -> {
                            bytes = ((U.createByteArray(parcel, header) as ByteArray?))
                            continue
                        }
                        3 -> {
                            firstText = ((U.createString(parcel, header)))
                            continue
                        }
                        4 -> {
                            secondText = ((U.createString(parcel, header)))
                            continue
                        }
                        5 -> {
                            thirdText = ((U.createString(parcel, header)))
                            continue
                        }
                    }
                    U.skipUnknownField(parcel, header)
                }
                U.ensureAtEnd(parcel, end)
                val result = ClientDataParser(
                    firstText,
                    secondText,
                    thirdText,
                    bytes
                )
                result
            }
            28 -> {
                val text = parcel.readString()
                try {
                    AttestationParser.fromString(if (text == null) "" else text)
                } catch (e: AttestationParseException) {
                    throw RuntimeException(e)
                }
            }
            else -> {
                // Any kind outside 0 to 28 lands here and decodes a single string in field 1 into
                // UnknownExtensionParcel, the same layout as kind 18.
                val end = U.validateObjectHeader(parcel)
                var text = null as String?
                while ((parcel.dataPosition() < end)) {
                    val header = parcel.readInt()
                    val fieldId = (header.toChar().code and 65535)
                    text = if ((fieldId != 1)) {
                        U.skipUnknownField(parcel, header)
                        continue
                    } else {
                        U.createString(parcel, header)
                    }
                }
                U.ensureAtEnd(parcel, end)
                val result = UnknownExtensionParcel(text)
                result
            }
        }
    }

    /**
     * Allocates an all-null array typed by kind with the same numbering as createFromParcel; its
     * else branch matches createFromParcel's default type.
     */
    override fun newArray(size: Int): Array<Any?> {
        return when (this.kind) {
            0 -> arrayOfNulls<BasketItemDeleteCallable>(size) as Array<Any?>
            1 -> arrayOfNulls<LargeCompositeRecord>(size) as Array<Any?>
            2 -> arrayOfNulls<AwardResponse>(size) as Array<Any?>
            3 -> arrayOfNulls<BytesWithNames>(size) as Array<Any?>
            4 -> arrayOfNulls<AddressDao>(size) as Array<Any?>
            5 -> arrayOfNulls<ErrorStatus>(size) as Array<Any?>
            6 -> arrayOfNulls<CredentialErrorStatus>(size) as Array<Any?>
            7 -> arrayOfNulls<ThrowableStatus>(size) as Array<Any?>
            8 -> arrayOfNulls<CredentialOptions>(size) as Array<Any?>
            9 -> arrayOfNulls<CredentialInfo>(size) as Array<Any?>
            10 -> arrayOfNulls<CredentialRequestParcel>(size) as Array<Any?>
            11 -> arrayOfNulls<CredentialResponseParcel>(size) as Array<Any?>
            12 -> arrayOfNulls<ParcelableCredential>(size) as Array<Any?>
            13 -> arrayOfNulls<ClientDataFormat>(size) as Array<Any?>
            14 -> arrayOfNulls<BooleanExtensionParcel>(size) as Array<Any?>
            15 -> arrayOfNulls<UserVerificationParcel>(size) as Array<Any?>
            16 -> arrayOfNulls<ResidentKeyParcel>(size) as Array<Any?>
            17 -> arrayOfNulls<PrfExtensionParcel>(size) as Array<Any?>
            18 -> arrayOfNulls<ExtensionParcel>(size) as Array<Any?>
            19 -> arrayOfNulls<ExtensionOutputParcel>(size) as Array<Any?>
            20 -> arrayOfNulls<CredentialListParcel>(size) as Array<Any?>
            21 -> arrayOfNulls<RegistrationResponseParcel>(size) as Array<Any?>
            22 -> arrayOfNulls<AuthenticatorResponseParcel>(size) as Array<Any?>
            23 -> arrayOfNulls<TransportListParcel>(size) as Array<Any?>
            24 -> arrayOfNulls<TransportInfoParcel>(size) as Array<Any?>
            25 -> arrayOfNulls<ClientDataParcel>(size) as Array<Any?>
            26 -> arrayOfNulls<TransportParser>(size) as Array<Any?>
            27 -> arrayOfNulls<ClientDataParser>(size) as Array<Any?>
            28 -> arrayOfNulls<AttestationParser>(size) as Array<Any?>
            else -> arrayOfNulls<UnknownExtensionParcel>(size) as Array<Any?>
        }
    }
}
