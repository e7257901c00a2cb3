/*
 * Reads and writes NetworkSessionDataDto as a structure of two string elements, with uid at index
 * 0 and token at index 1. The descriptor is built once in init and shared by deserialize and
 * serialize, so the indices used in both must match its element order. Deserializing loops over
 * decoder-supplied indices until DECODE_DONE and records each element it sees in a bitmask. It
 * fails on an unknown index, or if either element is missing. Serializing writes both strings in
 * index order inside one structure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package network.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object NetworkSessionDataDtoSerializer : GeneratedSerializer<NetworkSessionDataDto> {
    override val descriptor: SerialDescriptor

    init {
        val serialDesc = PluginGeneratedSerialDescriptor("com.jalbenia.tech.network.dto.responses.NetworkSessionDataDto", this, 2).apply {
            addElement("uid", false)
            addElement("token", false)
        }
        this.descriptor = serialDesc
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer, StringSerializer)
    }

    override fun deserialize(decoder: Decoder): NetworkSessionDataDto {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        var uid: String? = null
        var token: String? = null
        var reading = true
        // Bit 0 marks uid and bit 1 marks token; for example, if only uid is read then seen is 1,
        // and 1 and 3 gives 1, so the missing-field check below throws.
        var seen = 0
        while (reading) {
            when (val index = composite.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    uid = composite.decodeStringElement(desc, 0)
                    seen = seen or 1
                }
                1 -> {
                    token = composite.decodeStringElement(desc, 1)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(desc)
        // Both elements are required.
        if (seen and 3 != 3) {
            throwMissingFieldException(seen, 3, desc)
        }
        // These non-null assertions hold because the bitmask check above has already thrown if
        // either element was absent.
        return NetworkSessionDataDto(uid!!, token!!)
    }

    override fun serialize(encoder: Encoder, value: NetworkSessionDataDto) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        composite.encodeStringElement(desc, 0, value.uid)
        composite.encodeStringElement(desc, 1, value.token)
        composite.endStructure(desc)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
