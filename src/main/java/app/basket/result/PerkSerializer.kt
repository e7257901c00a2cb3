/*
 * Converts Perk values to and from a six-element structure: id, type and name strings, a Discount,
 * an enabled flag and a nullable Visualisation. AwardSerializer delegates each award's perk
 * element here. The descriptor fixes names and indices that both directions share. Discount and
 * Visualisation go through their plugin-generated serializers, and visualisation uses the nullable
 * element calls. Every element, including the nullable one, is required on decoding, and a bit
 * mask over the six indices must be complete before the Perk is built.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.basket.result

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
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
object PerkSerializer : GeneratedSerializer<Perk> {
    /**
     * Each false flag marks its element as required, including visualisation: a null value is
     * allowed, but a missing key is not.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.jalbenia.tech.common.entity.basket.calculation.BasketCalculationResult.Award.Perk",
        generatedSerializer = this,
        elementsCount = 6
    ).also {
        it.addElement("id", false)
        it.addElement("type", false)
        it.addElement("name", false)
        it.addElement("discount", false)
        it.addElement("enabled", false)
        it.addElement("visualisation", false)
    }

    /**
     * Returns the GeneratedSerializer default, since Perk takes no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }

    /**
     * Index 5 is wrapped with nullable so the element descriptor reports it as nullable;
     * deserialize and serialize pass the plain Visualisation serializer to the nullable element
     * calls instead.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        Discount.serializer(),
        Boolean.serializer(),
        Visualisation.serializer().nullable
    )

    override fun deserialize(decoder: Decoder): Perk {
        val descriptor: SerialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        // References start null and are cast after the mask check; enabled is a primitive whose
        // false default says nothing about whether it was read.
        var id: Any? = null
        var type: Any? = null
        var name: Any? = null
        var discount: Any? = null
        var visualisation: Any? = null
        // one bit per element read so far
        var readMask = 0
        var enabled = false
        var decoding = true
        while (decoding) {
            when (val decodeElementIndex: Int = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> decoding = false
                0 -> {
                    id = compositeDecoder.decodeStringElement(descriptor, 0)
                    readMask = readMask or 1
                }
                1 -> {
                    type = compositeDecoder.decodeStringElement(descriptor, 1)
                    readMask = readMask or 2
                }
                2 -> {
                    name = compositeDecoder.decodeStringElement(descriptor, 2)
                    readMask = readMask or 4
                }
                3 -> {
                    // A repeated discount element replaces the earlier one, and setting bit 8
                    // again leaves the mask the same.
                    discount = compositeDecoder.decodeSerializableElement(descriptor, 3, Discount.serializer(), discount)
                    readMask = readMask or 8
                }
                4 -> {
                    enabled = compositeDecoder.decodeBooleanElement(descriptor, 4)
                    readMask = readMask or 16
                }
                5 -> {
                    // An explicit null is still a read element here, so bit 32 is set for a null
                    // visualisation too, and only an absent key fails the check.
                    visualisation = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, Visualisation.serializer(), visualisation)
                    readMask = readMask or 32
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // A full mask is 63, and every element must be there. For example, id, type, name, discount
        // and enabled without visualisation give 31, a missing-field error.
        if (readMask and 63 != 63) throwMissingFieldException(readMask, 63, descriptor)
        // visualisation is cast to the nullable type because decoding may have stored null; the
        // other casts rely on the mask proving they were assigned.
        return Perk(id as String, type as String, name as String, discount as Discount, enabled, visualisation as Visualisation?)
    }

    /**
     * Writes all six elements in index order, skipping none, so the output satisfies the
     * required-element check in deserialize.
     */
    override fun serialize(encoder: Encoder, value: Perk) {
        val descriptor: SerialDescriptor = descriptor
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeStringElement(descriptor, 0, value.id)
        compositeEncoder.encodeStringElement(descriptor, 1, value.type)
        compositeEncoder.encodeStringElement(descriptor, 2, value.name)
        compositeEncoder.encodeSerializableElement(descriptor, 3, Discount.serializer(), value.discount)
        compositeEncoder.encodeBooleanElement(descriptor, 4, value.enabled)
        // A null visualisation goes through the encoder's nullable call rather than being skipped,
        // since the element is not optional.
        compositeEncoder.encodeNullableSerializableElement(descriptor, 5, Visualisation.serializer(), value.visualisation)
        compositeEncoder.endStructure(descriptor)
    }
}
