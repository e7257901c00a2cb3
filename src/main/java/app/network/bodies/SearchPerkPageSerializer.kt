/*
 * Hand-written serializer for SearchPerkPage, whose only element is the required integer limit at
 * index 0. deserialize loops over the indices the format reports and fails if limit never appears.
 * serialize always writes limit.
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
    forClass = SearchPerkPage::class
)
object SearchPerkPageSerializer : KSerializer<SearchPerkPage> {

    /**
     * A single non-optional element, so the key limit must be present in every decoded page.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        serialName = "com.jalbenia.tech.network.dto.bodies.SearchPerkBody.Page"
    ) {
        element(elementName = SearchPerkPage::limit.name, descriptor = Int.serializer().descriptor)
    }

    override fun deserialize(decoder: Decoder): SearchPerkPage {
        return decoder.decodeStructure(descriptor) {
            var limit: Int? = null

            // Any index other than 0 throws UnknownFieldException. A repeated limit keeps the last
            // value read.
            loop@ while (true) {
                when (val result = decodeElementIndex(descriptor)) {
                    DECODE_DONE -> break@loop
                    0 -> limit = decodeIntElement(
                        descriptor = descriptor,
                        index = result
                    )

                    else -> throw UnknownFieldException(result)
                }
            }
            // A page without limit throws MissingFieldException rather than falling back to a
            // default size.
            SearchPerkPage(
                limit = limit ?: throw MissingFieldException("limit", descriptor.serialName)
            )
        }
    }

    /**
     * limit is written unconditionally, because decoding requires it.
     */
    override fun serialize(encoder: Encoder, value: SearchPerkPage) {
        encoder.encodeStructure(descriptor) {
            encodeIntElement(
                descriptor = descriptor,
                index = 0,
                value = value.limit
            )
        }
    }

}
