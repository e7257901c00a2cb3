/*
 * Rebuilds objects of many different types from an Android Parcel, with the integer kind given at
 * construction choosing the type for each ParcelCreator instance. createFromParcel branches on
 * kind and reads the parcel in one of two ways. Kinds 0 to 12, 26, 27 and the fallback read values
 * in a fixed untagged sequence, so the reads must match the writer's order exactly. Kinds 13 to 25
 * and 28 instead walk tagged fields up to an end offset from ParcelReader.collapseFlags,
 * dispatching on each header's field id and skipping ids they do not know. Many branches call
 * another type's CREATOR in the middle of their sequence, so a change to a nested layout shifts
 * every read after it, and newArray uses the same kind numbers to allocate typed arrays.
 */
package app.callback

import android.app.PendingIntent
import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import android.os.WorkSource
import android.widget.RemoteViews
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLngBounds
import config.ConfigRecord
import credential.BytePayload
import credential.ByteRecord
import credential.ByteToken
import credential.PendingRecord
import credential.ViewBundle
import flow.FlowState
import fusedlocation.LocationSettings
import gateway.ServiceHandle
import java.security.KeyPair
import java.util.ArrayList
import java.util.LinkedHashMap
import locationinfo.ProviderStatus
import locationinfo.SettingsFlags
import locationinfo.SettingsOutcome
import locationinfo.SettingsQuery
import locationinfo.SingleFixRequest
import maputil.MapFlags
import model.ContactModel
import model.DetailModel
import model.EndpointRecord
import model.EntryKind
import model.LabelModel
import model.RequestModel
import model.ResponseModel
import model.StyleKind
import model.VariantKind
import parcelio.ParcelReader
import paymentmethod.PaymentMethodModel
import payments.parcel.SheetSelection
import sheet.InitParams
import sheet.PaymentParams
import stamp.TimedText
import sync.SyncHandle

class ParcelCreator(@JvmField val kind: Int) : Parcelable.Creator<Any> {
    /**
     * In the untagged branches every read advances the parcel's data position, so an enclosing
     * reader continues right after this object. Mismatched data throws. An enum name that is not a
     * constant of the target enum makes valueOf throw IllegalArgumentException, and a null name
     * under a nonzero presence int makes the !! throw NullPointerException.
     */
    override fun createFromParcel(parcel: Parcel): Any {
        return when (kind) {
            0 -> {
                val title = parcel.readString()
                // A nullable enum is written as a presence int, followed by the constant's name
                // only when that int is nonzero. For example (1, a valid name) gives that
                // constant, while (0) alone gives null and the very next read is the LinkRecord.
                val payment = if (parcel.readInt() == 0) null
                else EntryKind.valueOf(parcel.readString()!!)
                // LinkRecord is read through its CREATOR with no presence int, so it is always
                // present and always consumed here.
                val linkInfo = LinkRecord.CREATOR.createFromParcel(parcel)
                AdjustmentEntity(title, payment, linkInfo)
            }

            // Same sequence as kind 0: title, nullable EntryKind, then LinkRecord. Only the built
            // type differs.
            1 -> {
                val title = parcel.readString()
                val payment = if (parcel.readInt() == 0) null
                else EntryKind.valueOf(parcel.readString()!!)
                val linkInfo = LinkRecord.CREATOR.createFromParcel(parcel)
                BasketTransactionCallable(title, payment, linkInfo)
            }

            // Order is string, serializable, nested ItemListEntry, int, nested LinkRecord; neither
            // nested object has a presence int, so both are always read.
            2 -> {
                val title = parcel.readString()
                // A null serializable passes the cast to KeyPair?, while a serialized object of
                // any other class throws ClassCastException here.
                val details = parcel.readSerializable() as KeyPair?
                val time = ItemListEntry.CREATOR.createFromParcel(parcel)
                val flags = parcel.readInt()
                val linkInfo = LinkRecord.CREATOR.createFromParcel(parcel)
                ItemList(title, details, time, flags, linkInfo)
            }

            3 -> {
                // readParcelable resolves the class name stored in the parcel through
                // CodedRecord's class loader; the type argument only sets the static type, and a
                // null written in the parcel gives a null detail.
                val detail = parcel.readParcelable<BasketItemsFetchCallable>(
                    CodedRecord::class.java.classLoader
                )
                CodedRecord(detail)
            }

            4 -> {
                // FlowState is read in full through its own CREATOR with no presence int, so the
                // writer must always emit a complete FlowState at this point.
                val deliveryModeInfoModel = FlowState.CREATOR.createFromParcel(parcel)
                MediaRecord(deliveryModeInfoModel)
            }

            5 -> {
                // Four strings in a fixed order; readString returns null where null was written,
                // so each of the four may be null.
                val mediaTitle = parcel.readString()
                val mediaKey = parcel.readString()
                val status = parcel.readString()
                val additionalInfo = parcel.readString()
                LinkRecord(mediaTitle, mediaKey, status, additionalInfo)
            }

            6 -> {
                val payLink = parcel.readString()
                PhoneRecord(payLink)
            }

            7 -> {
                val title = parcel.readString()
                val themeKey = parcel.readString()
                val subtitle = parcel.readString()
                // layoutRecord has no presence int, unlike cardSkin and layouts after it, so a
                // full PhoneRecord is always read here.
                val layoutRecord = PhoneRecord.CREATOR.createFromParcel(parcel)
                val bg = parcel.readString()
                val cardSkin = if (parcel.readInt() == 0) null
                else StyleKind.valueOf(parcel.readString()!!)
                val appName = parcel.readString()
                // Nullable list layout: a presence int, then, when nonzero, a length and that many
                // EndpointRecord objects back to back. For length 2 the reads are flag, 2, record,
                // record. Length 0 gives an empty list, not null, and a negative length makes the
                // ArrayList constructor throw IllegalArgumentException.
                val layouts: List<EndpointRecord>? = if (parcel.readInt() == 0) null else {
                    val len = parcel.readInt()
                    ArrayList<EndpointRecord>(len).also { list ->
                        repeat(len) { list.add(EndpointRecord.CREATOR.createFromParcel(parcel)) }
                    }
                }
                // A nullable Boolean takes two ints: a presence int, then a value where any
                // nonzero int is true. So (1, 5) gives true, (1, 0) gives false, and (0) gives
                // null with no second int read.
                val border = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                // Same two-int layout as border, read immediately after it.
                val notify = if (parcel.readInt() == 0) null
                else parcel.readInt() != 0
                RequestModel(title, themeKey, subtitle, layoutRecord, bg, cardSkin, appName, layouts, border, notify)
            }

            8 -> {
                val title = parcel.readString()
                val iconInfo = parcel.readString()
                LabelModel(title, iconInfo)
            }

            9 -> {
                // ResponseModel has the longest untagged layout here: strings, a nullable enum,
                // plain booleans, two nullable lists, two nullable ContactModel objects and a
                // PhoneRecord that is always present. Adding or removing any single read shifts
                // every value after it.
                val requestId = parcel.readString()
                val orderTag = parcel.readString()
                val tokenConfirmationId = parcel.readString()
                val status = parcel.readString()
                val processingState =
                    if (parcel.readInt() == 0) null
                    else EntryKind.valueOf(parcel.readString()!!)
                // A plain boolean is one int with no presence flag, so isPending and
                // messageDelivered are never null; any nonzero int reads as true.
                val isPending = parcel.readInt() != 0
                val location = parcel.readString()
                val name = parcel.readString()
                val mail = parcel.readString()
                val orderRef = parcel.readString()
                val messageDelivered = parcel.readInt() != 0

                // Same presence, length and elements layout as the layouts list of kind 7, here
                // holding LabelModel elements.
                val insights: List<LabelModel>? = if (parcel.readInt() == 0) null else {
                    val len = parcel.readInt()
                    ArrayList<LabelModel>(len).also { list ->
                        repeat(len) { list.add(LabelModel.CREATOR.createFromParcel(parcel)) }
                    }
                }
                val financialConnectionsSessionId = parcel.readString()
                val intentId = parcel.readString()
                // ContactModel is read only when the presence int is nonzero; with 0 the next
                // value read is the presence int of paymentMethodTypes.
                val billingDetails = if (parcel.readInt() == 0) null else ContactModel.CREATOR.createFromParcel(parcel)

                val paymentMethodTypes: List<EndpointRecord>? = if (parcel.readInt() == 0) null else {
                    val len = parcel.readInt()
                    ArrayList<EndpointRecord>(len).also { list ->
                        repeat(len) { list.add(EndpointRecord.CREATOR.createFromParcel(parcel)) }
                    }
                }
                val onBehalfOf = parcel.readString()
                val paymentMethod = parcel.readString()
                val secondaryText = parcel.readString()
                val tertiaryText = parcel.readString()
                val paymentMethodOptions =
                    if (parcel.readInt() == 0) null else ContactModel.CREATOR.createFromParcel(parcel)
                val preferences = parcel.readString()
                // accountHolder has no presence int, so the writer must always write a full
                // PhoneRecord between preferences and returnUrl.
                val accountHolder = PhoneRecord.CREATOR.createFromParcel(parcel)
                val returnUrl = parcel.readString()
                val pickupMethod = parcel.readString()
                val displayText = parcel.readString()
                val commentParams = parcel.readString()
                val startDate = parcel.readString()
                // Arguments must follow ResponseModel's constructor order; most values are
                // strings, so transposing two would compile and silently swap their contents.
                ResponseModel(
                    requestId, orderTag, tokenConfirmationId, status, processingState,
                    isPending, location, name, mail, orderRef, messageDelivered,
                    insights, financialConnectionsSessionId, intentId,
                    billingDetails, paymentMethodTypes, onBehalfOf, paymentMethod,
                    secondaryText, tertiaryText,
                    paymentMethodOptions, preferences, accountHolder, returnUrl,
                    pickupMethod, displayText, commentParams, startDate
                )
            }

            10 -> {
                // Three strings read as email, address, name; nothing in the parcel names them, so
                // the writer must use the same order.
                val email = parcel.readString()
                val address = parcel.readString()
                val name = parcel.readString()
                ContactModel(email, address, name)
            }

            11 -> {
                val name = parcel.readString()
                val type = parcel.readString()
                val lastPayload = parcel.readString()
                val redirectToUrlSource = parcel.readString()
                // Nullable VariantKind uses the same presence int plus constant name layout as the
                // EntryKind fields.
                val variant =
                    if (parcel.readInt() == 0) null
                    else VariantKind.valueOf(parcel.readString()!!)
                val e1 = parcel.readString()
                val e2 = parcel.readString()
                val e3 = parcel.readString()
                val allowRedirect = parcel.readString()
                // Unlike accountHolder in kind 9, this PhoneRecord is guarded by a presence int
                // and may be null.
                val billing =
                    if (parcel.readInt() == 0) null
                    else PhoneRecord.CREATOR.createFromParcel(parcel)
                DetailModel(
                    name, type, lastPayload, redirectToUrlSource, variant,
                    e1, e2, e3, allowRedirect, billing
                )
            }

            12 -> {
                // Layout: path, method, a boolean int, then a header map written as a count
                // followed by key and value string pairs.
                val path = parcel.readString()
                val method = parcel.readString()
                val subdomain2 = parcel.readInt() != 0
                val size = parcel.readInt()
                // LinkedHashMap keeps headers in read order; size is only the initial capacity. A
                // count of 0 gives an empty map, and a negative count makes the constructor throw
                // IllegalArgumentException.
                val headers = LinkedHashMap<String?, String?>(size)
                for (i in 0 until size) {
                    // The key string is read before the value string because Kotlin evaluates the
                    // index before the assigned value. A repeated key replaces the earlier value,
                    // so the map can end smaller than the count; null keys and values are stored
                    // as null.
                    headers[parcel.readString()] = parcel.readString()
                }
                EndpointRecord(path, method, subdomain2, headers)
            }

            13 -> {
                // Tagged layout: the value returned by ParcelReader.collapseFlags is used as the
                // end offset of this object's fields, and the loop reads headers until the data
                // position reaches it.
                val position = ParcelReader.collapseFlags(parcel)
                var metadata: ByteArray? = null
                // Fields may come in any order; an id seen twice keeps its last value, and an id
                // never seen leaves metadata null.
                while (parcel.dataPosition() < position) {
                    val header = parcel.readInt()
                    // The low 16 bits of a field header hold the field id
                    when (header and 0xffff) {
                        2 -> {
                            metadata = ParcelReader.readByteArray(parcel, header)
                        }
                        else -> {
                            ParcelReader.skipField(parcel, header)
                        }
                    }
                }
                // ensureAtEnd is given the same end offset once the loop stops, before the record
                // is built.
                ParcelReader.ensureAtEnd(parcel, position)
                ByteRecord(metadata)
            }

            14 -> {
                // Same tagged walk as kind 13, taking the byte array from id 2 and building a
                // BytePayload.
                val position = ParcelReader.collapseFlags(parcel)
                var metadata: ByteArray? = null
                while (parcel.dataPosition() < position) {
                    val header = parcel.readInt()
                    when (header and 0xffff) {
                        2 -> {
                            metadata = ParcelReader.readByteArray(parcel, header)
                        }
                        else -> {
                            ParcelReader.skipField(parcel, header)
                        }
                    }
                }
                ParcelReader.ensureAtEnd(parcel, position)
                BytePayload(metadata)
            }

            15 -> {
                val position = ParcelReader.collapseFlags(parcel)
                var metadata: ByteArray? = null
                while (parcel.dataPosition() < position) {
                    val header = parcel.readInt()
                    when (header and 0xffff) {
                        // Here the byte array sits at id 1, not at id 2 as in kinds 13 and 14. A
                        // field written under id 2 for this type is skipped, and the token is
                        // built with null.
                        1 -> {
                            metadata = ParcelReader.readByteArray(parcel, header)
                        }
                        else -> {
                            ParcelReader.skipField(parcel, header)
                        }
                    }
                }
                ParcelReader.ensureAtEnd(parcel, position)
                ByteToken(metadata)
            }

            16 -> {
                val position = ParcelReader.collapseFlags(parcel)
                var intent: PendingIntent? = null
                while (parcel.dataPosition() < position) {
                    val header = parcel.readInt()
                    when (header and 0xffff) {
                        1 -> {
                            // The PendingIntent is read through PendingIntent.CREATOR and cast;
                            // when id 1 is absent, intent stays null.
                            intent = ParcelReader.readParcelable(
                                parcel, header, PendingIntent.CREATOR
                            ) as PendingIntent?
                        }
                        else -> {
                            ParcelReader.skipField(parcel, header)
                        }
                    }
                }
                ParcelReader.ensureAtEnd(parcel, position)
                PendingRecord(intent)
            }

            17 -> {
                val position = ParcelReader.collapseFlags(parcel)
                var names: Array<String>? = null
                var ids: IntArray? = null
                var views: RemoteViews? = null
                var bytes: ByteArray? = null
                // Ids map to fields as 1 string array, 2 int array, 3 RemoteViews, 4 byte array;
                // any id that is absent stays null on the bundle.
                while (parcel.dataPosition() < position) {
                    val header = parcel.readInt()
                    when (header and 0xffff) {
                        1 -> {
                            names = ParcelReader.createStringArray(parcel, header)
                        }
                        2 -> {
                            ids = ParcelReader.createIntArray(parcel, header)
                        }
                        3 -> {
                            views = ParcelReader.readParcelable(
                                parcel, header, RemoteViews.CREATOR
                            ) as RemoteViews?
                        }
                        4 -> {
                            bytes = ParcelReader.readByteArray(parcel, header)
                        }
                        else -> {
                            ParcelReader.skipField(parcel, header)
                        }
                    }
                }
                ParcelReader.ensureAtEnd(parcel, position)
                // ViewBundle is built with no arguments and filled through its properties, only
                // after the whole walk has finished.
                val bundle = ViewBundle()
                bundle.names = names
                bundle.ids = ids
                bundle.views = views
                bundle.payload = bytes
                bundle
            }

            18 -> {
                val location = ParcelReader.collapseFlags(parcel)
                // Values kept when an id is absent: slots null, state 0, both statuses 1, level
                // 1000. The walk overwrites only the fields whose ids appear.
                var slots: Array<ProviderStatus>? = null
                var state = 0L
                var firstStatus = 1
                var secondStatus = 1
                var level = 1000
                while (parcel.dataPosition() < location) {
                    val header = parcel.readInt()
                    when (header and 0xffff) {
                        1 -> {
                            firstStatus = ParcelReader.readInt(parcel, header)
                        }
                        2 -> {
                            secondStatus = ParcelReader.readInt(parcel, header)
                        }
                        3 -> {
                            state = ParcelReader.readLong(parcel, header)
                        }
                        4 -> {
                            level = ParcelReader.readInt(parcel, header)
                        }
                        5 -> {
                            // The unchecked cast of createTypedArray's result to
                            // Array<ProviderStatus>? is the only statement the suppression covers.
                            @Suppress("UNCHECKED_CAST")
                            slots = ParcelReader.createTypedArray(
                                parcel, header, ProviderStatus.CREATOR
                            ) as Array<ProviderStatus>?
                        }
                        6 -> {
                            // Read only to move past the field; the value is not used
                            ParcelReader.readBoolean(parcel, header)
                        }
                        else -> {
                            ParcelReader.skipField(parcel, header)
                        }
                    }
                }
                ParcelReader.ensureAtEnd(parcel, location)
                // Constructor order differs from id order: level (id 4) comes first, then the
                // statuses from ids 1 and 2, state (id 3) and slots (id 5).
                LocationAvailability(level, firstStatus, secondStatus, state, slots)
            }

            19 -> {
                val position = ParcelReader.collapseFlags(parcel)
                // Each local starts at the value the request keeps when its id is absent. For
                // example, a parcel holding only id 1 yields that rotation, with every other
                // argument at the starting value given here.
                var rotation = 102
                var maxMessageCount = 3600000L
                var message = 600000L
                var info = 0L
                var totalMessageCount = Long.MAX_VALUE
                var previewLimit = Long.MAX_VALUE
                var alertLevel = Int.MAX_VALUE
                var focusedMessageIndex = 0.0f
                var snoozeMeNextVisible = false
                var externalLinkExpirationDate = -1L
                var modalAwareTransitionRadius = 0
                var requestedPostRegistrationFlow = 0
                var focusMessageOnLoadParams = false
                // version starts as a new empty WorkSource rather than null, but a present id 16
                // replaces it with whatever readParcelable returns, and the cast allows that to be
                // null.
                var version: WorkSource? = WorkSource()
                var currentViewSet: LocationSettings? = null
                while (parcel.dataPosition() < position) {
                    val header = parcel.readInt()
                    // Ids 4 and 14 have no branch and reach skipField, as does any id above 17.
                    when (header and 0xffff) {
                        1 -> {
                            rotation = ParcelReader.readInt(parcel, header)
                        }
                        2 -> {
                            maxMessageCount = ParcelReader.readLong(parcel, header)
                        }
                        3 -> {
                            message = ParcelReader.readLong(parcel, header)
                        }
                        5 -> {
                            previewLimit = ParcelReader.readLong(parcel, header)
                        }
                        6 -> {
                            alertLevel = ParcelReader.readInt(parcel, header)
                        }
                        7 -> {
                            focusedMessageIndex = ParcelReader.readFloat(parcel, header)
                        }
                        8 -> {
                            info = ParcelReader.readLong(parcel, header)
                        }
                        9 -> {
                            snoozeMeNextVisible = ParcelReader.readBoolean(parcel, header)
                        }
                        10 -> {
                            totalMessageCount = ParcelReader.readLong(parcel, header)
                        }
                        11 -> {
                            externalLinkExpirationDate = ParcelReader.readLong(parcel, header)
                        }
                        12 -> {
                            modalAwareTransitionRadius = ParcelReader.readInt(parcel, header)
                        }
                        13 -> {
                            requestedPostRegistrationFlow = ParcelReader.readInt(parcel, header)
                        }
                        15 -> {
                            focusMessageOnLoadParams = ParcelReader.readBoolean(parcel, header)
                        }
                        16 -> {
                            version = ParcelReader.readParcelable(
                                parcel, header, WorkSource.CREATOR
                            ) as WorkSource?
                        }
                        17 -> {
                            currentViewSet = ParcelReader.readParcelable(
                                parcel, header, LocationSettings.CREATOR
                            ) as LocationSettings?
                        }
                        else -> {
                            ParcelReader.skipField(parcel, header)
                        }
                    }
                }
                ParcelReader.ensureAtEnd(parcel, position)
                // Arguments follow the constructor, not the id order. info from id 8 goes fourth,
                // previewLimit from id 5 fifth and totalMessageCount from id 10 sixth, all longs,
                // so reordering them to match ids would compile and misassign them.
                LocationRequest(
                    rotation,
                    maxMessageCount,
                    message,
                    info,
                    previewLimit,
                    totalMessageCount,
                    alertLevel,
                    focusedMessageIndex,
                    snoozeMeNextVisible,
                    externalLinkExpirationDate,
                    modalAwareTransitionRadius,
                    requestedPostRegistrationFlow,
                    focusMessageOnLoadParams,
                    version,
                    currentViewSet
                )
            }

            20 -> {
                val position = ParcelReader.collapseFlags(parcel)
                // additionalMessageParam starts as LocationResult.x, so a parcel without id 1
                // builds the result from that value rather than from null.
                var additionalMessageParam: List<Location>? = LocationResult.x
                while (parcel.dataPosition() < position) {
                    val header = parcel.readInt()
                    when (header and 0xffff) {
                        1 -> {
                            // createTypedList builds the list from the field at id 1, reading each
                            // element with Location.CREATOR.
                            additionalMessageParam = ParcelReader.createTypedList(
                                parcel, header, Location.CREATOR
                            )
                        }
                        else -> {
                            ParcelReader.skipField(parcel, header)
                        }
                    }
                }
                ParcelReader.ensureAtEnd(parcel, position)
                LocationResult(additionalMessageParam)
            }

            21 -> {
                val position = ParcelReader.collapseFlags(parcel)
                // metadata starts null and both booleans false; each changes only when its id
                // appears.
                var metadata: ArrayList<LocationRequest>? = null
                var array = false
                var paymentsEnabled = false
                while (parcel.dataPosition() < position) {
                    val header = parcel.readInt()
                    when (header and 0xffff) {
                        1 -> {
                            // The request list is read element by element with
                            // LocationRequest.CREATOR.
                            metadata = ParcelReader.createTypedList(
                                parcel, header, LocationRequest.CREATOR
                            )
                        }
                        2 -> {
                            array = ParcelReader.readBoolean(parcel, header)
                        }
                        3 -> {
                            paymentsEnabled = ParcelReader.readBoolean(parcel, header)
                        }
                        else -> {
                            ParcelReader.skipField(parcel, header)
                        }
                    }
                }
                ParcelReader.ensureAtEnd(parcel, position)
                SettingsQuery(metadata, array, paymentsEnabled)
            }

            22 -> {
                val position = ParcelReader.collapseFlags(parcel)
                // Both nested objects are read through their own CREATORs and stay null when their
                // ids are missing; SettingsFlags is also the type that kind 23 builds.
                var info: Status? = null
                var context: SettingsFlags? = null
                while (parcel.dataPosition() < position) {
                    val header = parcel.readInt()
                    when (header and 0xffff) {
                        1 -> {
                            info = ParcelReader.readParcelable(
                                parcel, header, Status.CREATOR
                            ) as Status?
                        }
                        2 -> {
                            context = ParcelReader.readParcelable(
                                parcel, header, SettingsFlags.CREATOR
                            ) as SettingsFlags?
                        }
                        else -> {
                            ParcelReader.skipField(parcel, header)
                        }
                    }
                }
                ParcelReader.ensureAtEnd(parcel, position)
                SettingsOutcome(info, context)
            }

            23 -> {
                val position = ParcelReader.collapseFlags(parcel)
                // Six boolean flags at ids 1 to 6, each false when absent; the constructor takes
                // them in id order.
                var alignment = false
                var x = false
                var y = false
                var flip = false
                var startingCoordinate = false
                var isTwoPointEllipseMode = false
                while (parcel.dataPosition() < position) {
                    val header = parcel.readInt()
                    when (header and 0xffff) {
                        1 -> {
                            alignment = ParcelReader.readBoolean(parcel, header)
                        }
                        2 -> {
                            x = ParcelReader.readBoolean(parcel, header)
                        }
                        3 -> {
                            y = ParcelReader.readBoolean(parcel, header)
                        }
                        4 -> {
                            flip = ParcelReader.readBoolean(parcel, header)
                        }
                        5 -> {
                            startingCoordinate = ParcelReader.readBoolean(parcel, header)
                        }
                        6 -> {
                            isTwoPointEllipseMode = ParcelReader.readBoolean(parcel, header)
                        }
                        else -> {
                            ParcelReader.skipField(parcel, header)
                        }
                    }
                }
                ParcelReader.ensureAtEnd(parcel, position)
                // return leaves createFromParcel directly with the flags instead of yielding a
                // value from the when; the caller receives the same result either way.
                return SettingsFlags(
                    alignment,
                    x,
                    y,
                    flip,
                    startingCoordinate,
                    isTwoPointEllipseMode
                )
            }

            24 -> {
                val position = ParcelReader.collapseFlags(parcel)
                // Values kept when absent: both longs -1 and both ints 1. The constructor takes
                // the ints (ids 1 and 2) before the longs (ids 3 and 4).
                var id = -1L
                var messageId = -1L
                var libId = 1
                var dbVersion = 1
                while (parcel.dataPosition() < position) {
                    val header = parcel.readInt()
                    when (header and 0xffff) {
                        1 -> {
                            libId = ParcelReader.readInt(parcel, header)
                        }
                        2 -> {
                            dbVersion = ParcelReader.readInt(parcel, header)
                        }
                        3 -> {
                            id = ParcelReader.readLong(parcel, header)
                        }
                        4 -> {
                            messageId = ParcelReader.readLong(parcel, header)
                        }
                        else -> {
                            ParcelReader.skipField(parcel, header)
                        }
                    }
                }
                ParcelReader.ensureAtEnd(parcel, position)
                return ProviderStatus(
                    libId, dbVersion, id, messageId
                )
            }

            25 -> {
                val position = ParcelReader.collapseFlags(parcel)
                // Several starting values match kind 19's (Long.MAX_VALUE, 102 and a fresh
                // WorkSource), while the remaining ints and the boolean start at 0 or false.
                var deduplicateClientCode = Long.MAX_VALUE
                var version = 102
                var previewLimit = Long.MAX_VALUE
                var focusedMessageIndex = 0
                var snoozeMeNextVisible = false
                var externalLinkExpirationDate = 0
                var requestedPostRegistrationFlow: WorkSource? = WorkSource()
                var focusMessageOnLoadParams: LocationSettings? = null
                while (parcel.dataPosition() < position) {
                    val header = parcel.readInt()
                    // Id 8 and any id above 9 go to skipField.
                    when (header and 0xffff) {
                        1 -> {
                            deduplicateClientCode = ParcelReader.readLong(parcel, header)
                        }
                        2 -> {
                            focusedMessageIndex = ParcelReader.readInt(parcel, header)
                        }
                        3 -> {
                            version = ParcelReader.readInt(parcel, header)
                        }
                        4 -> {
                            previewLimit = ParcelReader.readLong(parcel, header)
                        }
                        5 -> {
                            snoozeMeNextVisible = ParcelReader.readBoolean(parcel, header)
                        }
                        6 -> {
                            requestedPostRegistrationFlow = ParcelReader.readParcelable(
                                parcel, header, WorkSource.CREATOR
                            ) as WorkSource?
                        }
                        7 -> {
                            externalLinkExpirationDate = ParcelReader.readInt(parcel, header)
                        }
                        9 -> {
                            focusMessageOnLoadParams = ParcelReader.readParcelable(
                                parcel, header, LocationSettings.CREATOR
                            ) as LocationSettings?
                        }
                        else -> {
                            ParcelReader.skipField(parcel, header)
                        }
                    }
                }
                ParcelReader.ensureAtEnd(parcel, position)
                // Argument order by id is 1, 2, 3, 4, 5, 7, 6, 9: the int from id 2 precedes
                // version from id 3, and the int from id 7 precedes the WorkSource from id 6.
                SingleFixRequest(
                    deduplicateClientCode,
                    focusedMessageIndex,
                    version,
                    previewLimit,
                    snoozeMeNextVisible,
                    externalLinkExpirationDate,
                    requestedPostRegistrationFlow,
                    focusMessageOnLoadParams
                )
            }

            26 -> {
                // Every readParcelable in this branch resolves stored class names through
                // SyncHandle's class loader; each may return null where null was written.
                val paymentDetails = parcel.readParcelable<PaymentMethodModel>(SyncHandle::class.java.classLoader)
                // InitParams has no presence int and is always read, while paymentParams further
                // down is guarded by one.
                val initParams = InitParams.CREATOR.createFromParcel(parcel)
                val savedAddress = parcel.readInt() != 0
                val amountExpanded = parcel.readInt() != 0
                val appBuildNumber = parcel.createStringArrayList()
                val appVersion = parcel.readParcelable<SheetSelection>(SyncHandle::class.java.classLoader)
                val appVersionName = parcel.readString()
                val paymentParams = if (parcel.readInt() == 0) null else PaymentParams.CREATOR.createFromParcel(parcel)
                val isDelegatePaymentEnabled = parcel.readParcelable<ConfigRecord>(SyncHandle::class.java.classLoader)
                // The count int is read once, when the range 0 until readInt() is built, and then
                // that many parcelables follow. Each element may be null, and a count of 0 or
                // below gives an empty list and reads no further values.
                val knownCards = mutableListOf<Parcelable?>().apply {
                    for (i in 0 until parcel.readInt()) add(parcel.readParcelable(SyncHandle::class.java.classLoader))
                }
                // The second list uses the same count-then-elements layout and starts right after
                // the last element of the first.
                val cardMetadata = mutableListOf<Parcelable?>().apply {
                    for (i in 0 until parcel.readInt()) add(parcel.readParcelable(SyncHandle::class.java.classLoader))
                }
                val hasDeleteOption = parcel.readInt() != 0
                val hasUpdateOption = parcel.readInt() != 0
                SyncHandle(paymentDetails, initParams, savedAddress, amountExpanded, appBuildNumber, appVersion, appVersionName, paymentParams, isDelegatePaymentEnabled, knownCards, cardMetadata, hasDeleteOption, hasUpdateOption)
            }

            27 -> {
                // ResponseModel and RequestModel are each read in full by their own CREATOR with
                // no presence int, so any change to their layouts moves every read after them in
                // this branch.
                val payLink = ResponseModel.CREATOR.createFromParcel(parcel)
                val status = RequestModel.CREATOR.createFromParcel(parcel)
                // ServiceHandle is resolved through FlowState's class loader.
                val liveSessionParams = parcel.readParcelable<ServiceHandle>(FlowState::class.java.classLoader)
                val metadata = SessionRecord.CREATOR.createFromParcel(parcel)
                // A null serializable passes the cast to SerialRecord?; an object of any other
                // class throws ClassCastException.
                val payment = parcel.readSerializable() as SerialRecord?
                val type = parcel.readInt()
                val pictures = LinkRecord.CREATOR.createFromParcel(parcel)
                FlowState(payLink, status, liveSessionParams, metadata, payment, type, pictures)
            }

            28 -> {
                val position = ParcelReader.collapseFlags(parcel)
                // Absent ids leave Byte fields at -1, the nullable Float, Int, LatLngBounds,
                // CameraPosition and String fields at null, and width and mapColorScheme_ at 0.
                var width = 0
                var mapColorScheme_ = 0
                var zOrderOnTop: Byte = -1
                var useViewLifecycleInFragment: Byte = -1
                var cameraPosition: CameraPosition? = null
                var mapToolbarEnabled: Byte = -1
                var liteMode: Byte = -1
                var ambientEnabled: Byte = -1
                var zoomControlsEnabled: Byte = -1
                var tiltGesturesEnabled: Byte = -1
                var scrollGesturesEnabled: Byte = -1
                var zoomGesturesEnabled: Byte = -1
                var rotateGesturesEnabled: Byte = -1
                var scrollGesturesEnabledDuringRotateOrZoom: Byte = -1
                var minZoomPreferenceFloat: Float? = null
                var maxZoomPreferenceFloat: Float? = null
                var latLngBoundsForCameraTarget: LatLngBounds? = null
                var compassEnabled: Byte = -1
                var backgroundColor: Int? = null
                var mapId: String? = null
                while (parcel.dataPosition() < position) {
                    val header = parcel.readInt()
                    // Ids 1, 13 and 22 have no branch and are skipped, as is any id above 23.
                    when (header and 0xffff) {
                        2 -> {
                            zOrderOnTop = ParcelReader.readByte(parcel, header)
                        }
                        3 -> {
                            useViewLifecycleInFragment = ParcelReader.readByte(parcel, header)
                        }
                        4 -> {
                            width = ParcelReader.readInt(parcel, header)
                        }
                        5 -> {
                            cameraPosition = ParcelReader.readParcelable(
                                parcel, header, CameraPosition.CREATOR
                            ) as CameraPosition?
                        }
                        6 -> {
                            mapToolbarEnabled = ParcelReader.readByte(parcel, header)
                        }
                        7 -> {
                            liteMode = ParcelReader.readByte(parcel, header)
                        }
                        8 -> {
                            ambientEnabled = ParcelReader.readByte(parcel, header)
                        }
                        9 -> {
                            zoomControlsEnabled = ParcelReader.readByte(parcel, header)
                        }
                        10 -> {
                            tiltGesturesEnabled = ParcelReader.readByte(parcel, header)
                        }
                        11 -> {
                            scrollGesturesEnabled = ParcelReader.readByte(parcel, header)
                        }
                        12 -> {
                            zoomGesturesEnabled = ParcelReader.readByte(parcel, header)
                        }
                        14 -> {
                            rotateGesturesEnabled = ParcelReader.readByte(parcel, header)
                        }
                        15 -> {
                            scrollGesturesEnabledDuringRotateOrZoom = ParcelReader.readByte(parcel, header)
                        }
                        16 -> {
                            // readFloatObject yields a nullable Float, so an absent zoom
                            // preference stays null rather than 0.
                            minZoomPreferenceFloat = ParcelReader.readFloatObject(parcel, header)
                        }
                        17 -> {
                            maxZoomPreferenceFloat = ParcelReader.readFloatObject(parcel, header)
                        }
                        18 -> {
                            latLngBoundsForCameraTarget = ParcelReader.readParcelable(
                                parcel, header, LatLngBounds.CREATOR
                            ) as LatLngBounds?
                        }
                        19 -> {
                            compassEnabled = ParcelReader.readByte(parcel, header)
                        }
                        20 -> {
                            backgroundColor = ParcelReader.readIntegerObject(parcel, header)
                        }
                        21 -> {
                            mapId = ParcelReader.readString(parcel, header)
                        }
                        23 -> {
                            mapColorScheme_ = ParcelReader.readInt(parcel, header)
                        }
                        else -> {
                            ParcelReader.skipField(parcel, header)
                        }
                    }
                }
                ParcelReader.ensureAtEnd(parcel, position)
                // Assignments run top to bottom, so each parsed value below replaces the earlier
                // setting of y, J, K, L, N and O.
                val options = GoogleMapOptions(0)
                options.y = -1
                options.J = null
                options.K = null
                options.L = null
                options.N = null
                options.O = null
                // Every Byte field passes through MapFlags.byteToBoolean, so the -1 left by an
                // absent id reaches the options only in the form that method returns for it.
                options.e = MapFlags.byteToBoolean(zOrderOnTop)
                options.x = MapFlags.byteToBoolean(useViewLifecycleInFragment)
                options.y = width
                options.z = cameraPosition
                options.A = MapFlags.byteToBoolean(mapToolbarEnabled)
                options.B = MapFlags.byteToBoolean(liteMode)
                options.C = MapFlags.byteToBoolean(ambientEnabled)
                options.D = MapFlags.byteToBoolean(zoomControlsEnabled)
                options.E = MapFlags.byteToBoolean(tiltGesturesEnabled)
                options.F = MapFlags.byteToBoolean(scrollGesturesEnabled)
                options.G = MapFlags.byteToBoolean(zoomGesturesEnabled)
                options.H = MapFlags.byteToBoolean(rotateGesturesEnabled)
                options.I = MapFlags.byteToBoolean(scrollGesturesEnabledDuringRotateOrZoom)
                options.J = minZoomPreferenceFloat
                options.K = maxZoomPreferenceFloat
                options.L = latLngBoundsForCameraTarget
                options.M = MapFlags.byteToBoolean(compassEnabled)
                options.N = backgroundColor
                options.O = mapId
                // mapColorScheme_ is copied as a plain Int with no conversion.
                options.P = mapColorScheme_
                options
            }

            else -> {
                // Any kind outside 0 to 28 reads a long and then a string into TimedText, so a
                // writer must put the long first.
                val creationTimestamp = parcel.readLong()
                val backgroundColor = parcel.readString()
                TimedText(creationTimestamp, backgroundColor)
            }
        }
    }

    /**
     * newArray maps kind numbers exactly as createFromParcel does, so kind 7 both reads and
     * allocates RequestModel. The typed array is cast unchecked to Array<Any?>. JVM arrays keep
     * their element type, so storing an object of another class in the result throws
     * ArrayStoreException, and a negative size makes arrayOfNulls throw
     * NegativeArraySizeException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> = when (kind) {
        0 -> arrayOfNulls<AdjustmentEntity>(size)
        1 -> arrayOfNulls<BasketTransactionCallable>(size)
        2 -> arrayOfNulls<ItemList>(size)
        3 -> arrayOfNulls<CodedRecord>(size)
        4 -> arrayOfNulls<MediaRecord>(size)
        5 -> arrayOfNulls<LinkRecord>(size)
        6 -> arrayOfNulls<PhoneRecord>(size)
        7 -> arrayOfNulls<RequestModel>(size)
        8 -> arrayOfNulls<LabelModel>(size)
        9 -> arrayOfNulls<ResponseModel>(size)
        10 -> arrayOfNulls<ContactModel>(size)
        11 -> arrayOfNulls<DetailModel>(size)
        12 -> arrayOfNulls<EndpointRecord>(size)
        13 -> arrayOfNulls<ByteRecord>(size)
        14 -> arrayOfNulls<BytePayload>(size)
        15 -> arrayOfNulls<ByteToken>(size)
        16 -> arrayOfNulls<PendingRecord>(size)
        17 -> arrayOfNulls<ViewBundle>(size)
        18 -> arrayOfNulls<LocationAvailability>(size)
        19 -> arrayOfNulls<LocationRequest>(size)
        20 -> arrayOfNulls<LocationResult>(size)
        21 -> arrayOfNulls<SettingsQuery>(size)
        22 -> arrayOfNulls<SettingsOutcome>(size)
        23 -> arrayOfNulls<SettingsFlags>(size)
        24 -> arrayOfNulls<ProviderStatus>(size)
        25 -> arrayOfNulls<SingleFixRequest>(size)
        26 -> arrayOfNulls<SyncHandle>(size)
        27 -> arrayOfNulls<FlowState>(size)
        28 -> arrayOfNulls<GoogleMapOptions>(size)
        else -> arrayOfNulls<TimedText>(size)
    } as Array<Any?>
}
