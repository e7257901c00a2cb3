/*
 * Hand-written kotlinx.serialization serializer for BasketBodyAdjustment, in which the descriptor
 * fixes three element indices: 0 for name, 1 for value and 2 for description. Both deserialize and
 * serialize address elements only by those indices, so the descriptor and the two methods must
 * stay aligned. Decoding gathers each field into a nullable local and then builds the object,
 * throwing if name or value never arrived. Encoding always writes name and value, and writes
 * description only when it is set or when the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.network.bodies

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.Serializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

@Serializer(
    forClass = BasketBodyAdjustment::class
)
object BasketAdjustmentSerializer : KSerializer<BasketBodyAdjustment> {

    /**
     * The property theValue travels under the key "value", while the other two use their property
     * names. Index 2 is marked optional, so a decoder accepts input without it.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        serialName = "com.jalbenia.tech.network.dto.bodies.BasketBodyAdjustment"
    ) {
        element(elementName = BasketBodyAdjustment::name.name, descriptor = String.serializer().descriptor)
        element(elementName = "value", descriptor = Float.serializer().descriptor)
        element(elementName = BasketBodyAdjustment::description.name, descriptor = String.serializer().nullable.descriptor, isOptional = true)
    }

    override fun deserialize(decoder: Decoder): BasketBodyAdjustment {
        return decoder.decodeStructure(descriptor) {
            var name: String? = null
            var theValue: Float? = null
            var description: String? = null

            // The loop ends only on DECODE_DONE, so elements may arrive in any order. A repeated
            // index overwrites the value read earlier.
            loop@ while (true) {
                when (val result = decodeElementIndex(descriptor)) {
                    DECODE_DONE -> break@loop
                    0 -> name = decodeStringElement(
                        descriptor = descriptor,
                        index = result
                    )

                    1 -> theValue = decodeFloatElement(
                        descriptor = descriptor,
                        index = result
                    )

                    // previousValue passes on any description already decoded, so a format that
                    // merges repeated elements can use it.
                    2 -> description = decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = result,
                        deserializer = String.serializer().nullable,
                        previousValue = description
                    )

                    else -> throw UnknownFieldException(result)
                }
            }
            // For example, input holding name and description but no value throws
            // MissingFieldException for "value". An absent description simply stays null.
            BasketBodyAdjustment(
                name = name ?: throw MissingFieldException("name", descriptor.serialName),
                theValue = theValue ?: throw MissingFieldException("value", descriptor.serialName),
                description = description
            )
        }
    }

    override fun serialize(encoder: Encoder, value: BasketBodyAdjustment) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(
                descriptor = descriptor,
                index = 0,
                value = value.name
            )
            encodeFloatElement(
                descriptor = descriptor,
                index = 1,
                value = value.theValue
            )
            // When description is null, shouldEncodeElementDefault lets the format choose between
            // writing an explicit null and leaving the key out.
            if (value.description != null || shouldEncodeElementDefault(descriptor, 2)) {
                encodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = 2,
                    serializer = String.serializer().nullable,
                    value = value.description
                )
            }
        }
    }

}
