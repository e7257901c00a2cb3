/*
 * Converts Adjustment to and from a six-element kotlinx.serialization structure, and the
 * file-level suppression lets it reach library-internal helpers. The descriptor fixes each
 * element's name and index. deserialize accepts elements in whatever order the decoder yields them
 * and records each one in a bit mask. It rejects the result unless all six were read. serialize
 * writes the elements in index order, and childSerializers lists their types in that same order.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.cache.entities

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * The opt-in is required because GeneratedSerializer and PluginGeneratedSerialDescriptor are
 * marked as internal serialization API.
 */
@OptIn(InternalSerializationApi::class)
object DbOrderAdjustmentSerializer : GeneratedSerializer<Adjustment> {
    /**
     * The element count of 6 must match the six addElement calls, and each false argument marks
     * that element as not optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.jalbenia.tech.cache.room.entities.DbOrderEntity.Adjustment", this, 6).apply {
        addElement("type", false)
        addElement("feeType", false)
        addElement("name", false)
        addElement("description", false)
        addElement("value", false)
        addElement("inclusive", false)
    }

    override fun deserialize(decoder: Decoder): Adjustment {
        // Element i sets bit i, so a complete read leaves 0x3F.
        var seen = 0
        var typeVal: String? = null
        var feeTypeVal: String? = null
        var nameVal: String? = null
        var descriptionVal: String? = null
        // The primitive slots start at defaults because only the seen mask decides whether a field
        // was present, not these values.
        var valueVal = 0
        var inclusiveVal = false

        val composite = decoder.beginStructure(descriptor)
        loop@ while (true) {
            // The decoder supplies the indexes, so fields may arrive in any order, and any index
            // outside 0–5 throws UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    typeVal = composite.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    feeTypeVal = composite.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    nameVal = composite.decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    descriptionVal = composite.decodeStringElement(descriptor, 3)
                    seen = seen or 8
                }
                4 -> {
                    valueVal = composite.decodeIntElement(descriptor, 4)
                    seen = seen or 0x10
                }
                5 -> {
                    inclusiveVal = composite.decodeBooleanElement(descriptor, 5)
                    seen = seen or 0x20
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)

        // All six fields are required
        if (seen and 0x3F != 0x3F) {
            // For example, if value is absent, seen is 0x2F with bit 0x10 clear, and the exception
            // uses the descriptor to name the missing element.
            throwMissingFieldException(seen, 0x3F, descriptor)
        }

        // The !! assertions cannot fail here, because the mask check has already proved that every
        // string slot was assigned.
        return Adjustment(
            type = typeVal!!,
            feeType = feeTypeVal!!,
            name = nameVal!!,
            description = descriptionVal!!,
            value = valueVal,
            inclusive = inclusiveVal
        )
    }

    /**
     * Every element is written unconditionally, so the output always carries all six fields that
     * deserialize requires.
     */
    override fun serialize(encoder: Encoder, value: Adjustment) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.type)
        composite.encodeStringElement(descriptor, 1, value.feeType)
        composite.encodeStringElement(descriptor, 2, value.name)
        composite.encodeStringElement(descriptor, 3, value.description)
        composite.encodeIntElement(descriptor, 4, value.value)
        composite.encodeBooleanElement(descriptor, 5, value.inclusive)
        composite.endStructure(descriptor)
    }

    /**
     * The order must follow descriptor indexes: four strings, then an Int, then a Boolean.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            Int.serializer(),
            Boolean.serializer()
        )
    }
}
