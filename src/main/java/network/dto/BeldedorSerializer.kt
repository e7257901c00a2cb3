/*
 * Converts a Beldedor to and from a two-element structure: publishableKey at index 0 and secretKey
 * at index 1, both optional nullable strings. The descriptor fixes those indices, and both methods
 * address elements by them, so the builder order and the when branches must change together.
 * Decoding opens the structure, reads indices until DECODE_DONE, and then closes it. Encoding
 * brackets its writes the same way.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package network.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializer(forClass = Beldedor::class)
object BeldedorSerializer : KSerializer<Beldedor> {
    /**
     * Builder order sets indices 0 and 1. Formats use this serial name for the type, not the
     * Kotlin class name.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        serialName = "com.jalbenia.tech.network.dto.responses.NetworkBusinessSettingsDto.Beldedor"
    ) {
        element(elementName = "publishableKey", descriptor = String.serializer().nullable.descriptor, isOptional = true)
        element(elementName = "secretKey", descriptor = String.serializer().nullable.descriptor, isOptional = true)
    }

    override fun deserialize(decoder: Decoder): Beldedor {
        val dec = decoder.beginStructure(descriptor)
        var index: Int

        // Both start null, so an empty object {} decodes to Beldedor(null, null).
        var publishableKey: String? = null
        var secretKey: String? = null

        loop@ while (true) {
            // The decoder reports whichever element comes next in the input, in any order. A
            // repeated string key replaces the earlier value.
            index = dec.decodeElementIndex(descriptor = descriptor)
            when (index) {
                0 -> {
                    publishableKey = dec.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 0,
                        deserializer = String.serializer().nullable,
                        previousValue = publishableKey
                    )
                }
                1 -> {
                    secretKey = dec.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 1,
                        deserializer = String.serializer().nullable,
                        previousValue = secretKey
                    )
                }
                // Any index other than 0, 1 or DECODE_DONE aborts decoding with
                // UnknownFieldException.
                CompositeDecoder.DECODE_DONE ->
                    break@loop
                else ->
                    throw UnknownFieldException(index)
            }
        }
        // Runs only after the loop, so the format consumes the end of the object before control
        // returns to the caller.
        dec.endStructure(descriptor)
        return Beldedor(
            publishableKey = publishableKey,
            secretKey = secretKey,
        )
    }

    /**
     * Null keys are left out of the output unless the encoder requests defaults. A fully null
     * Beldedor becomes an empty object, which decodes back to the same value.
     */
    override fun serialize(encoder: Encoder, obj: Beldedor) {
        val enc = encoder.beginStructure(descriptor = descriptor)

        // Example: with a JSON encoder that does not encode defaults, Beldedor("pk", null) writes
        // only {"publishableKey":"pk"}. With defaults on, secretKey also appears as an explicit
        // null.
        if (enc.shouldEncodeElementDefault(descriptor, 0) || obj.publishableKey != null) {
            enc.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 0,
                serializer = String.serializer(),
                value = obj.publishableKey
            )
        }
        if (enc.shouldEncodeElementDefault(descriptor, 1) || obj.secretKey != null) {
            enc.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 1,
                serializer = String.serializer(),
                value = obj.secretKey
            )
        }

        enc.endStructure(descriptor)
    }
}
