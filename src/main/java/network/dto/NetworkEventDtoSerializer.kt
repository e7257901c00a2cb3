/*
 * Reads and writes NetworkEventDto, a structure of nine elements in which only _id and the nested
 * business are required and the rest are nullable. deserialize loops over decodeElementIndex until
 * DECODE_DONE, keeping one local and one bit in bitMask0 per element, then fails if either
 * required bit is clear before building the object. serialize always writes the two required
 * elements, and writes each optional one only when it is non-null or the encoder asks for
 * defaults. The mediaLinks serializer comes from NetworkEventDto.serializers[7] in
 * childSerializers, deserialize and serialize alike.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package network.dto

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object NetworkEventDtoSerializer : GeneratedSerializer<NetworkEventDto> {
    /**
     * The element count 9 must match the number of addElement calls. The false flags on _id and
     * business become bits 0 and 1, the bits that deserialize requires.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.jalbenia.tech.network.dto.responses.NetworkEventDto", this, 9).apply {
        addElement("_id", false)
        addElement("business", false)
        addElement("title", true)
        addElement("description", true)
        addElement("from", true)
        addElement("to", true)
        addElement("price", true)
        addElement("mediaLinks", true)
        addElement("attendeeCount", true)
    }
    /**
     * The index order must follow the descriptor: plain serializers for the two required elements,
     * then nullable ones for indices 2 to 8, with Int used for price and attendeeCount.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        BusinessResponse.serializer(),
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        Int.serializer().nullable,
        NetworkEventDto.serializers[7]!!.nullable,
        Int.serializer().nullable
    )

    override fun deserialize(decoder: Decoder): NetworkEventDto {
        val s_ = descriptor
        val c = decoder.beginStructure(s_)

        // one bit per element that was read
        var bitMask0 = 0
        var local0: String? = null
        var local1: BusinessResponse? = null
        var local2: String? = null
        var local3: String? = null
        var local4: String? = null
        var local5: String? = null
        var local6: Int? = null
        var local7: List<String?>? = null
        var local8: Int? = null

        var done0 = false
        // Elements may arrive in any order. Any index outside 0 to 8, other than DECODE_DONE,
        // throws UnknownFieldException.
        while (!done0) {
            val index = c.decodeElementIndex(s_)
            when (index) {
                CompositeDecoder.DECODE_DONE -> done0 = true
                0 -> {
                    local0 = c.decodeStringElement(s_, 0)
                    bitMask0 = bitMask0 or (1 shl 0)
                }
                1 -> {
                    local1 = c.decodeSerializableElement(s_, 1, BusinessResponse.serializer(), local1)
                    bitMask0 = bitMask0 or (1 shl 1)
                }
                2 -> {
                    // An explicit null for title sets bit 2 and leaves local2 null, which is the
                    // same result as omitting it. Indices 3 to 8 behave the same way.
                    local2 = c.decodeNullableSerializableElement(s_, 2, String.serializer(), local2)
                    bitMask0 = bitMask0 or (1 shl 2)
                }
                3 -> {
                    local3 = c.decodeNullableSerializableElement(s_, 3, String.serializer(), local3)
                    bitMask0 = bitMask0 or (1 shl 3)
                }
                4 -> {
                    local4 = c.decodeNullableSerializableElement(s_, 4, String.serializer(), local4)
                    bitMask0 = bitMask0 or (1 shl 4)
                }
                5 -> {
                    local5 = c.decodeNullableSerializableElement(s_, 5, String.serializer(), local5)
                    bitMask0 = bitMask0 or (1 shl 5)
                }
                6 -> {
                    local6 = c.decodeNullableSerializableElement(s_, 6, Int.serializer(), local6)
                    bitMask0 = bitMask0 or (1 shl 6)
                }
                7 -> {
                    // This uses the same NetworkEventDto.serializers[7] entry as serialize, so
                    // both directions handle mediaLinks the same way.
                    local7 = c.decodeNullableSerializableElement(s_, 7, NetworkEventDto.serializers[7]!!, local7)
                    bitMask0 = bitMask0 or (1 shl 7)
                }
                8 -> {
                    local8 = c.decodeNullableSerializableElement(s_, 8, Int.serializer(), local8)
                    bitMask0 = bitMask0 or (1 shl 8)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        c.endStructure(s_)

        // Bit i of bitMask0 is set only if element i was read. "_id", "business" and "title" give
        // 0b111 = 7, and all nine give 511. "_id" and "business" are required.
        if ((bitMask0 and 3) != 3) throwMissingFieldException(bitMask0, 3, s_)
        // For example, reading _id and title but not business gives 0b101 = 5, and 5 and 3 = 1, so
        // the check above throws before this point. Once past the check, the !! only unwraps
        // local0 and local1.
        return NetworkEventDto(
            id = local0!!,
            business = local1!!,
            title = local2,
            description = local3,
            from = local4,
            to = local5,
            price = local6,
            mediaLinks = local7,
            attendeeCount = local8
        )
    }

    override fun serialize(encoder: Encoder, value: NetworkEventDto) {
        val s_ = descriptor
        val output_ = encoder.beginStructure(s_)
        // The two required elements are written unconditionally, because deserialize rejects input
        // that lacks them.
        output_.encodeStringElement(s_, 0, value.id)
        output_.encodeSerializableElement(s_, 1, BusinessResponse.serializer(), value.business)

        // Each optional element is skipped when null unless shouldEncodeElementDefault is true.
        // For Json that follows encodeDefaults, so a null title is left out and decodes back to
        // null.
        if (output_.shouldEncodeElementDefault(s_, 2) || value.title != null) output_.encodeNullableSerializableElement(s_, 2, String.serializer(), value.title)
        if (output_.shouldEncodeElementDefault(s_, 3) || value.description != null) output_.encodeNullableSerializableElement(s_, 3, String.serializer(), value.description)
        if (output_.shouldEncodeElementDefault(s_, 4) || value.from != null) output_.encodeNullableSerializableElement(s_, 4, String.serializer(), value.from)
        if (output_.shouldEncodeElementDefault(s_, 5) || value.to != null) output_.encodeNullableSerializableElement(s_, 5, String.serializer(), value.to)
        if (output_.shouldEncodeElementDefault(s_, 6) || value.price != null) output_.encodeNullableSerializableElement(s_, 6, Int.serializer(), value.price)
        if (output_.shouldEncodeElementDefault(s_, 7) || value.mediaLinks != null) output_.encodeNullableSerializableElement(s_, 7, NetworkEventDto.serializers[7]!!, value.mediaLinks)
        if (output_.shouldEncodeElementDefault(s_, 8) || value.attendeeCount != null) output_.encodeNullableSerializableElement(s_, 8, Int.serializer(), value.attendeeCount)
        // This closes the structure opened at the start; every encode call above must happen
        // between the two calls.
        output_.endStructure(s_)
    }

    /**
     * NetworkEventDto has no type parameters, so none are reported.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
