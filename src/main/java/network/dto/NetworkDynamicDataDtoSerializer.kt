/*
 * Hand-written kotlinx serializer for NetworkDynamicDataDto with five optional, nullable elements:
 * a nested NetworkDataDto followed by four strings. The descriptor, childSerializers, deserialize
 * and serialize all address elements by the same indices 0 to 4. A new element must therefore be
 * added to each of them in the same position. Decoding fills whichever elements appear and leaves
 * the rest null. Encoding writes an element only when it is non-null or the encoder requests
 * defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package network.dto

import app.util.ComposeUtils
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST", "NAME_SHADOWING")
internal object NetworkDynamicDataDtoSerializer : GeneratedSerializer<NetworkDynamicDataDto> {
    /**
     * Five must match the addElement calls; every element is optional, and the wire key _id maps
     * to the id property.
     */
    override val descriptor: PluginGeneratedSerialDescriptor =
        object : PluginGeneratedSerialDescriptor("com.jalbenia.tech.network.dto.responses.NetworkDynamicDataDto", this, 5) {
            init {
                addElement("data", true)
                addElement("_id", true)
                addElement("merchant", true)
                addElement("business", true)
                addElement("name", true)
            }
        }

    /**
     * One nullable string serializer instance serves indices 1 to 4; index 0 goes through
     * ComposeUtils with NetworkDataDtoSerializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val tmp0 = ComposeUtils.makeNullableSerializer(NetworkDataDtoSerializer)
        val tmp1 = String.serializer().nullable
        return arrayOf(
            tmp0,
            tmp1,
            tmp1,
            tmp1,
            tmp1,
        )
    }

    /**
     * Elements may arrive in any order; a key seen twice overwrites, with the earlier value passed
     * as previousValue.
     */
    override fun deserialize(decoder: Decoder): NetworkDynamicDataDto {
        val descriptor = descriptor
        var local0: NetworkDataDto? = null
        var local1: String? = null
        var local2: String? = null
        var local3: String? = null
        var local4: String? = null

        // Example: {"_id":"x","name":"n"} yields id "x" and name "n", with data, merchant and
        // business null.
        decoder.decodeStructure(descriptor) {
            var index: Int
            var bitMask0 = 0

            while (true) {
                index = decodeElementIndex(descriptor)
                if (index == CompositeDecoder.DECODE_DONE) break
                when (index) {
                    0 -> {
                        // The nested object decodes with NetworkDataDtoSerializer, and an explicit
                        // null here leaves data null.
                        local0 = decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 0,
                            deserializer = NetworkDataDtoSerializer,
                            previousValue = local0,
                        )
                        bitMask0 = bitMask0 or 0x1
                    }
                    1 -> {
                        // String elements 1 to 4 share one pattern, and accepting null lets an
                        // explicit null decode like an absent key.
                        local1 = decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 1,
                            deserializer = String.serializer(),
                            previousValue = local1,
                        )
                        bitMask0 = bitMask0 or 0x2
                    }
                    2 -> {
                        local2 = decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 2,
                            deserializer = String.serializer(),
                            previousValue = local2,
                        )
                        bitMask0 = bitMask0 or 0x4
                    }
                    3 -> {
                        local3 = decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 3,
                            deserializer = String.serializer(),
                            previousValue = local3,
                        )
                        bitMask0 = bitMask0 or 0x8
                    }
                    4 -> {
                        local4 = decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 4,
                            deserializer = String.serializer(),
                            previousValue = local4,
                        )
                        bitMask0 = bitMask0 or 0x10
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // No presence check precedes construction, so an empty object yields a DTO whose five
        // fields are all null.
        return NetworkDynamicDataDto(
            data = local0,
            id = local1,
            merchant = local2,
            business = local3,
            name = local4
        )
    }

    /**
     * Writes elements in index order 0 to 4, each guarded independently.
     */
    override fun serialize(encoder: Encoder, value: NetworkDynamicDataDto) {
        val descriptor = descriptor

        // Each guarded write is skipped for a null field unless shouldEncodeElementDefault returns
        // true, so a DTO with every field null can encode as an empty object.
        encoder.encodeStructure(descriptor) {
            val output = this

            // Example: with defaults off, data = null omits the data key, while a non-null data is
            // written as a nested object by NetworkDataDtoSerializer.
            if (shouldEncodeElementDefault(descriptor, 0) || value.data != null) {
                output.encodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = 0,
                    serializer = NetworkDataDtoSerializer,
                    value = value.data,
                )
            }

            // The id property is written under the key _id, matching element 1 in the descriptor.
            if (shouldEncodeElementDefault(descriptor, 1) || value.id != null) {
                output.encodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = 1,
                    serializer = String.serializer(),
                    value = value.id,
                )
            }

            if (shouldEncodeElementDefault(descriptor, 2) || value.merchant != null) {
                output.encodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = 2,
                    serializer = String.serializer(),
                    value = value.merchant,
                )
            }

            if (shouldEncodeElementDefault(descriptor, 3) || value.business != null) {
                output.encodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = 3,
                    serializer = String.serializer(),
                    value = value.business,
                )
            }

            // Name is last in both descriptor order and output order.
            if (shouldEncodeElementDefault(descriptor, 4) || value.name != null) {
                output.encodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = 4,
                    serializer = String.serializer(),
                    value = value.name,
                )
            }
        }
    }
}
