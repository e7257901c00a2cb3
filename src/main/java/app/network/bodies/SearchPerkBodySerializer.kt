/*
 * Hand-written serializer for SearchPerkBody with three required elements: page at index 0, sortBy
 * at index 1 and filters at index 2. page is delegated to SearchPerkPageSerializer and filters to
 * the plugin-generated serializer of SearchPerkFilters. The descriptor, deserialize and serialize
 * must name the same nested serializers at the same indices. Decoding collects each element into a
 * nullable local and fails if any of the three is missing.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.network.bodies

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.Serializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

@Serializer(
    forClass = SearchPerkBody::class
)
object SearchPerkBodySerializer : KSerializer<SearchPerkBody> {

    /**
     * The nested descriptors come from the same serializers used below, so formats see a schema
     * that matches what is actually encoded.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        serialName = "com.jalbenia.tech.network.dto.bodies.SearchPerkBody"
    ) {
        element(elementName = SearchPerkBody::page.name, descriptor = SearchPerkPageSerializer.descriptor)
        element(elementName = SearchPerkBody::sortBy.name, descriptor = String.serializer().descriptor)
        element(elementName = SearchPerkBody::filters.name, descriptor = SearchPerkFilters.serializer().descriptor)
    }

    override fun deserialize(decoder: Decoder): SearchPerkBody {
        return decoder.decodeStructure(descriptor) {
            var page: SearchPerkPage? = null
            var sortBy: String? = null
            var filters: SearchPerkFilters? = null

            // Elements may arrive in any order until DECODE_DONE. An index outside 0 to 2 throws
            // UnknownFieldException.
            loop@ while (true) {
                when (val result = decodeElementIndex(descriptor)) {
                    DECODE_DONE -> break@loop
                    // previousValue hands over any page already decoded, so a format that merges
                    // repeated objects can use it.
                    0 -> page = decodeSerializableElement(
                        descriptor = descriptor,
                        index = result,
                        deserializer = SearchPerkPageSerializer,
                        previousValue = page
                    )

                    1 -> sortBy = decodeStringElement(
                        descriptor = descriptor,
                        index = result
                    )

                    2 -> filters = decodeSerializableElement(
                        descriptor = descriptor,
                        index = result,
                        deserializer = SearchPerkFilters.serializer(),
                        previousValue = filters
                    )

                    else -> throw UnknownFieldException(result)
                }
            }
            // All three fields are required. Example: a body with page and filters but no sortBy
            // throws MissingFieldException for "sortBy".
            SearchPerkBody(
                page = page ?: throw MissingFieldException("page", descriptor.serialName),
                sortBy = sortBy ?: throw MissingFieldException("sortBy", descriptor.serialName),
                filters = filters ?: throw MissingFieldException("filters", descriptor.serialName)
            )
        }
    }

    /**
     * All three elements are written unconditionally in index order, since none is optional and
     * each must be present for deserialize to succeed.
     */
    override fun serialize(encoder: Encoder, value: SearchPerkBody) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(
                descriptor = descriptor,
                index = 0,
                serializer = SearchPerkPageSerializer,
                value = value.page
            )
            encodeStringElement(
                descriptor = descriptor,
                index = 1,
                value = value.sortBy
            )
            encodeSerializableElement(
                descriptor = descriptor,
                index = 2,
                serializer = SearchPerkFilters.serializer(),
                value = value.filters
            )
        }
    }

}
