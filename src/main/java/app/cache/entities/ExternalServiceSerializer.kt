/*
 * Converts ExternalService to and from a structure of three strings under kotlinx.serialization,
 * with the names "_id", "provider" and "link" at indices 0, 1 and 2. Decoding takes the elements
 * in whatever order the format gives them until the structure ends, then builds the object.
 * Encoding writes the three fields in index order. The file-level suppression lets this code use
 * the library's internal serializer types.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.cache.entities

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ExternalServiceSerializer : GeneratedSerializer<ExternalService> {
    /**
     * The order of addElement calls fixes each element's index, so the indices in deserialize and
     * serialize must stay in the same order.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.jalbenia.tech.cache.room.entities.DbBusinessEntity.ExternalService", this, 3)
            .apply {
                addElement("_id", false)
                addElement("provider", false)
                addElement("link", false)
            }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer(), String.serializer(), String.serializer())
    }

    override fun deserialize(decoder: Decoder): ExternalService {
        val desc = descriptor
        val composite: CompositeDecoder = decoder.beginStructure(desc)
        var id: String? = null
        var provider: String? = null
        var link: String? = null
        var seenMask = 0
        var reading = true

        while (reading) {
            // decodeElementIndex gives the next element's index in input order, or -1 when the
            // structure ends. If a field appears twice, its later value replaces the earlier one.
            val index = composite.decodeElementIndex(desc)
            if (index != -1) {
                // An index outside 0..2 throws UnknownFieldException and stops decoding.
                when (index) {
                    0 -> {
                        id = composite.decodeStringElement(desc, 0)
                        seenMask = seenMask or 1
                    }

                    1 -> {
                        provider = composite.decodeStringElement(desc, 1)
                        seenMask = seenMask or 2
                    }

                    2 -> {
                        link = composite.decodeStringElement(desc, 2)
                        seenMask = seenMask or 4
                    }

                    else -> throw UnknownFieldException(index)
                }
            } else {
                reading = false
            }
        }
        composite.endStructure(desc)
        // provider and link are required: an input without them fails here.
        return ExternalService(id, provider!!, link!!)
    }

    override fun serialize(encoder: Encoder, value: ExternalService) {
        val desc = descriptor
        val composite: CompositeEncoder = encoder.beginStructure(desc)
        // id goes through the nullable path, so a null id is written as null instead of failing.
        composite.encodeNullableSerializableElement(desc, 0, String.serializer(), value.id)
        composite.encodeStringElement(desc, 1, value.provider)
        composite.encodeStringElement(desc, 2, value.link)
        composite.endStructure(desc)
    }

    /**
     * ExternalService has no type parameters, so there are no serializers to give here.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
