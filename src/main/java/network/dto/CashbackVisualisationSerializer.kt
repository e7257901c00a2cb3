/*
 * Serializes NetworkCashbackVisualisationDto by hand as a structure with two optional nullable
 * strings: title at index 0 and subtitle at index 1. The descriptor fixes those indices, and
 * deserialize and serialize both address elements by them, so reordering the descriptor's elements
 * changes what each index means in both directions. Decoding accepts elements in whatever order
 * the format reports them. Serializing skips null fields unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package network.dto

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@OptIn(ExperimentalSerializationApi::class)
object CashbackVisualisationSerializer : KSerializer<NetworkCashbackVisualisationDto> {
    /**
     * Both elements are optional, so input without either key decodes with that field left null.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.jalbenia.tech.network.dto.responses.NetworkCashbackVisualisationDto") {
            element("title", String.serializer().nullable.descriptor, isOptional = true)
            element("subtitle", String.serializer().nullable.descriptor, isOptional = true)
        }

    override fun deserialize(decoder: Decoder): NetworkCashbackVisualisationDto {
        val composite = decoder.beginStructure(descriptor)
        var title: String? = null
        var subtitle: String? = null
        // Loops until the format reports no more elements; a repeated key replaces the earlier
        // value.
        loop@ while (true) {
            // Any index other than 0 or 1 throws UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> title = composite.decodeNullableSerializableElement(descriptor, 0, String.serializer(), title)
                1 -> subtitle = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), subtitle)
                else -> throw UnknownFieldException(index)
            }
        }
        // Runs after the loop so the format can finish reading and check the structure.
        composite.endStructure(descriptor)
        return NetworkCashbackVisualisationDto(title, subtitle)
    }

    override fun serialize(encoder: Encoder, value: NetworkCashbackVisualisationDto) {
        val composite = encoder.beginStructure(descriptor)
        // Null fields are written only when the format asks for defaults
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.title != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.title)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.subtitle != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.subtitle)
        }
        composite.endStructure(descriptor)
    }
}
