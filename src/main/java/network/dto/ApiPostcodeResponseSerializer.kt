/*
 * Encodes and decodes ApiPostcodeResponse with kotlinx.serialization as a structure with one
 * optional element, result. The descriptor declares that element, and childSerializers,
 * deserialize and serialize all take its serializer from ApiPostcodeResponse.serializers at index
 * 0. Decoding reads element indices until DECODE_DONE and builds the response from whatever result
 * was read, leaving it null when the key is absent. Encoding writes result only when it is
 * non-null or the format asks for default values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package network.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ApiPostcodeResponseSerializer : GeneratedSerializer<ApiPostcodeResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.jalbenia.tech.network.dto.responses.ApiPostcodeResponse", this, 1).apply {
            // The true flag marks result as optional, so input without this key still decodes,
            // with result left null.
            addElement("result", true)
        }


    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(ApiPostcodeResponse.serializers[0].nullable)
    }

    override fun deserialize(decoder: Decoder): ApiPostcodeResponse {
        val input = decoder.beginStructure(descriptor)
        val serializers = ApiPostcodeResponse.serializers
        var result: List<PostcodeDto>? = null
        var loop = true
        var bitMask0 = 0
        while (loop) {
            when (val element = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> loop = false
                0 -> {
                    result = input.decodeNullableSerializableElement(
                        descriptor, element, serializers[0], result
                    )
                    // Bit 0 marks "result" as present.
                    bitMask0 = bitMask0 or 1
                }
                else -> throw UnknownFieldException(element)
            }
        }
        input.endStructure(descriptor)
        return ApiPostcodeResponse(result)
    }

    override fun serialize(encoder: Encoder, value: ApiPostcodeResponse) {
        val output = encoder.beginStructure(descriptor)
        // When result is null and defaults are not requested, the key is left out of the output
        // rather than written as null.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.result != null) output.encodeNullableSerializableElement(
            descriptor, 0, ApiPostcodeResponse.serializers[0], value.result
        )
        output.endStructure(descriptor)
    }

    /**
     * ApiPostcodeResponse has no type parameters, so there are no type-argument serializers to
     * report.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

}
