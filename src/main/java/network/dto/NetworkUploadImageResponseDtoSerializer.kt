/*
 * Maps an image-upload response object to and from serialized form through a hand-written
 * serializer rather than a generated one. The descriptor lists seven optional, nullable elements,
 * and their positions 0 to 6 are the indices that serialize and deserialize hard-code, so all
 * three must change together. Encoding writes a field only when it is non-null or when the format
 * asks for defaults. Decoding starts every field at null, fills each one from the keys that arrive
 * in any order, and builds the data class once the object ends.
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
 * Every property defaults to null to match the optional elements the serializer declares, so an
 * empty object decodes to an all-null instance.
 */
@Serializable(with = NetworkUploadImageResponseDtoSerializer::class)
data class NetworkUploadImageResponseDto(
    @SerialName("_id") val id: String? = null,
    val status: String? = null,
    val namespace: String? = null,
    val name: String? = null,
    val nonce: String? = null,
    val entityId: String? = null,
    val metadata: NetworkMetadataDto? = null,
)

object NetworkUploadImageResponseDtoSerializer : KSerializer<NetworkUploadImageResponseDto> {
    /**
     * Element order fixes the indices, with _id at 0 and metadata at 6; reordering here without
     * updating both methods sends values to the wrong properties.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.jalbenia.tech.network.dto.responses.NetworkUploadImageResponseDto") {
            element("_id", String.serializer().nullable.descriptor, isOptional = true)
            element("status", String.serializer().nullable.descriptor, isOptional = true)
            element("namespace", String.serializer().nullable.descriptor, isOptional = true)
            element("name", String.serializer().nullable.descriptor, isOptional = true)
            element("nonce", String.serializer().nullable.descriptor, isOptional = true)
            element("entityId", String.serializer().nullable.descriptor, isOptional = true)
            // Metadata goes through NetworkMetadataDtoSerializer, wrapped as nullable.
            element("metadata", NetworkMetadataDtoSerializer.nullable.descriptor, isOptional = true)
        }

    override fun serialize(encoder: Encoder, value: NetworkUploadImageResponseDto) {
        encoder.encodeStructure(descriptor) {
            // With a format that omits defaults, an instance with id = "a" and every other field
            // null encodes as only the "_id" key; when defaults are encoded, the null fields are
            // written as explicit nulls.
            if (shouldEncodeElementDefault(descriptor, 0) || value.id != null) encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.id)
            if (shouldEncodeElementDefault(descriptor, 1) || value.status != null) encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.status)
            if (shouldEncodeElementDefault(descriptor, 2) || value.namespace != null) encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.namespace)
            if (shouldEncodeElementDefault(descriptor, 3) || value.name != null) encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.name)
            if (shouldEncodeElementDefault(descriptor, 4) || value.nonce != null) encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.nonce)
            if (shouldEncodeElementDefault(descriptor, 5) || value.entityId != null) encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.entityId)
            if (shouldEncodeElementDefault(descriptor, 6) || value.metadata != null) encodeNullableSerializableElement(descriptor, 6, NetworkMetadataDtoSerializer, value.metadata)
        }
    }

    override fun deserialize(decoder: Decoder): NetworkUploadImageResponseDto {
        return decoder.decodeStructure(descriptor) {
            var id: String? = null
            var status: String? = null
            var namespace: String? = null
            var name: String? = null
            var nonce: String? = null
            var entityId: String? = null
            var metadata: NetworkMetadataDto? = null

            // Keys are read in whatever order the input gives until DECODE_DONE; a key that never
            // appears leaves its variable null, and an explicit null does the same.
            loop@ while (true) {
                // Any index other than DECODE_DONE and 0 to 6 raises UnknownFieldException.
                when (val i = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    // A repeated key overwrites the value read earlier, since a string is decoded
                    // afresh.
                    0 -> id = decodeNullableSerializableElement(descriptor, 0, String.serializer(), id)
                    1 -> status = decodeNullableSerializableElement(descriptor, 1, String.serializer(), status)
                    2 -> namespace = decodeNullableSerializableElement(descriptor, 2, String.serializer(), namespace)
                    3 -> name = decodeNullableSerializableElement(descriptor, 3, String.serializer(), name)
                    4 -> nonce = decodeNullableSerializableElement(descriptor, 4, String.serializer(), nonce)
                    5 -> entityId = decodeNullableSerializableElement(descriptor, 5, String.serializer(), entityId)
                    6 -> metadata = decodeNullableSerializableElement(descriptor, 6, NetworkMetadataDtoSerializer, metadata)
                    else -> throw UnknownFieldException(i)
                }
            }

            // The instance is built only after the loop ends, so it holds the last value seen for
            // each key.
            NetworkUploadImageResponseDto(
                id = id,
                status = status,
                namespace = namespace,
                name = name,
                nonce = nonce,
                entityId = entityId,
                metadata = metadata,
            )
        }
    }
}
