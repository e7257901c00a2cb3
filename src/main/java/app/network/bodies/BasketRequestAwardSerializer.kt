/*
 * Converts BasketRequestAward to and from a three-element structure: awardId at index 0, amount at
 * index 1 and userId at index 2, all required. serialize writes the three in index order.
 * deserialize reads them in any order the decoder gives, keeps each in a local, and sets bit 1, 2
 * or 4 of a mask. The mask must reach 7 before the object is built, so the non-null assertions on
 * the two strings cannot fail.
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
import app.network.bodies.BasketRequestAward

object BasketRequestAwardSerializer : GeneratedSerializer<BasketRequestAward> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.jalbenia.tech.network.dto.bodies.BasketRequestAward", this, 3).apply {
        addElement("awardId", false)
        addElement("amount", false)
        addElement("userId", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // One StringSerializer serves both string slots, 0 and 2, so the array order must follow
        // the descriptor.
        val stringSerializer = StringSerializer
        return arrayOf(stringSerializer, IntSerializer, stringSerializer)
    }

    override fun deserialize(decoder: Decoder): BasketRequestAward {
        val desc = descriptor
        val c = decoder.beginStructure(desc)
        var s: String? = null
        var i = 1
        var seen = 0
        // Starts at 0 only because an Int cannot be null. Whether amount was present is decided by
        // the mask, not by this value.
        var amount = 0
        var s2: String? = null
        while (i != 0) {
            // -1 means the decoder has no more elements. Any index past 2 is unknown to the
            // descriptor and aborts decoding with UnknownFieldException.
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
                2 -> {
                    s2 = c.decodeStringElement(desc, 2)
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(x)
            }
        }
        c.endStructure(desc)
        // Every element is required.
        if (7 != (seen and 7)) {
            // Example: if awardId and amount were read but userId was absent, seen is 3 and 3 and
            // 7 gives 3, so userId is reported missing.
            throwMissingFieldException(seen, 7, desc)
        }
        return BasketRequestAward(
            awardId = s!!,
            amount = amount,
            userId = s2!!,
        )
    }

    override fun serialize(encoder: Encoder, value: BasketRequestAward) {
        val desc = descriptor
        val c = encoder.beginStructure(desc)
        c.encodeStringElement(desc, 0, value.awardId)
        c.encodeIntElement(desc, 1, value.amount)
        c.encodeStringElement(desc, 2, value.userId)
        c.endStructure(desc)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
