/*
 * Reads and writes PlacesPagedResponsePage, a structure made of an optional nextKey list and two
 * required Ints, count and limit. deserialize gathers elements in any order, records each one in
 * bitMask0, and fails unless both count and limit were read; if nextKey is absent it stays null.
 * serialize always writes count and limit, and writes nextKey only when it is non-null or defaults
 * are requested. The nextKey serializer is taken from PlacesPagedResponsePage.serializers[0]
 * everywhere it is used.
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
object PlacesPagedResponsePageSerializer : GeneratedSerializer<PlacesPagedResponsePage> {
    /**
     * nextKey is optional while count and limit are required, which gives the mask 0b110 = 6 that
     * deserialize checks.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.jalbenia.tech.network.dto.responses.PlacesPagedResponsePage", this, 3).apply {
        addElement("nextKey", true)
        addElement("count", false)
        addElement("limit", false)
    }
    /**
     * The order follows the descriptor, and the nextKey entry is made nullable to match the
     * nullable property.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        PlacesPagedResponsePage.serializers[0].nullable,
        Int.serializer(),
        Int.serializer()
    )

    override fun deserialize(decoder: Decoder): PlacesPagedResponsePage {
        val s_ = descriptor
        val c = decoder.beginStructure(s_)
        val serializers = PlacesPagedResponsePage.serializers

        // one bit per element that was read
        var bitMask0 = 0
        var local0: List<ResultAction>? = null
        // If "count" or "limit" never appears, it stays 0 with its bit clear in bitMask0.
        var local1: Int = 0
        var local2: Int = 0

        var done0 = false
        while (!done0) {
            val index = c.decodeElementIndex(s_)
            when (index) {
                CompositeDecoder.DECODE_DONE -> done0 = true
                0 -> {
                    // An explicit null for nextKey sets bit 0 and leaves local0 null.
                    local0 = c.decodeNullableSerializableElement(s_, 0, serializers[0], local0)
                    bitMask0 = bitMask0 or (1 shl 0)
                }
                1 -> {
                    local1 = c.decodeIntElement(s_, 1)
                    bitMask0 = bitMask0 or (1 shl 1)
                }
                2 -> {
                    local2 = c.decodeIntElement(s_, 2)
                    bitMask0 = bitMask0 or (1 shl 2)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        c.endStructure(s_)
        // For example, reading only nextKey and count gives 0b011 = 3. Since 6 and 3 = 2, not 6,
        // this throws and names limit as missing.
        if (6 != (6 and bitMask0)) throwMissingFieldException(bitMask0, 6, s_)

        return PlacesPagedResponsePage(
            nextKey = local0,
            count = local1,
            limit = local2
        )
    }

    override fun serialize(encoder: Encoder, value: PlacesPagedResponsePage) {
        val s_ = descriptor
        val output_ = encoder.beginStructure(s_)

        if (output_.shouldEncodeElementDefault(s_, 0) || value.nextKey != null) output_.encodeNullableSerializableElement(s_, 0, PlacesPagedResponsePage.serializers[0], value.nextKey)
        // count and limit are written every time, so their bits are always set when the output is
        // decoded.
        output_.encodeIntElement(s_, 1, value.count)
        output_.encodeIntElement(s_, 2, value.limit)

        output_.endStructure(s_)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
