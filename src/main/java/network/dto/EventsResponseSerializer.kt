/*
 * Reads and writes EventsResponse as a structure of two optional elements: an events list and its
 * metadata. deserialize collects whatever elements appear and passes null for any that are absent,
 * with no required-field check. serialize skips an element whose value is null unless the encoder
 * asks for defaults. The events list serializer comes from EventsResponse.serializers[0], and both
 * directions use the same index order as the descriptor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package network.dto

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object EventsResponseSerializer : GeneratedSerializer<EventsResponse> {
    /**
     * Both elements are added with isOptional set to true, so an empty object decodes to
     * EventsResponse(null, null).
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.jalbenia.tech.network.dto.responses.EventsResponse", this, 2).apply {
        addElement("events", true)
        addElement("metadata", true)
    }
    /**
     * The serializers are wrapped in nullable to match the nullable properties, and their order
     * matches the addElement calls.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        EventsResponse.serializers[0].nullable,
        EventsMetadataSerializer.nullable
    )

    override fun deserialize(decoder: Decoder): EventsResponse {
        val s_ = descriptor
        val c = decoder.beginStructure(s_)
        val serializers = EventsResponse.serializers

        // one bit per element that was read
        var bitMask0 = 0
        var local0: List<NetworkEventDto?>? = null
        var local1: EventsMetadata? = null

        var done0 = false
        while (!done0) {
            val index = c.decodeElementIndex(s_)
            when (index) {
                CompositeDecoder.DECODE_DONE -> done0 = true
                0 -> {
                    // An explicit null in the input sets the bit but leaves local0 null, which is
                    // the same result as a missing element.
                    local0 = c.decodeNullableSerializableElement(s_, 0, serializers[0], local0)
                    bitMask0 = bitMask0 or (1 shl 0)
                }
                1 -> {
                    local1 = c.decodeNullableSerializableElement(s_, 1, EventsMetadataSerializer, local1)
                    bitMask0 = bitMask0 or (1 shl 1)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        c.endStructure(s_)

        return EventsResponse(
            events = local0,
            metadata = local1
        )
    }

    override fun serialize(encoder: Encoder, value: EventsResponse) {
        val s_ = descriptor
        val output_ = encoder.beginStructure(s_)

        // For Json, shouldEncodeElementDefault follows encodeDefaults. With its usual value of
        // false, a null events is omitted and decodes back to null.
        if (output_.shouldEncodeElementDefault(s_, 0) || value.events != null) output_.encodeNullableSerializableElement(s_, 0, EventsResponse.serializers[0], value.events)
        if (output_.shouldEncodeElementDefault(s_, 1) || value.metadata != null) output_.encodeNullableSerializableElement(s_, 1, EventsMetadataSerializer, value.metadata)

        output_.endStructure(s_)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
