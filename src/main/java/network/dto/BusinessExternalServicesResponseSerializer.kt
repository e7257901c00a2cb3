/*
 * Converts BusinessExternalServicesResponse to and from any kotlinx.serialization format by hand,
 * using three optional nullable string elements. Both methods share the descriptor, whose element
 * positions 0, 1 and 2 are the indices that deserialize matches on and serialize writes with.
 * Deserialize takes elements in whatever order the decoder reports them and builds the object once
 * the structure ends. Serialize skips null fields unless the encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package network.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public object BusinessExternalServicesResponseSerializer : KSerializer<BusinessExternalServicesResponse> {
    /**
     * Element order fixes the indices: provider is 0, link is 1, and id is 2 under the serial name
     * "_id". isOptional lets input leave out any of them.
     */
    override public val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.jalbenia.tech.network.dto.responses.BusinessExternalServicesResponse") {
            element("provider", String.serializer().nullable.descriptor, isOptional = true)
            element("link", String.serializer().nullable.descriptor, isOptional = true)
            element("_id", String.serializer().nullable.descriptor, isOptional = true)
        }
    
    
    override public fun deserialize(decoder: Decoder): BusinessExternalServicesResponse {
        val isDecodingDone = decoder.beginStructure(descriptor).run {
            // Each field starts null, so a key missing from the input stays null in the result;
            // for example, {"link":"x"} gives null provider and null id.
            var provider: String? = null
            var link: String? = null
            var id: String? = null
            
            // The flag means "keep reading": it stays true after each element and becomes false
            // only on DECODE_DONE.
            var isDecodingDone = true
            while (isDecodingDone) {
                val index = decodeElementIndex(descriptor)
                isDecodingDone = when (index) {
                    CompositeDecoder.DECODE_DONE -> false
                    0 -> {
                        // The current value is passed in, and a repeated key reassigns the field,
                        // so the last occurrence wins.
                        provider = decodeNullableSerializableElement(descriptor,
                            0,
                            String.serializer().nullable,
                            provider)
                        true
                    }
                    1 -> {
                        link = decodeNullableSerializableElement(descriptor,
                            1,
                            String.serializer().nullable,
                            link)
                        true
                    }
                    2 -> {
                        id = decodeNullableSerializableElement(descriptor,
                            2,
                            String.serializer().nullable,
                            id)
                        true
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            // The structure is closed after the loop has read every element and before the object
            // is built from the collected fields.
            endStructure(descriptor)
            
            
            // Create an object
            BusinessExternalServicesResponse(
                provider = provider,
                link = link,
                id = id
            )
            
            
            
        }
        
        return isDecodingDone
        
    }
    
    override public fun serialize(encoder: Encoder, value: BusinessExternalServicesResponse): Unit {
        encoder.beginStructure(descriptor).run {
            // Absent values are only written when defaults are to be encoded
            if (shouldEncodeElementDefault(descriptor, 0) || value.provider != null)
                // The plain String serializer is enough because encodeNullableSerializableElement
                // writes a null itself. With defaults off, a null provider leaves the key out
                // entirely.
                encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.provider)
            if (shouldEncodeElementDefault(descriptor, 1) || value.link != null)
                encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.link)
            if (shouldEncodeElementDefault(descriptor, 2) || value.id != null)
                encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.id)
            
            endStructure(descriptor)
        }
    }
    
}
