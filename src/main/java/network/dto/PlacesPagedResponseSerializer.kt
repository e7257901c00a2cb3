/*
 * Serializes a generic paged response whose items are a list of T, using a serializer for T that
 * is supplied at construction time. The item list goes through ListSerializer(typeSerial0) and the
 * page through PlacesPagedResponsePageSerializer. Neither element is marked optional, and
 * deserialize forces both with !!, so both must be present on input.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package network.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
class PlacesPagedResponseSerializer<T>(
    private val typeSerial0: KSerializer<T>,
) : GeneratedSerializer<PlacesPagedResponse<T>> {
    /**
     * Each instance builds its own descriptor, because the item descriptor depends on typeSerial0;
     * items is index 0 and page is index 1.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.jalbenia.tech.network.dto.responses.PlacesPagedResponse") {
        element("items", ListSerializer(typeSerial0).descriptor)
        element("page", PlacesPagedResponsePageSerializer.descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(ListSerializer(typeSerial0), PlacesPagedResponsePageSerializer)

    /**
     * Reports typeSerial0 as the serializer for the type argument T.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        arrayOf(typeSerial0)

    override fun deserialize(decoder: Decoder): PlacesPagedResponse<T> = decoder.decodeStructure(descriptor) {
        var items: List<T>? = null
        var page: PlacesPagedResponsePage? = null
        // Elements are read in whatever order they arrive until DECODE_DONE, and any index other
        // than 0 or 1 raises UnknownFieldException.
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                0 -> items = decodeSerializableElement(
                    descriptor,
                    0,
                    ListSerializer(typeSerial0),
                    items
                )

                1 -> page = decodeSerializableElement(
                    descriptor,
                    1,
                    PlacesPagedResponsePageSerializer,
                    page
                )

                CompositeDecoder.DECODE_DONE -> break
                else -> throw UnknownFieldException(index)
            }
        }
        // If either "items" or "page" never arrived, the !! throws here.
        PlacesPagedResponse<T>(
            items = items!!,
            page = page!!
        )
    }

    /**
     * Both elements are always written, items first, and encodeStructure closes the structure.
     */
    override fun serialize(encoder: Encoder, value: PlacesPagedResponse<T>) = encoder.encodeStructure(descriptor) {
        encodeSerializableElement(descriptor, 0, ListSerializer(typeSerial0), value.items)
        encodeSerializableElement(descriptor, 1, PlacesPagedResponsePageSerializer, value.page)
    }
}
