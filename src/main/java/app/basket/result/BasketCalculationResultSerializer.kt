/*
 * Reads and writes BasketCalculationResult as a six-element structure: the currencyCode and
 * businessId strings, the subtotal and total ints, then the adjustments and awards lists. The
 * descriptor fixes each element's name and index, and childSerializers, deserialize and serialize
 * all address elements by those indices. The two list elements use the serializers at positions 4
 * and 5 of BasketCalculationResult.childSerializers, so that array must keep its list serializers
 * in those slots. Decoding accepts elements in any order, tracks which ones arrived in a bit mask,
 * and constructs the result only once all six are present.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.basket.result

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object BasketCalculationResultSerializer : GeneratedSerializer<BasketCalculationResult> {

    /**
     * Names are added in index order, 0 to 5; each false flag makes the element required, which is
     * why the mask check below demands every bit.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.jalbenia.tech.common.entity.basket.calculation.BasketCalculationResult",
        generatedSerializer = this,
        elementsCount = 6
    ).also {
        it.addElement("currencyCode", false)
        it.addElement("businessId", false)
        it.addElement("subtotal", false)
        it.addElement("total", false)
        it.addElement("adjustments", false)
        it.addElement("awards", false)
    }

    /**
     * Strings and ints get built-in serializers here, and only entries 4 and 5 of the companion
     * array are read anywhere in this serializer. That array must hold at least six entries, or
     * this call and both conversions fail with an index error.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val result = BasketCalculationResult.childSerializers
        return arrayOf(
            String.serializer(),
            String.serializer(),
            Int.serializer(),
            Int.serializer(),
            result[4],
            result[5]
        )
    }

    override fun deserialize(decoder: Decoder): BasketCalculationResult {
        val descriptor: SerialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        // These start null and are cast after the mask check, while subtotal and total are
        // primitives defaulting to 0, so a 0 alone never shows that they were read.
        var currencyCode: Any? = null
        var businessId: Any? = null
        var adjustments: Any? = null
        var awards: Any? = null
        // one bit per element read so far
        var readMask = 0
        var subtotal = 0
        var total = 0
        var decoding = true
        while (decoding) {
            when (val decodeElementIndex: Int = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> decoding = false
                0 -> {
                    // A repeated key overwrites the earlier value; OR-ing an already set bit
                    // changes nothing, so duplicates pass the check.
                    currencyCode = compositeDecoder.decodeStringElement(descriptor, 0)
                    readMask = readMask or 1
                }
                1 -> {
                    businessId = compositeDecoder.decodeStringElement(descriptor, 1)
                    readMask = readMask or 2
                }
                2 -> {
                    subtotal = compositeDecoder.decodeIntElement(descriptor, 2)
                    readMask = readMask or 4
                }
                3 -> {
                    total = compositeDecoder.decodeIntElement(descriptor, 3)
                    readMask = readMask or 8
                }
                4 -> {
                    // The list serializer comes from the companion array, so changing entry 4
                    // there changes how adjustments decode here and encode in serialize.
                    adjustments = compositeDecoder.decodeSerializableElement(
                        descriptor,
                        4,
                        BasketCalculationResult.childSerializers[4],
                        adjustments
                    )
                    readMask = readMask or 16
                }
                5 -> {
                    awards = compositeDecoder.decodeSerializableElement(
                        descriptor,
                        5,
                        BasketCalculationResult.childSerializers[5],
                        awards
                    )
                    readMask = readMask or 32
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        // The structure is closed before the completeness check runs.
        compositeDecoder.endStructure(descriptor)
        // One bit per index: currencyCode and total alone give 1 or 8 = 9, and all six give 63.
        // Every element is required, so any other mask is a missing-field error.
        if (readMask and 63 != 63) throwMissingFieldException(readMask, 63, descriptor)
        // Erasure keeps these list casts from being checked at runtime; they hold only as long as
        // childSerializers entries 4 and 5 produce lists of Adjustment and Award.
        @Suppress("UNCHECKED_CAST")
        return BasketCalculationResult(
            currencyCode as String,
            businessId as String,
            subtotal,
            total,
            adjustments as List<Adjustment>,
            awards as List<Award>
        )
    }

    /**
     * Writes every element in index order with nothing skipped, using the same list serializers as
     * deserialize so the output reads back the same way.
     */
    override fun serialize(encoder: Encoder, value: BasketCalculationResult) {
        val descriptor: SerialDescriptor = descriptor
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeStringElement(descriptor, 0, value.currencyCode)
        compositeEncoder.encodeStringElement(descriptor, 1, value.businessId)
        compositeEncoder.encodeIntElement(descriptor, 2, value.subtotal)
        compositeEncoder.encodeIntElement(descriptor, 3, value.total)
        compositeEncoder.encodeSerializableElement(
            descriptor,
            4,
            BasketCalculationResult.childSerializers[4],
            value.adjustments
        )
        compositeEncoder.encodeSerializableElement(
            descriptor,
            5,
            BasketCalculationResult.childSerializers[5],
            value.awards
        )
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * Returns the GeneratedSerializer default, as BasketCalculationResult takes no type
     * parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }
}
