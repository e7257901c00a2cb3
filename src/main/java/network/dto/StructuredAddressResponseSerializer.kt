/*
 * Converts a structured postal address, twelve optional string parts plus an "_id" key, to and
 * from serialized form through a hand-written serializer. The descriptor declares the elements in
 * a fixed order, from name at 0 through _id at 12. Both serialize and deserialize address fields
 * by those numbers, so the three lists must be kept aligned. Encoding skips null parts unless the
 * format asks to encode defaults. Decoding collects parts into local variables as keys arrive, in
 * any order, and creates the data class once the input object closes.
 */
package network.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * All thirteen properties default to null to line up with the optional elements, so a partial
 * address such as only country and countryCode decodes with the rest null.
 */
@Serializable(with = StructuredAddressResponseSerializer::class)
data class StructuredAddressResponse(
    val name: String? = null,
    val thoroughfare: String? = null,
    val subThoroughfare: String? = null,
    val subLocality: String? = null,
    val locality: String? = null,
    val subAdministrativeArea: String? = null,
    val administrativeArea: String? = null,
    val country: String? = null,
    val countryCode: String? = null,
    val postCode: String? = null,
    val formattedAddress: String? = null,
    val district: String? = null,
    @SerialName("_id") val id: String? = null,
)

/**
 * Holds no state apart from the descriptor.
 */
object StructuredAddressResponseSerializer : KSerializer<StructuredAddressResponse> {
    /**
     * Index order follows the data class property order, with _id last at 12; inserting an element
     * shifts every later index used by serialize and deserialize.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.jalbenia.tech.network.dto.responses.StructuredAddressResponse") {
            element("name", String.serializer().nullable.descriptor, isOptional = true)
            element("thoroughfare", String.serializer().nullable.descriptor, isOptional = true)
            element("subThoroughfare", String.serializer().nullable.descriptor, isOptional = true)
            element("subLocality", String.serializer().nullable.descriptor, isOptional = true)
            element("locality", String.serializer().nullable.descriptor, isOptional = true)
            element("subAdministrativeArea", String.serializer().nullable.descriptor, isOptional = true)
            element("administrativeArea", String.serializer().nullable.descriptor, isOptional = true)
            element("country", String.serializer().nullable.descriptor, isOptional = true)
            element("countryCode", String.serializer().nullable.descriptor, isOptional = true)
            element("postCode", String.serializer().nullable.descriptor, isOptional = true)
            element("formattedAddress", String.serializer().nullable.descriptor, isOptional = true)
            element("district", String.serializer().nullable.descriptor, isOptional = true)
            element("_id", String.serializer().nullable.descriptor, isOptional = true)
        }

    /**
     * Each part is written only if it is non-null or if shouldEncodeElementDefault says the format
     * wants defaults, so under default Json settings the nulls are dropped.
     */
    override fun serialize(encoder: Encoder, value: StructuredAddressResponse) {
        encoder.encodeStructure(descriptor) {
            // Example: an address with locality = "Springfield", country = "US" and nothing else
            // encodes as just those two keys when defaults are not encoded.
            if (shouldEncodeElementDefault(descriptor, 0) || value.name != null) encodeNullableSerializableElement(descriptor, 0,
                String.serializer(), value.name)
            if (shouldEncodeElementDefault(descriptor, 1) || value.thoroughfare != null) encodeNullableSerializableElement(descriptor, 1,
                String.serializer(), value.thoroughfare)
            if (shouldEncodeElementDefault(descriptor, 2) || value.subThoroughfare != null) encodeNullableSerializableElement(descriptor, 2,
                String.serializer(), value.subThoroughfare)
            if (shouldEncodeElementDefault(descriptor, 3) || value.subLocality != null) encodeNullableSerializableElement(descriptor, 3,
                String.serializer(), value.subLocality)
            if (shouldEncodeElementDefault(descriptor, 4) || value.locality != null) encodeNullableSerializableElement(descriptor, 4,
                String.serializer(), value.locality)
            if (shouldEncodeElementDefault(descriptor, 5) || value.subAdministrativeArea != null) encodeNullableSerializableElement(descriptor, 5,
                String.serializer(), value.subAdministrativeArea)
            if (shouldEncodeElementDefault(descriptor, 6) || value.administrativeArea != null) encodeNullableSerializableElement(descriptor,
                6, String.serializer(), value.administrativeArea)
            if (shouldEncodeElementDefault(descriptor, 7) || value.country != null) encodeNullableSerializableElement(descriptor, 7,
                String.serializer(), value.country)
            if (shouldEncodeElementDefault(descriptor, 8) || value.countryCode != null) encodeNullableSerializableElement(descriptor, 8,
                String.serializer(), value.countryCode)
            if (shouldEncodeElementDefault(descriptor, 9) || value.postCode != null) encodeNullableSerializableElement(descriptor, 9,
                String.serializer(), value.postCode)
            if (shouldEncodeElementDefault(descriptor, 10) || value.formattedAddress != null) encodeNullableSerializableElement(descriptor, 10,
                String.serializer(), value.formattedAddress)
            if (shouldEncodeElementDefault(descriptor, 11) || value.district != null) encodeNullableSerializableElement(descriptor, 11,
                String.serializer(), value.district)
            // id is written under the "_id" name because descriptor element 12 carries that name;
            // this serializer does not read the property's own annotation.
            if (shouldEncodeElementDefault(descriptor, 12) || value.id != null) encodeNullableSerializableElement(descriptor, 12,
                String.serializer(), value.id)
        }
    }

    /**
     * Decodes by starting every part at null, assigning each one as its index is reported, and
     * constructing the response once the input says the object is done.
     */
    override fun deserialize(decoder: Decoder): StructuredAddressResponse {
        return decoder.decodeStructure(descriptor) {
            // These locals hold the parts not yet seen; any part whose key is absent or explicitly
            // null stays null in the result.
            var name: String? = null
            var thoroughfare: String? = null
            var subThoroughfare: String? = null
            var subLocality: String? = null
            var locality: String? = null
            var subAdministrativeArea: String? = null
            var administrativeArea: String? = null
            var country: String? = null
            var countryCode: String? = null
            var postCode: String? = null
            var formattedAddress: String? = null
            var district: String? = null
            var id: String? = null

            // decodeElementIndex may report keys in any order or report none at all, and in the
            // latter case an empty object yields an all-null address.
            loop@while (true) {
                when (val i = decodeElementIndex(descriptor)) {
                    // DECODE_DONE is the only normal exit; the other way out is the
                    // UnknownFieldException thrown for an index outside 0 to 12.
                    CompositeDecoder.DECODE_DONE -> break@loop
                    // The current local is passed as the previous value, but for a plain string
                    // the newly read value replaces it, so a key that repeats keeps its last
                    // occurrence.
                    0 -> name = decodeNullableSerializableElement(descriptor, 0, String.serializer(), name)
                    1 -> thoroughfare = decodeNullableSerializableElement(descriptor, 1, String.serializer(), thoroughfare)
                    2 -> subThoroughfare = decodeNullableSerializableElement(descriptor, 2, String.serializer(), subThoroughfare)
                    3 -> subLocality = decodeNullableSerializableElement(descriptor, 3, String.serializer(), subLocality)
                    4 -> locality = decodeNullableSerializableElement(descriptor, 4, String.serializer(), locality)
                    // The call is only wrapped across two lines; index 5 still goes into
                    // subAdministrativeArea.
                    5 -> subAdministrativeArea = decodeNullableSerializableElement(descriptor, 5, String.serializer(),
                        subAdministrativeArea)
                    6 -> administrativeArea = decodeNullableSerializableElement(descriptor, 6, String.serializer(), administrativeArea)
                    7 -> country = decodeNullableSerializableElement(descriptor, 7, String.serializer(), country)
                    8 -> countryCode = decodeNullableSerializableElement(descriptor, 8, String.serializer(), countryCode)
                    9 -> postCode = decodeNullableSerializableElement(descriptor, 9, String.serializer(), postCode)
                    10 -> formattedAddress = decodeNullableSerializableElement(descriptor, 10, String.serializer(), formattedAddress)
                    11 -> district = decodeNullableSerializableElement(descriptor, 11, String.serializer(), district)
                    // Index 12 is the "_id" element, so the input key "_id" fills id.
                    12 -> id = decodeNullableSerializableElement(descriptor, 12, String.serializer(), id)
                    else -> throw UnknownFieldException(i)
                }
            }
            // Named arguments keep each local tied to its property even if the constructor's
            // parameter order changes.
            StructuredAddressResponse(
                name = name,
                thoroughfare = thoroughfare,
                subThoroughfare = subThoroughfare,
                subLocality = subLocality,
                locality = locality,
                subAdministrativeArea = subAdministrativeArea,
                administrativeArea = administrativeArea,
                country = country,
                countryCode = countryCode,
                postCode = postCode,
                formattedAddress = formattedAddress,
                district = district,
                id = id,
            )
        }
    }
}
