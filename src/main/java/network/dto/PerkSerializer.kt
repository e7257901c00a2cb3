/*
 * Reads and writes Perk, a structure of six elements: five required ones (_id, type, name,
 * discount, enabled) and an optional visualisation. deserialize reads elements in any order into
 * locals, marks each one in bitMask0 and fails unless all five required bits are set, then builds
 * the Perk. serialize writes the five required elements unconditionally, and writes visualisation
 * only when it is non-null or defaults are requested. The nested discount and visualisation values
 * go through their own serializers, named identically in childSerializers, deserialize and
 * serialize.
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
object PerkSerializer : GeneratedSerializer<Perk> {
    /**
     * The false flags on the first five addElement calls become bits 0 to 4, which make up the
     * mask 31 in deserialize. The count 6 must match the number of calls.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.jalbenia.tech.network.dto.responses.BasketResponse.Award.Perk", this, 6).apply {
        addElement("_id", false)
        addElement("type", false)
        addElement("name", false)
        addElement("discount", false)
        addElement("enabled", false)
        addElement("visualisation", true)
    }
    /**
     * The order is the same as the descriptor, and only visualisation is wrapped in nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        BasketResponseAwardPerkDiscountSerializer,
        Boolean.serializer(),
        BasketResponseAwardPerkVisualisationSerializer.nullable
    )

    override fun deserialize(decoder: Decoder): Perk {
        val s_ = descriptor
        val c = decoder.beginStructure(s_)

        // one bit per element that was read
        var bitMask0 = 0
        var local0: String? = null
        var local1: String? = null
        var local2: String? = null
        var local3: Discount? = null
        // If "enabled" never appears, it stays false with bit 4 clear in bitMask0.
        var local4: Boolean = false
        var local5: Visualisation? = null

        var done0 = false
        // Any index other than 0 to 5 or DECODE_DONE throws UnknownFieldException.
        while (!done0) {
            val index = c.decodeElementIndex(s_)
            when (index) {
                CompositeDecoder.DECODE_DONE -> done0 = true
                0 -> {
                    local0 = c.decodeStringElement(s_, 0)
                    bitMask0 = bitMask0 or (1 shl 0)
                }
                1 -> {
                    local1 = c.decodeStringElement(s_, 1)
                    bitMask0 = bitMask0 or (1 shl 1)
                }
                2 -> {
                    local2 = c.decodeStringElement(s_, 2)
                    bitMask0 = bitMask0 or (1 shl 2)
                }
                3 -> {
                    local3 = c.decodeSerializableElement(s_, 3, BasketResponseAwardPerkDiscountSerializer, local3)
                    bitMask0 = bitMask0 or (1 shl 3)
                }
                4 -> {
                    local4 = c.decodeBooleanElement(s_, 4)
                    bitMask0 = bitMask0 or (1 shl 4)
                }
                5 -> {
                    // An explicit null visualisation sets bit 5 and leaves local5 null.
                    local5 = c.decodeNullableSerializableElement(s_, 5, BasketResponseAwardPerkVisualisationSerializer, local5)
                    bitMask0 = bitMask0 or (1 shl 5)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        c.endStructure(s_)

        // All five required elements without visualisation give 0b011111 = 31 in bitMask0. All six
        // give 63; a missing required one fails here.
        if (31 != (31 and bitMask0)) throwMissingFieldException(bitMask0, 31, s_)
        // For example, input that lacks discount sets bits 0, 1, 2 and 4, giving 23. Since 31 and
        // 23 is 23, not 31, the check throws and names discount as missing. Once past the check,
        // the !! only unwraps locals that were assigned.
        return Perk(
            id = local0!!,
            type = local1!!,
            name = local2!!,
            discount = local3!!,
            enabled = local4,
            visualisation = local5
        )
    }

    override fun serialize(encoder: Encoder, value: Perk) {
        val s_ = descriptor
        val output_ = encoder.beginStructure(s_)

        // Required elements are written every time and in descriptor order, so decoding the output
        // always passes the mask check.
        output_.encodeStringElement(s_, 0, value.id)
        output_.encodeStringElement(s_, 1, value.type)
        output_.encodeStringElement(s_, 2, value.name)
        output_.encodeSerializableElement(s_, 3, BasketResponseAwardPerkDiscountSerializer, value.discount)
        output_.encodeBooleanElement(s_, 4, value.enabled)
        // With Json's usual encodeDefaults of false, a null visualisation is omitted and decodes
        // back to null.
        if (output_.shouldEncodeElementDefault(s_, 5) || value.visualisation != null) output_.encodeNullableSerializableElement(s_, 5, BasketResponseAwardPerkVisualisationSerializer, value.visualisation)

        output_.endStructure(s_)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
