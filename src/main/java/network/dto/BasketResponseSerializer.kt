/*
 * Hand-written kotlinx serializer for BasketResponse that reads and writes six required elements
 * by index. The descriptor fixes each element's name and index, and childSerializers supplies one
 * serializer per index. Deserialize and serialize address elements through those same indices, so
 * all three must change together. Decoding records each element it sees in a bit mask and rejects
 * the structure unless all six arrived. Encoding writes every element unconditionally, in index
 * order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package network.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
internal object BasketResponseSerializer : GeneratedSerializer<BasketResponse> {
    /**
     * The count 6 must match the six addElement calls; false marks each element as required, which
     * the mask check in deserialize enforces.
     */
    override val descriptor: PluginGeneratedSerialDescriptor =
        object : PluginGeneratedSerialDescriptor("com.jalbenia.tech.network.dto.responses.BasketResponse", this, 6) {
        init {
            addElement("currencyCode", false)
            addElement("items", false)
            addElement("adjustments", false)
            addElement("subtotal", false)
            addElement("total", false)
            addElement("availableAwards", false)
        }
    }

    /**
     * Order follows descriptor indices: the string and ints come from builtins, while list
     * elements 1, 2 and 5 reuse BasketResponse.serializers at those same positions.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val child = BasketResponse.serializers
        return arrayOf(
            String.serializer(),
            child[1],
            child[2],
            Int.serializer(),
            Int.serializer(),
            child[5],
        )
    }

    override fun deserialize(decoder: Decoder): BasketResponse {
        val descriptor = descriptor
        val child = BasketResponse.serializers
        var local0: String? = null
        var local1: List<BasketItemResponse>? = null
        var local2: List<AdjustmentResponse>? = null
        var local3: Int = 0
        var local4: Int = 0
        var local5: List<AvailableAward>? = null
        // Bit i is set when element i is read; 0x3f is all six bits.
        var seen = 0

        decoder.decodeStructure(descriptor) {
            var index: Int

            while (true) {
                index = decodeElementIndex(descriptor)
                // Elements may arrive in any order, and the loop ends only when the decoder
                // reports DECODE_DONE.
                if (index == CompositeDecoder.DECODE_DONE) break
                when (index) {
                    0 -> {
                        local0 = decodeStringElement(descriptor, 0)
                        seen = seen or 0x1
                    }

                    1 -> {
                        // The list read so far is handed over as previousValue for the case where
                        // the same key appears again.
                        local1 = decodeSerializableElement(descriptor, 1, child[1], local1) as List<BasketItemResponse>?
                        seen = seen or 0x2
                    }

                    2 -> {
                        local2 = decodeSerializableElement(descriptor, 2, child[2], local2) as List<AdjustmentResponse>?
                        seen = seen or 0x4
                    }

                    3 -> {
                        local3 = decodeIntElement(descriptor, 3)
                        seen = seen or 0x8
                    }

                    4 -> {
                        local4 = decodeIntElement(descriptor, 4)
                        seen = seen or 0x10
                    }

                    5 -> {
                        local5 = decodeSerializableElement(descriptor, 5, child[5], local5) as List<AvailableAward>?
                        seen = seen or 0x20
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // all six elements are required
        if ((seen and 0x3f) != 0x3f) {
            // Example: if total is absent, seen is 0x2f, bit 0x10 is missing and the library
            // exception names the absent element, so the !! unwraps below run only with all six
            // bits set.
            throwMissingFieldException(seen, 0x3f, descriptor)
        }

        // Subtotal and total keep their zero initializers only on paths that already threw, so
        // both values here come from the input.
        return BasketResponse(
            currencyCode = local0!!,
            items = local1!!,
            adjustments = local2!!,
            subtotal = local3,
            total = local4,
            availableAwards = local5!!
        )
    }

    override fun serialize(encoder: Encoder, value: BasketResponse) {
        val descriptor = descriptor
        val child = BasketResponse.serializers

        // There are no shouldEncodeElementDefault checks because every element is required, so all
        // six are written in index order.
        encoder.encodeStructure(descriptor) {
            val output = this
            output.encodeStringElement(descriptor, 0, value.currencyCode)
            output.encodeSerializableElement(descriptor, 1, child[1], value.items)
            output.encodeSerializableElement(descriptor, 2, child[2], value.adjustments)
            output.encodeIntElement(descriptor, 3, value.subtotal)
            output.encodeIntElement(descriptor, 4, value.total)
            output.encodeSerializableElement(descriptor, 5, child[5], value.availableAwards)
        }
    }
}
