/*
 * Reads and writes Award as a structure of three required elements: _id, perk and amount.
 * deserialize loops over decodeElementIndex until DECODE_DONE, keeping each element in a local and
 * its bit in bitMask0, then rejects input that lacks any element before building the Award.
 * serialize writes all three elements every time, in descriptor order. The perk element goes
 * through PerkSerializer in both directions, and the descriptor, childSerializers and both methods
 * use the same index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package network.dto

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object AwardSerializerHelper : GeneratedSerializer<Award> {
    /**
     * The third argument is the element count and must equal the number of addElement calls. The
     * false flag marks each element as required, which is where the 0b111 check in deserialize
     * comes from.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.jalbenia.tech.network.dto.responses.BasketResponse.Award", this, 3).apply {
        addElement("_id", false)
        addElement("perk", false)
        addElement("amount", false)
    }
    /**
     * Lists one serializer per element, in the same order as the addElement calls, so index 1 gets
     * PerkSerializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), PerkSerializer, Int.serializer())

    override fun deserialize(decoder: Decoder): Award {
        val s_ = descriptor
        val c = decoder.beginStructure(s_)

        // one bit per element that was read
        var bitMask0 = 0
        var local0: String? = null
        var local1: Perk? = null
        // If "amount" never appears, bit 2 stays clear in bitMask0 and the check below fails.
        var local2: Int = 0

        var done0 = false
        // Elements are read in whatever order the input gives them. A repeated key is decoded
        // again and its bit stays set, and any index other than 0 to 2 or DECODE_DONE throws
        // UnknownFieldException.
        while (!done0) {
            val index = c.decodeElementIndex(s_)
            when (index) {
                CompositeDecoder.DECODE_DONE -> done0 = true
                0 -> {
                    local0 = c.decodeStringElement(s_, 0)
                    bitMask0 = bitMask0 or (1 shl 0)
                }
                1 -> {
                    local1 = c.decodeSerializableElement(s_, 1, PerkSerializer, local1)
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

        // The seen-bits are in bitMask0. For example, reading only "_id" and "amount" gives 0b101
        // = 5; a missing "_id", "perk" or "amount" fails here.
        if (0b111 != (0b111 and bitMask0)) throwMissingFieldException(bitMask0, 0b111, s_)
        // The mask check guarantees that local0 and local1 were assigned, so the !! only unwraps
        // them.
        return Award(
            id = local0!!,
            perk = local1!!,
            amount = local2
        )
    }

    override fun serialize(encoder: Encoder, value: Award) {
        val s_ = descriptor
        val output_ = encoder.beginStructure(s_)

        output_.encodeStringElement(s_, 0, value.id)
        output_.encodeSerializableElement(s_, 1, PerkSerializer, value.perk)
        output_.encodeIntElement(s_, 2, value.amount)

        output_.endStructure(s_)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
