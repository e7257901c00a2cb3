/*
 * Converts a BusinessLocationResponse to and from a structure with two required elements: a type
 * string at index 0 and a coordinates list of nullable doubles at index 1. Decoding accepts the
 * two elements in either order and throws MissingFieldException if either is absent. Encoding
 * always writes both, so a decoded value round-trips unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package network.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.Serializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Suppress("DEPRECATION", "DEPRECATION_ERROR")
@Serializer(forClass = BusinessLocationResponse::class)
object BusinessLocationResponseSerializer : KSerializer<BusinessLocationResponse> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        serialName = "com.jalbenia.tech.network.dto.responses.BusinessLocationResponse"
    ) {
        // Both elements are marked as required. deserialize enforces this itself through the elvis
        // checks at the end.
        element(elementName = "type", descriptor = String.serializer().descriptor, isOptional = false)
        element(
            elementName = "coordinates",
            descriptor = ListSerializer(Double.serializer().nullable).descriptor,
            isOptional = false
        )
    }

    override fun deserialize(decoder: Decoder): BusinessLocationResponse {
        val dec = decoder.beginStructure(descriptor)
        var index: Int

        // These holders are nullable only so that an element never seen stays null until the final
        // check.
        var type: String? = null
        var coordinates: List<Double?>? = null

        loop@ while (true) {
            index = dec.decodeElementIndex(descriptor = descriptor)
            when (index) {
                0 -> {
                    // decodeStringElement returns a non-null String, so after this branch type
                    // holds a real value.
                    type = dec.decodeStringElement(
                        descriptor = descriptor,
                        index = 0
                    )
                }
                1 -> {
                    // Entries may be null individually, so input such as [12.5, null] decodes to
                    // listOf(12.5, null).
                    coordinates = dec.decodeSerializableElement(
                        descriptor = descriptor,
                        index = 1,
                        deserializer = ListSerializer(Double.serializer().nullable),
                        previousValue = coordinates
                    )
                }
                CompositeDecoder.DECODE_DONE ->
                    break@loop
                else ->
                    throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)
        // Example: for {"type":"Point"} with no coordinates, the second elvis throws
        // MissingFieldException naming "coordinates" and this serializer's serial name.
        return BusinessLocationResponse(
            type = type ?: throw MissingFieldException("type", descriptor.serialName),
            coordinates = coordinates
                ?: throw MissingFieldException("coordinates", descriptor.serialName),
        )
    }

    override fun serialize(encoder: Encoder, obj: BusinessLocationResponse) {
        val enc = encoder.beginStructure(descriptor = descriptor)

        enc.encodeStringElement(
            descriptor = descriptor,
            index = 0,
            value = obj.type
        )
        enc.encodeSerializableElement(
            descriptor = descriptor,
            index = 1,
            serializer = ListSerializer(Double.serializer().nullable),
            value = obj.coordinates
        )

        enc.endStructure(descriptor)
    }
}
