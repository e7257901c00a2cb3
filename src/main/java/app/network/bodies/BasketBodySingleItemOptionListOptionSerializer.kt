/*
 * Converts BasketBodySingleItemOptionListOption to and from any kotlinx.serialization format as a
 * two-element structure, with optionId at index 0 and amount at index 1. The descriptor fixes
 * those indices and marks both elements required. serialize writes them in index order, while
 * deserialize accepts them in whatever order the decoder yields and records each one in a bit
 * mask. The mask is checked only after the structure ends, so a body missing either element fails
 * instead of producing an option.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

// The generated-serializer helpers used here are internal to kotlinx.serialization.
package app.network.bodies

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import app.network.bodies.BasketBodySingleItemOptionListOption

object BasketBodySingleItemOptionListOptionSerializer : GeneratedSerializer<BasketBodySingleItemOptionListOption> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.jalbenia.tech.network.dto.bodies.BasketBodySingleItemOptionListOption", this, 2).apply {
        addElement("optionId", false)
        addElement("amount", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = StringSerializer
        return arrayOf(stringSerializer, IntSerializer)
    }

    override fun deserialize(decoder: Decoder): BasketBodySingleItemOptionListOption {
        val desc = descriptor
        val c = decoder.beginStructure(desc)
        var s: String? = null
        // i is the loop flag. It drops to 0 only when the decoder reports -1, meaning no elements
        // are left.
        var i = 1
        var seen = 0
        // Starts at 0 only because an Int cannot be null. A missing amount is still caught by the
        // mask check below.
        var amount = 0
        while (i != 0) {
            val x = c.decodeElementIndex(desc)
            when (x) {
                -1 -> i = 0
                0 -> {
                    s = c.decodeStringElement(desc, 0)
                    seen = seen or 1
                }
                1 -> {
                    amount = c.decodeIntElement(desc, 1)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(x)
            }
        }
        c.endStructure(desc)
        // Every element is required.
        if (3 != (seen and 3)) {
            // Example: if only optionId was read, seen is 1 and 1 and 3 gives 1, not 3, so the
            // exception reports amount as missing.
            throwMissingFieldException(seen, 3, desc)
        }
        // s is non-null here because bit 1 of seen is set only after it has been read.
        return BasketBodySingleItemOptionListOption(
            optionId = s!!,
            amount = amount,
        )
    }

    override fun serialize(encoder: Encoder, value: BasketBodySingleItemOptionListOption) {
        val desc = descriptor
        val c = encoder.beginStructure(desc)
        c.encodeStringElement(desc, 0, value.optionId)
        c.encodeIntElement(desc, 1, value.amount)
        c.endStructure(desc)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
