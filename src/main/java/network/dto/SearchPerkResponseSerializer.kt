/*
 * Reads and writes SearchPerkResponse as a structure with one required element, items, which is a
 * list of NetworkPerkDto. The list serializer is taken from SearchPerkResponse.serializers at
 * index 0 and is used by childSerializers, deserialize and serialize, so all three agree on the
 * element's format. The descriptor is built once in init. Deserialize loops over element indices
 * until DECODE_DONE, rejects unknown indices, and fails if items never appears.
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
import kotlinx.serialization.internal.throwMissingFieldException
import network.awards.NetworkPerkDto

@OptIn(InternalSerializationApi::class)
internal object SearchPerkResponseSerializer : GeneratedSerializer<SearchPerkResponse> {
    override val descriptor: SerialDescriptor

    init {
        val serialDesc = PluginGeneratedSerialDescriptor("com.jalbenia.tech.network.dto.responses.SearchPerkResponse", this, 1).apply {
            addElement("items", false)
        }
        this.descriptor = serialDesc
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(SearchPerkResponse.serializers[0])
    }

    override fun deserialize(decoder: Decoder): SearchPerkResponse {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        val itemsSerializer = SearchPerkResponse.serializers[0] as KSerializer<List<NetworkPerkDto>>
        var items: List<NetworkPerkDto>? = null
        var reading = true
        var seen = 0
        while (reading) {
            when (val index = composite.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    // Passing the current items as the previous value gives the decoder the list
                    // already read if items occurs more than once; seen is simply set to 1 because
                    // items is the only bit tracked.
                    items = composite.decodeSerializableElement(desc, 0, itemsSerializer, items)
                    seen = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(desc)
        // The items element is required.
        if (seen and 1 != 1) {
            throwMissingFieldException(seen, 1, desc)
        }
        // The assertion holds because the check above has thrown unless items was decoded.
        return SearchPerkResponse(items!!)
    }

    override fun serialize(encoder: Encoder, value: SearchPerkResponse) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        // The same cast as in deserialize, so the same list serializer writes value.items at index
        // 0.
        val itemsSerializer = SearchPerkResponse.serializers[0] as KSerializer<List<NetworkPerkDto>>
        composite.encodeSerializableElement(desc, 0, itemsSerializer, value.items)
        composite.endStructure(desc)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
