/*
 * Hand-written serializer for BasketLatLng with two required double elements: lat at index 0 and
 * lng at index 1. deserialize reads them in whatever order the format reports and fails if either
 * is absent. serialize always writes both, in index order.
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
    forClass = BasketLatLng::class
)
object BasketLatLngSerializer : KSerializer<BasketLatLng> {

    /**
     * Neither element is optional, so the descriptor tells formats that both keys are expected.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        serialName = "com.jalbenia.tech.network.dto.bodies.BasketBody.LatLng"
    ) {
        element(elementName = BasketLatLng::lat.name, descriptor = Double.serializer().descriptor)
        element(elementName = BasketLatLng::lng.name, descriptor = Double.serializer().descriptor)
    }

    override fun deserialize(decoder: Decoder): BasketLatLng {
        return decoder.decodeStructure(descriptor) {
            var lat: Double? = null
            var lng: Double? = null

            // Fields may come in either order, and a repeated index replaces the earlier value.
            // Any index other than 0 or 1 throws UnknownFieldException.
            loop@ while (true) {
                when (val result = decodeElementIndex(descriptor)) {
                    DECODE_DONE -> break@loop
                    0 -> lat = decodeDoubleElement(
                        descriptor = descriptor,
                        index = result
                    )

                    1 -> lng = decodeDoubleElement(
                        descriptor = descriptor,
                        index = result
                    )

                    else -> throw UnknownFieldException(result)
                }
            }
            // Example: input holding only lat throws MissingFieldException for "lng" instead of
            // building a point with a default coordinate.
            BasketLatLng(
                lat = lat ?: throw MissingFieldException("lat", descriptor.serialName),
                lng = lng ?: throw MissingFieldException("lng", descriptor.serialName)
            )
        }
    }

    /**
     * Both coordinates are written unconditionally, because both are required on decode and a
     * value produced here must decode again.
     */
    override fun serialize(encoder: Encoder, value: BasketLatLng) {
        encoder.encodeStructure(descriptor) {
            encodeDoubleElement(
                descriptor = descriptor,
                index = 0,
                value = value.lat
            )
            encodeDoubleElement(
                descriptor = descriptor,
                index = 1,
                value = value.lng
            )
        }
    }

}
