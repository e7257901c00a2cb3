/*
 * Converts BusinessResponse objects to and from a structured format such as JSON through
 * kotlinx.serialization, using a hand-written list of fifty elements in a fixed index order. The
 * descriptor names each element and marks which ones may be absent. childSerializers supplies the
 * serializer for each index. serialize writes the elements in ascending index order, while
 * deserialize reads them back in whatever order the decoder reports and then builds the object.
 * All four must agree on the same index-to-field mapping: element 0 is the required "_id" string,
 * and elements 1 to 49 are optional and nullable. The object keeps no state between calls beyond
 * its descriptor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package network.dto

import app.model2.BusinessMedia
import app.util.ComposeUtils
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * The opt-in is needed because GeneratedSerializer and PluginGeneratedSerialDescriptor are marked
 * as internal serialization API.
 */
@OptIn(InternalSerializationApi::class)
object BusinessResponseSerializer : GeneratedSerializer<BusinessResponse> {
  /**
   * The serial name identifies this structure to formats. Passing this object as the generated
   * serializer lets the descriptor take each element's own descriptor from childSerializers. The
   * count of 50 must therefore equal both the number of addElement calls below and the number of
   * entries in childSerializers, in the same order.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.jalbenia.tech.network.dto.responses.BusinessResponse", this, 50).apply {
        // Only index 0 is added with isOptional set to false, which marks "_id" as required;
        // elements 1 through 49 are all optional, matching their nullable child serializers.
        addElement("_id", false)
        // These serial names are what appears in the encoded data, and they can differ from the
        // property names: "user" maps to creatorUserId, "categoryIds" to categories, "serviceIds"
        // to services and "timezone" to timeZone, as serialize and deserialize show.
        addElement("user", true)
        addElement("name", true)
        addElement("merchant", true)
        addElement("shortLink", true)
        addElement("categoryIds", true)
        addElement("bio", true)
        addElement("priceLevel", true)
        addElement("featuredImage", true)
        addElement("logoImage", true)
        addElement("mediaLinks", true)
        addElement("serviceIds", true)
        addElement("workingHours", true)
        addElement("menuSettings", true)
        addElement("timezone", true)
        addElement("location", true)
        addElement("address", true)
        addElement("structuredAddress", true)
        addElement("placeIndex", true)
        addElement("website", true)
        addElement("phone", true)
        addElement("additionalPhone", true)
        addElement("enabledSMSIntegration", true)
        addElement("chatLink", true)
        addElement("social", true)
        addElement("stripeRegion", true)
        addElement("currencyCode", true)
        addElement("currencySymbol", true)
        addElement("rating", true)
        addElement("ratingSignals", true)
        addElement("menuType", true)
        addElement("menuWebLink", true)
        // From "pdfMenuUrl" at index 32 onward, deserialize records presence in bitMask1 instead
        // of bitMask0, at bit position index minus 32.
        addElement("pdfMenuUrl", true)
        addElement("benefits", true)
        addElement("orderFunctions", true)
        addElement("orderCount", true)
        addElement("approved", true)
        addElement("premium", true)
        addElement("partner", true)
        addElement("enabled", true)
        addElement("createdAt", true)
        addElement("updatedAt", true)
        addElement("sid", true)
        addElement("distance", true)
        addElement("orderingPaused", true)
        addElement("canOrder", true)
        addElement("reviewsCount", true)
        addElement("media", true)
        addElement("lastActive", true)
        addElement("externalServices", true)
  }

  /**
   * Returns one serializer per element in index order, so entry n must describe the value written
   * at index n in serialize and read at index n in deserialize. Entry 0 is a plain String
   * serializer because "_id" is required; every other entry passes through ComposeUtils.nullable.
   * The list-typed elements 5, 10, 11, 12, 47 and 49 take their serializers from the
   * BusinessResponse.serializers array at the same index, so changing that array changes how those
   * elements are encoded.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
      String.serializer(),
      ComposeUtils.nullable(String.serializer()),
      ComposeUtils.nullable(String.serializer()),
      ComposeUtils.nullable(String.serializer()),
      ComposeUtils.nullable(String.serializer()),
      ComposeUtils.nullable(BusinessResponse.serializers[5]),
      ComposeUtils.nullable(String.serializer()),
      ComposeUtils.nullable(Int.serializer()),
      ComposeUtils.nullable(String.serializer()),
      ComposeUtils.nullable(String.serializer()),
      ComposeUtils.nullable(BusinessResponse.serializers[10]),
      ComposeUtils.nullable(BusinessResponse.serializers[11]),
      ComposeUtils.nullable(BusinessResponse.serializers[12]),
      ComposeUtils.nullable(BusinessMenuSettingsResponseSerializer),
      ComposeUtils.nullable(String.serializer()),
      ComposeUtils.nullable(BusinessLocationResponseSerializer),
      ComposeUtils.nullable(String.serializer()),
      ComposeUtils.nullable(StructuredAddressResponse.serializer()),
      ComposeUtils.nullable(Int.serializer()),
      ComposeUtils.nullable(String.serializer()),
      ComposeUtils.nullable(String.serializer()),
      ComposeUtils.nullable(String.serializer()),
      ComposeUtils.nullable(Boolean.serializer()),
      ComposeUtils.nullable(String.serializer()),
      ComposeUtils.nullable(BusinessSocialResponseSerializer),
      ComposeUtils.nullable(String.serializer()),
      ComposeUtils.nullable(String.serializer()),
      ComposeUtils.nullable(String.serializer()),
      ComposeUtils.nullable(Double.serializer()),
      ComposeUtils.nullable(Double.serializer()),
      ComposeUtils.nullable(String.serializer()),
      ComposeUtils.nullable(String.serializer()),
      ComposeUtils.nullable(String.serializer()),
      ComposeUtils.nullable(BusinessBenefitResponseSerializer),
      ComposeUtils.nullable(BusinessOrderFunctionsResponseSerializer),
      ComposeUtils.nullable(Int.serializer()),
      ComposeUtils.nullable(Boolean.serializer()),
      ComposeUtils.nullable(Boolean.serializer()),
      ComposeUtils.nullable(Boolean.serializer()),
      ComposeUtils.nullable(Boolean.serializer()),
      ComposeUtils.nullable(String.serializer()),
      ComposeUtils.nullable(String.serializer()),
      ComposeUtils.nullable(Int.serializer()),
      ComposeUtils.nullable(Double.serializer()),
      ComposeUtils.nullable(Boolean.serializer()),
      ComposeUtils.nullable(Boolean.serializer()),
      ComposeUtils.nullable(Int.serializer()),
      ComposeUtils.nullable(BusinessResponse.serializers[47]),
      ComposeUtils.nullable(String.serializer()),
      ComposeUtils.nullable(BusinessResponse.serializers[49]))

  /**
   * Writes obj as one structure. Element 0 is always written; each other element is written when
   * its value is non-null, or when the format's shouldEncodeElementDefault asks for it. For
   * example, with a format that does not encode defaults, a business whose name is null and whose
   * phone is "555" omits "name" and emits "phone". A format set to encode defaults writes both,
   * with "name" as null.
   */
  override fun serialize(encoder: Encoder, obj: BusinessResponse) {
    // beginStructure must come before any element is written. The returned encoder, not the
    // original one, takes every element, and it is closed by endStructure after index 49.
    val output = encoder.beginStructure(descriptor)
    // The id is written without any check because it is a non-null String and is required; leaving
    // it out would produce data that deserialize cannot turn back into a BusinessResponse.
    output.encodeStringElement(descriptor, 0, obj.id)
    // The property creatorUserId goes out under the serial name "user" at index 1. The same
    // pattern, a non-null test combined with shouldEncodeElementDefault, repeats for every
    // optional element below.
    if (output.shouldEncodeElementDefault(descriptor, 1) || obj.creatorUserId != null) output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), obj.creatorUserId)
    if (output.shouldEncodeElementDefault(descriptor, 2) || obj.name != null) output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), obj.name)
    if (output.shouldEncodeElementDefault(descriptor, 3) || obj.merchant != null) output.encodeNullableSerializableElement(descriptor, 3, String.serializer(), obj.merchant)
    if (output.shouldEncodeElementDefault(descriptor, 4) || obj.shortLink != null) output.encodeNullableSerializableElement(descriptor, 4, String.serializer(), obj.shortLink)
    // The cast gives the stored serializer the static type this call needs. Because generics are
    // erased, it is not checked at run time, so the entry at index 5 of
    // BusinessResponse.serializers must actually handle a list of strings.
    if (output.shouldEncodeElementDefault(descriptor, 5) || obj.categories != null) output.encodeNullableSerializableElement(descriptor, 5, BusinessResponse.serializers[5] as KSerializer<List<String?>>, obj.categories)
    if (output.shouldEncodeElementDefault(descriptor, 6) || obj.bio != null) output.encodeNullableSerializableElement(descriptor, 6, String.serializer(), obj.bio)
    if (output.shouldEncodeElementDefault(descriptor, 7) || obj.priceLevel != null) output.encodeNullableSerializableElement(descriptor, 7, Int.serializer(), obj.priceLevel)
    if (output.shouldEncodeElementDefault(descriptor, 8) || obj.featuredImage != null) output.encodeNullableSerializableElement(descriptor, 8, String.serializer(), obj.featuredImage)
    if (output.shouldEncodeElementDefault(descriptor, 9) || obj.logoImage != null) output.encodeNullableSerializableElement(descriptor, 9, String.serializer(), obj.logoImage)
    if (output.shouldEncodeElementDefault(descriptor, 10) || obj.mediaLinks != null) output.encodeNullableSerializableElement(descriptor, 10, BusinessResponse.serializers[10] as KSerializer<List<String?>>, obj.mediaLinks)
    if (output.shouldEncodeElementDefault(descriptor, 11) || obj.services != null) output.encodeNullableSerializableElement(descriptor, 11, BusinessResponse.serializers[11] as KSerializer<List<String?>>, obj.services)
    // Element 12 carries workingHours as a list of BusinessWorkingHourResponse, again through the
    // serializer stored at index 12 of BusinessResponse.serializers.
    if (output.shouldEncodeElementDefault(descriptor, 12) || obj.workingHours != null) output.encodeNullableSerializableElement(descriptor, 12, BusinessResponse.serializers[12] as KSerializer<List<BusinessWorkingHourResponse>>, obj.workingHours)
    // Nested objects such as menuSettings, location, social, benefits and orderFunctions are
    // written by their own serializer objects, each of which opens a nested structure inside this
    // one.
    if (output.shouldEncodeElementDefault(descriptor, 13) || obj.menuSettings != null) output.encodeNullableSerializableElement(descriptor, 13, BusinessMenuSettingsResponseSerializer, obj.menuSettings)
    if (output.shouldEncodeElementDefault(descriptor, 14) || obj.timeZone != null) output.encodeNullableSerializableElement(descriptor, 14, String.serializer(), obj.timeZone)
    if (output.shouldEncodeElementDefault(descriptor, 15) || obj.location != null) output.encodeNullableSerializableElement(descriptor, 15, BusinessLocationResponseSerializer, obj.location)
    if (output.shouldEncodeElementDefault(descriptor, 16) || obj.address != null) output.encodeNullableSerializableElement(descriptor, 16, String.serializer(), obj.address)
    // structuredAddress is the only nested object reached through a serializer() call on its class
    // rather than through a named serializer object.
    if (output.shouldEncodeElementDefault(descriptor, 17) || obj.structuredAddress != null) output.encodeNullableSerializableElement(descriptor, 17, StructuredAddressResponse.serializer(), obj.structuredAddress)
    if (output.shouldEncodeElementDefault(descriptor, 18) || obj.placeIndex != null) output.encodeNullableSerializableElement(descriptor, 18, Int.serializer(), obj.placeIndex)
    if (output.shouldEncodeElementDefault(descriptor, 19) || obj.website != null) output.encodeNullableSerializableElement(descriptor, 19, String.serializer(), obj.website)
    if (output.shouldEncodeElementDefault(descriptor, 20) || obj.phone != null) output.encodeNullableSerializableElement(descriptor, 20, String.serializer(), obj.phone)
    if (output.shouldEncodeElementDefault(descriptor, 21) || obj.additionalPhone != null) output.encodeNullableSerializableElement(descriptor, 21, String.serializer(), obj.additionalPhone)
    if (output.shouldEncodeElementDefault(descriptor, 22) || obj.enabledSMSIntegration != null) output.encodeNullableSerializableElement(descriptor, 22, Boolean.serializer(), obj.enabledSMSIntegration)
    if (output.shouldEncodeElementDefault(descriptor, 23) || obj.chatLink != null) output.encodeNullableSerializableElement(descriptor, 23, String.serializer(), obj.chatLink)
    if (output.shouldEncodeElementDefault(descriptor, 24) || obj.social != null) output.encodeNullableSerializableElement(descriptor, 24, BusinessSocialResponseSerializer, obj.social)
    if (output.shouldEncodeElementDefault(descriptor, 25) || obj.stripeRegion != null) output.encodeNullableSerializableElement(descriptor, 25, String.serializer(), obj.stripeRegion)
    if (output.shouldEncodeElementDefault(descriptor, 26) || obj.currencyCode != null) output.encodeNullableSerializableElement(descriptor, 26, String.serializer(), obj.currencyCode)
    if (output.shouldEncodeElementDefault(descriptor, 27) || obj.currencySymbol != null) output.encodeNullableSerializableElement(descriptor, 27, String.serializer(), obj.currencySymbol)
    if (output.shouldEncodeElementDefault(descriptor, 28) || obj.rating != null) output.encodeNullableSerializableElement(descriptor, 28, Double.serializer(), obj.rating)
    if (output.shouldEncodeElementDefault(descriptor, 29) || obj.ratingSignals != null) output.encodeNullableSerializableElement(descriptor, 29, Double.serializer(), obj.ratingSignals)
    if (output.shouldEncodeElementDefault(descriptor, 30) || obj.menuType != null) output.encodeNullableSerializableElement(descriptor, 30, String.serializer(), obj.menuType)
    if (output.shouldEncodeElementDefault(descriptor, 31) || obj.menuWebLink != null) output.encodeNullableSerializableElement(descriptor, 31, String.serializer(), obj.menuWebLink)
    if (output.shouldEncodeElementDefault(descriptor, 32) || obj.pdfMenuUrl != null) output.encodeNullableSerializableElement(descriptor, 32, String.serializer(), obj.pdfMenuUrl)
    if (output.shouldEncodeElementDefault(descriptor, 33) || obj.benefits != null) output.encodeNullableSerializableElement(descriptor, 33, BusinessBenefitResponseSerializer, obj.benefits)
    if (output.shouldEncodeElementDefault(descriptor, 34) || obj.orderFunctions != null) output.encodeNullableSerializableElement(descriptor, 34, BusinessOrderFunctionsResponseSerializer, obj.orderFunctions)
    if (output.shouldEncodeElementDefault(descriptor, 35) || obj.orderCount != null) output.encodeNullableSerializableElement(descriptor, 35, Int.serializer(), obj.orderCount)
    if (output.shouldEncodeElementDefault(descriptor, 36) || obj.approved != null) output.encodeNullableSerializableElement(descriptor, 36, Boolean.serializer(), obj.approved)
    if (output.shouldEncodeElementDefault(descriptor, 37) || obj.premium != null) output.encodeNullableSerializableElement(descriptor, 37, Boolean.serializer(), obj.premium)
    if (output.shouldEncodeElementDefault(descriptor, 38) || obj.partner != null) output.encodeNullableSerializableElement(descriptor, 38, Boolean.serializer(), obj.partner)
    if (output.shouldEncodeElementDefault(descriptor, 39) || obj.enabled != null) output.encodeNullableSerializableElement(descriptor, 39, Boolean.serializer(), obj.enabled)
    if (output.shouldEncodeElementDefault(descriptor, 40) || obj.createdAt != null) output.encodeNullableSerializableElement(descriptor, 40, String.serializer(), obj.createdAt)
    if (output.shouldEncodeElementDefault(descriptor, 41) || obj.updatedAt != null) output.encodeNullableSerializableElement(descriptor, 41, String.serializer(), obj.updatedAt)
    // sid is an Int stored at index 42, separate from the string id at index 0.
    if (output.shouldEncodeElementDefault(descriptor, 42) || obj.sid != null) output.encodeNullableSerializableElement(descriptor, 42, Int.serializer(), obj.sid)
    if (output.shouldEncodeElementDefault(descriptor, 43) || obj.distance != null) output.encodeNullableSerializableElement(descriptor, 43, Double.serializer(), obj.distance)
    if (output.shouldEncodeElementDefault(descriptor, 44) || obj.orderingPaused != null) output.encodeNullableSerializableElement(descriptor, 44, Boolean.serializer(), obj.orderingPaused)
    if (output.shouldEncodeElementDefault(descriptor, 45) || obj.canOrder != null) output.encodeNullableSerializableElement(descriptor, 45, Boolean.serializer(), obj.canOrder)
    if (output.shouldEncodeElementDefault(descriptor, 46) || obj.reviewsCount != null) output.encodeNullableSerializableElement(descriptor, 46, Int.serializer(), obj.reviewsCount)
    // media is the one list whose element type, BusinessMedia, comes from app.model2 instead of
    // this package.
    if (output.shouldEncodeElementDefault(descriptor, 47) || obj.media != null) output.encodeNullableSerializableElement(descriptor, 47, BusinessResponse.serializers[47] as KSerializer<List<BusinessMedia>>, obj.media)
    if (output.shouldEncodeElementDefault(descriptor, 48) || obj.lastActive != null) output.encodeNullableSerializableElement(descriptor, 48, String.serializer(), obj.lastActive)
    if (output.shouldEncodeElementDefault(descriptor, 49) || obj.externalServices != null) output.encodeNullableSerializableElement(descriptor, 49, BusinessResponse.serializers[49] as KSerializer<List<BusinessExternalServicesResponse>>, obj.externalServices)

    // Closing the structure after index 49 lets the format finish the object, for example by
    // writing the closing brace in JSON; a return before this line would leave the output
    // incomplete.
    output.endStructure(descriptor)
  }

  /**
   * Reads elements in the order the decoder reports them, storing each in its own local and
   * setting its presence bit, until the decoder signals the end, then builds BusinessResponse from
   * the locals. Elements that never arrive stay null, so every optional property falls back to
   * null. An index outside 0 to 49 raises UnknownFieldException; whether unknown input keys ever
   * reach that branch depends on the format, which may skip them before reporting an index.
   */
  override fun deserialize(decoder: Decoder): BusinessResponse {
    // Every decode call below goes through input, the composite decoder for this structure, and
    // endStructure must be called on it once the loop ends.
    val input = decoder.beginStructure(descriptor)
    // flag stays true until decodeElementIndex returns -1, the library's signal that no elements
    // remain.
    var flag: Boolean = true
    // index holds the latest value from decodeElementIndex and is also the value the else branch
    // reports in UnknownFieldException.
    var index = 0
    // Presence bits: bitMask0 covers elements 0..31, bitMask1 covers elements 32 and up
    var bitMask0 = 0
    // Elements 32 to 49 use bits 0 to 17 of this mask, so at most 18 of its 32 bits are ever set.
    var bitMask1 = 0
    // Each localN holds the value for element N. All of them start as null, so an element missing
    // from the input leaves the matching property null.
    var local0: String? = null
    var local1: String? = null
    var local2: String? = null
    var local3: String? = null
    var local4: String? = null
    var local5: List<String>? = null
    var local6: String? = null
    var local7: Int? = null
    var local8: String? = null
    var local9: String? = null
    // Because generics are erased, the casts later applied to the list locals are not checked at
    // run time, so whatever each stored list serializer returns is what reaches the property.
    var local10: List<String>? = null
    var local11: List<String>? = null
    var local12: List<String>? = null
    var local13: BusinessMenuSettingsResponse? = null
    var local14: String? = null
    var local15: BusinessLocationResponse? = null
    var local16: String? = null
    var local17: StructuredAddressResponse? = null
    var local18: Int? = null
    var local19: String? = null
    var local20: String? = null
    var local21: String? = null
    var local22: Boolean? = null
    var local23: String? = null
    var local24: BusinessSocialResponse? = null
    var local25: String? = null
    var local26: String? = null
    var local27: String? = null
    var local28: Double? = null
    var local29: Double? = null
    var local30: String? = null
    var local31: String? = null
    var local32: String? = null
    var local33: BusinessBenefitResponse? = null
    var local34: BusinessOrderFunctionsResponse? = null
    var local35: Int? = null
    var local36: Boolean? = null
    var local37: Boolean? = null
    var local38: Boolean? = null
    var local39: Boolean? = null
    var local40: String? = null
    var local41: String? = null
    var local42: Int? = null
    var local43: Double? = null
    var local44: Boolean? = null
    var local45: Boolean? = null
    var local46: Int? = null
    var local47: List<String>? = null
    var local48: String? = null
    var local49: List<String>? = null

    // Each decode call passes the local's current value as previousValue, so if a key appears
    // twice, its serializer is handed the result of the first read.
    while (flag) {
        // decodeElementIndex returns the index of the next element found in the input, following
        // input order rather than index order, or -1 when the structure is exhausted.
        index = input.decodeElementIndex(descriptor)
        // Branches are keyed by element index, not by name; the decoder maps names to indices
        // using the serial names from the descriptor.
        when (index) {
            -1 -> flag = false
            // "_id" is read with decodeStringElement rather than a nullable decode, because
            // element 0 has a non-null String serializer.
            0 -> {
              local0 = input.decodeStringElement(descriptor, 0)
              // Bit 0 of bitMask0 marks that "_id" was read. This bit is separate from the null
              // check on local0 when the object is built.
              bitMask0 = bitMask0 or (1 shl 0)
            }
            // From index 1 onward, each branch reads a nullable value. An explicit null in the
            // input is stored as null but still sets the element's bit, so the masks can tell an
            // explicit null apart from an absent key.
            1 -> {
              local1 = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), local1)
              bitMask0 = bitMask0 or (1 shl 1)
            }
            2 -> {
              local2 = input.decodeNullableSerializableElement(descriptor, 2, String.serializer(), local2)
              bitMask0 = bitMask0 or (1 shl 2)
            }
            3 -> {
              local3 = input.decodeNullableSerializableElement(descriptor, 3, String.serializer(), local3)
              bitMask0 = bitMask0 or (1 shl 3)
            }
            4 -> {
              local4 = input.decodeNullableSerializableElement(descriptor, 4, String.serializer(), local4)
              bitMask0 = bitMask0 or (1 shl 4)
            }
            5 -> {
              // The cast to List<String> must match what the serializer at index 5 of
              // BusinessResponse.serializers produces, since nothing checks it at run time.
              local5 = input.decodeNullableSerializableElement(descriptor, 5, BusinessResponse.serializers[5] as KSerializer<List<String>>, local5)
              bitMask0 = bitMask0 or (1 shl 5)
            }
            6 -> {
              local6 = input.decodeNullableSerializableElement(descriptor, 6, String.serializer(), local6)
              bitMask0 = bitMask0 or (1 shl 6)
            }
            7 -> {
              local7 = input.decodeNullableSerializableElement(descriptor, 7, Int.serializer(), local7)
              bitMask0 = bitMask0 or (1 shl 7)
            }
            8 -> {
              local8 = input.decodeNullableSerializableElement(descriptor, 8, String.serializer(), local8)
              bitMask0 = bitMask0 or (1 shl 8)
            }
            9 -> {
              local9 = input.decodeNullableSerializableElement(descriptor, 9, String.serializer(), local9)
              bitMask0 = bitMask0 or (1 shl 9)
            }
            10 -> {
              local10 = input.decodeNullableSerializableElement(descriptor, 10, BusinessResponse.serializers[10] as KSerializer<List<String>>, local10)
              bitMask0 = bitMask0 or (1 shl 10)
            }
            11 -> {
              local11 = input.decodeNullableSerializableElement(descriptor, 11, BusinessResponse.serializers[11] as KSerializer<List<String>>, local11)
              bitMask0 = bitMask0 or (1 shl 11)
            }
            12 -> {
              // local12 is declared as List<String>? and is cast to
              // List<BusinessWorkingHourResponse>? when the object is built. Because that cast is
              // unchecked, the property receives exactly the list the serializer at index 12
              // returned.
              local12 = input.decodeNullableSerializableElement(descriptor, 12, BusinessResponse.serializers[12] as KSerializer<List<String>>, local12)
              bitMask0 = bitMask0 or (1 shl 12)
            }
            13 -> {
              local13 = input.decodeNullableSerializableElement(descriptor, 13, BusinessMenuSettingsResponseSerializer, local13)
              bitMask0 = bitMask0 or (1 shl 13)
            }
            14 -> {
              local14 = input.decodeNullableSerializableElement(descriptor, 14, String.serializer(), local14)
              bitMask0 = bitMask0 or (1 shl 14)
            }
            15 -> {
              local15 = input.decodeNullableSerializableElement(descriptor, 15, BusinessLocationResponseSerializer, local15)
              bitMask0 = bitMask0 or (1 shl 15)
            }
            16 -> {
              local16 = input.decodeNullableSerializableElement(descriptor, 16, String.serializer(), local16)
              bitMask0 = bitMask0 or (1 shl 16)
            }
            17 -> {
              local17 = input.decodeNullableSerializableElement(descriptor, 17, StructuredAddressResponse.serializer(), local17)
              bitMask0 = bitMask0 or (1 shl 17)
            }
            18 -> {
              local18 = input.decodeNullableSerializableElement(descriptor, 18, Int.serializer(), local18)
              bitMask0 = bitMask0 or (1 shl 18)
            }
            19 -> {
              local19 = input.decodeNullableSerializableElement(descriptor, 19, String.serializer(), local19)
              bitMask0 = bitMask0 or (1 shl 19)
            }
            20 -> {
              local20 = input.decodeNullableSerializableElement(descriptor, 20, String.serializer(), local20)
              bitMask0 = bitMask0 or (1 shl 20)
            }
            21 -> {
              local21 = input.decodeNullableSerializableElement(descriptor, 21, String.serializer(), local21)
              bitMask0 = bitMask0 or (1 shl 21)
            }
            22 -> {
              local22 = input.decodeNullableSerializableElement(descriptor, 22, Boolean.serializer(), local22)
              bitMask0 = bitMask0 or (1 shl 22)
            }
            23 -> {
              local23 = input.decodeNullableSerializableElement(descriptor, 23, String.serializer(), local23)
              bitMask0 = bitMask0 or (1 shl 23)
            }
            24 -> {
              local24 = input.decodeNullableSerializableElement(descriptor, 24, BusinessSocialResponseSerializer, local24)
              bitMask0 = bitMask0 or (1 shl 24)
            }
            25 -> {
              local25 = input.decodeNullableSerializableElement(descriptor, 25, String.serializer(), local25)
              bitMask0 = bitMask0 or (1 shl 25)
            }
            26 -> {
              local26 = input.decodeNullableSerializableElement(descriptor, 26, String.serializer(), local26)
              bitMask0 = bitMask0 or (1 shl 26)
            }
            27 -> {
              local27 = input.decodeNullableSerializableElement(descriptor, 27, String.serializer(), local27)
              bitMask0 = bitMask0 or (1 shl 27)
            }
            28 -> {
              local28 = input.decodeNullableSerializableElement(descriptor, 28, Double.serializer(), local28)
              bitMask0 = bitMask0 or (1 shl 28)
            }
            29 -> {
              local29 = input.decodeNullableSerializableElement(descriptor, 29, Double.serializer(), local29)
              bitMask0 = bitMask0 or (1 shl 29)
            }
            30 -> {
              local30 = input.decodeNullableSerializableElement(descriptor, 30, String.serializer(), local30)
              bitMask0 = bitMask0 or (1 shl 30)
            }
            31 -> {
              local31 = input.decodeNullableSerializableElement(descriptor, 31, String.serializer(), local31)
              // 1 shl 31 is Int.MIN_VALUE, -2147483648, so once element 31 is read bitMask0
              // becomes negative; the bit is still set, and only the sign of the Int changes.
              bitMask0 = bitMask0 or (1 shl 31)
            }
            32 -> {
              local32 = input.decodeNullableSerializableElement(descriptor, 32, String.serializer(), local32)
              // Element 32 starts the second mask: 32 - 32 gives bit 0, so pdfMenuUrl alone sets
              // bitMask1 to 1.
              bitMask1 = bitMask1 or (1 shl (32-32))
            }
            33 -> {
              local33 = input.decodeNullableSerializableElement(descriptor, 33, BusinessBenefitResponseSerializer, local33)
              bitMask1 = bitMask1 or (1 shl (33-32))
            }
            34 -> {
              local34 = input.decodeNullableSerializableElement(descriptor, 34, BusinessOrderFunctionsResponseSerializer, local34)
              bitMask1 = bitMask1 or (1 shl (34-32))
            }
            35 -> {
              local35 = input.decodeNullableSerializableElement(descriptor, 35, Int.serializer(), local35)
              bitMask1 = bitMask1 or (1 shl (35-32))
            }
            36 -> {
              local36 = input.decodeNullableSerializableElement(descriptor, 36, Boolean.serializer(), local36)
              bitMask1 = bitMask1 or (1 shl (36-32))
            }
            37 -> {
              local37 = input.decodeNullableSerializableElement(descriptor, 37, Boolean.serializer(), local37)
              bitMask1 = bitMask1 or (1 shl (37-32))
            }
            38 -> {
              local38 = input.decodeNullableSerializableElement(descriptor, 38, Boolean.serializer(), local38)
              bitMask1 = bitMask1 or (1 shl (38-32))
            }
            39 -> {
              local39 = input.decodeNullableSerializableElement(descriptor, 39, Boolean.serializer(), local39)
              bitMask1 = bitMask1 or (1 shl (39-32))
            }
            40 -> {
              local40 = input.decodeNullableSerializableElement(descriptor, 40, String.serializer(), local40)
              // createdAt at index 40 sets bit 8, which adds 256 to bitMask1.
              bitMask1 = bitMask1 or (1 shl (40-32))
            }
            41 -> {
              local41 = input.decodeNullableSerializableElement(descriptor, 41, String.serializer(), local41)
              bitMask1 = bitMask1 or (1 shl (41-32))
            }
            42 -> {
              local42 = input.decodeNullableSerializableElement(descriptor, 42, Int.serializer(), local42)
              bitMask1 = bitMask1 or (1 shl (42-32))
            }
            43 -> {
              local43 = input.decodeNullableSerializableElement(descriptor, 43, Double.serializer(), local43)
              bitMask1 = bitMask1 or (1 shl (43-32))
            }
            44 -> {
              local44 = input.decodeNullableSerializableElement(descriptor, 44, Boolean.serializer(), local44)
              bitMask1 = bitMask1 or (1 shl (44-32))
            }
            45 -> {
              local45 = input.decodeNullableSerializableElement(descriptor, 45, Boolean.serializer(), local45)
              bitMask1 = bitMask1 or (1 shl (45-32))
            }
            46 -> {
              local46 = input.decodeNullableSerializableElement(descriptor, 46, Int.serializer(), local46)
              bitMask1 = bitMask1 or (1 shl (46-32))
            }
            47 -> {
              // local47 is declared List<String>? but becomes media, a List<BusinessMedia>?,
              // through the cast in the constructor call; the list itself comes from the
              // serializer at index 47 of BusinessResponse.serializers.
              local47 = input.decodeNullableSerializableElement(descriptor, 47, BusinessResponse.serializers[47] as KSerializer<List<String>>, local47)
              bitMask1 = bitMask1 or (1 shl (47-32))
            }
            48 -> {
              local48 = input.decodeNullableSerializableElement(descriptor, 48, String.serializer(), local48)
              bitMask1 = bitMask1 or (1 shl (48-32))
            }
            49 -> {
              local49 = input.decodeNullableSerializableElement(descriptor, 49, BusinessResponse.serializers[49] as KSerializer<List<String>>, local49)
              // Index 49 is the highest valid element and sets bit 17 of bitMask1, which is
              // 131072; any higher index falls through to the else branch.
              bitMask1 = bitMask1 or (1 shl (49-32))
            }
            else -> throw UnknownFieldException(index)
        }
    }

    // endStructure must follow the loop so the decoder can consume the end of this structure. It
    // runs only after -1 was returned, because an exception thrown in any branch leaves the loop
    // and the method before this line.
    input.endStructure(descriptor)

    // The two masks record which of the fifty elements appeared in the input. For example, input
    // holding only "_id" and "distance" gives bitMask0 = 1 (bit 0) and bitMask1 = 1 shl 11 = 2048,
    // because distance is element 43 and 43 - 32 = 11. If "_id" never arrives, this fails on id.
    return BusinessResponse(
        id = local0!!,
        creatorUserId = local1,
        name = local2,
        merchant = local3,
        shortLink = local4,
        categories = local5,
        bio = local6,
        priceLevel = local7,
        featuredImage = local8,
        logoImage = local9,
        mediaLinks = local10,
        services = local11,
        workingHours = local12 as List<BusinessWorkingHourResponse>?,
        menuSettings = local13,
        timeZone = local14,
        location = local15,
        address = local16,
        structuredAddress = local17,
        placeIndex = local18,
        website = local19,
        phone = local20,
        additionalPhone = local21,
        enabledSMSIntegration = local22,
        chatLink = local23,
        social = local24,
        stripeRegion = local25,
        currencyCode = local26,
        currencySymbol = local27,
        rating = local28,
        ratingSignals = local29,
        menuType = local30,
        menuWebLink = local31,
        pdfMenuUrl = local32,
        benefits = local33,
        orderFunctions = local34,
        orderCount = local35,
        approved = local36,
        premium = local37,
        partner = local38,
        enabled = local39,
        createdAt = local40,
        updatedAt = local41,
        sid = local42,
        distance = local43,
        orderingPaused = local44,
        canOrder = local45,
        reviewsCount = local46,
        media = local47 as List<BusinessMedia>?,
        lastActive = local48,
        externalServices = local49 as List<BusinessExternalServicesResponse>?)
  }

  /**
   * BusinessResponse has no type parameters, so there are no type-argument serializers to report.
   */
  override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
