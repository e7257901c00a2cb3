/*
 * Converts Award to and from any kotlinx.serialization format as a structure named "AWARD" with
 * six elements in a set order: type, awardId, perkId, amount, name, value. The descriptor built
 * once in init gives each element its index. childSerializers supplies the matching element
 * serializer at that same index. deserialize and serialize then read and write by those indices.
 * Decoding accepts elements in whatever order the format returns them and builds the Award only
 * after the structure ends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")
package app.award

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object AwardSerializer : GeneratedSerializer<Award> {
    /**
     * Built once in the object's init and never replaced; descriptor returns this same instance,
     * so every call shares it.
     */
    val serialDesc: PluginGeneratedSerialDescriptor

    init {
        // The order of the addElement calls sets the indices 0 to 5 used below; the second
        // argument false marks each element as not optional.
        val result = PluginGeneratedSerialDescriptor("AWARD", this, 6)
        result.addElement("type", false)
        result.addElement("awardId", false)
        result.addElement("perkId", false)
        result.addElement("amount", false)
        result.addElement("name", false)
        result.addElement("value", false)
        serialDesc = result
    }

    override val descriptor: SerialDescriptor
        get() = serialDesc

    /**
     * Positions here must line up with the descriptor indices: strings at 0, 1 and 2, an Int for
     * amount at 3, a string for name at 4 and an Int for value at 5.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = StringSerializer
        val intSerializer = IntSerializer

        return arrayOf(
            stringSerializer,
            stringSerializer,
            stringSerializer,
            intSerializer,
            stringSerializer,
            intSerializer
        )
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    override fun deserialize(decoder: Decoder): Award {
        val desc = serialDesc
        // Opened here and closed by endStructure after the loop; element reads in between belong
        // to this structure.
        val dec: CompositeDecoder = decoder.beginStructure(desc)
        var bitMask = 0
        var type: String? = null
        var awardId: String? = null
        var perkId: String? = null
        var amount = 0
        var name: String? = null
        var value = 0

        var running = true
        while (running) {
            // decodeElementIndex returns -1 once the structure has no more elements, which ends
            // the loop; any index outside 0 to 5 throws UnknownFieldException.
            when (val index = dec.decodeElementIndex(desc)) {
                -1 -> running = false
                0 -> {
                    type = dec.decodeStringElement(desc, 0)
                    bitMask = bitMask or 0x01
                }
                1 -> {
                    awardId = dec.decodeStringElement(desc, 1)
                    bitMask = bitMask or 0x02
                }
                2 -> {
                    perkId = dec.decodeStringElement(desc, 2)
                    bitMask = bitMask or 0x04
                }
                3 -> {
                    amount = dec.decodeIntElement(desc, 3)
                    bitMask = bitMask or 0x08
                }
                4 -> {
                    name = dec.decodeStringElement(desc, 4)
                    bitMask = bitMask or 0x10
                }
                5 -> {
                    value = dec.decodeIntElement(desc, 5)
                    bitMask = bitMask or 0x20
                }
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(desc)

        // Every element is required: a missing one fails here.
        return Award(type!!, awardId!!, perkId!!, amount, name!!, value)
    }

    /**
     * Writes all six elements every time, in index order 0 to 5, between beginStructure and
     * endStructure.
     */
    override fun serialize(encoder: Encoder, value: Award) {
        val desc = serialDesc
        val enc: CompositeEncoder = encoder.beginStructure(desc)

        enc.encodeStringElement(desc, 0, value.type)
        enc.encodeStringElement(desc, 1, value.awardId)
        enc.encodeStringElement(desc, 2, value.perkId)
        enc.encodeIntElement(desc, 3, value.amount)
        enc.encodeStringElement(desc, 4, value.name)
        enc.encodeIntElement(desc, 5, value.value)

        enc.endStructure(desc)
    }
}
