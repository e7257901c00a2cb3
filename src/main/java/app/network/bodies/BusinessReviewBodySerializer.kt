/*
 * Converts BusinessReviewBody to and from a three-element structure: rating as a Double at index
 * 0, showForPlace as a Boolean at index 1, and text as a String at index 2. The descriptor marks
 * every element required. The element order there must match the indices used by both deserialize
 * and serialize. Decoding keeps each value in a local, notes it in a bit mask, and builds the body
 * only once the mask shows all three arrived.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

// The generated-serializer helpers used here are internal to kotlinx.serialization.
package app.network.bodies

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import app.network.bodies.BusinessReviewBody

object BusinessReviewBodySerializer : GeneratedSerializer<BusinessReviewBody> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.jalbenia.tech.network.dto.bodies.BusinessReviewBody", this, 3).apply {
        addElement("rating", false)
        addElement("showForPlace", false)
        addElement("text", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val booleanSerializer = BooleanSerializer
        // Entry order follows the descriptor: Double, then Boolean, then String.
        return arrayOf(DoubleSerializer, booleanSerializer, StringSerializer)
    }

    override fun deserialize(decoder: Decoder): BusinessReviewBody {
        val desc = descriptor
        val c = decoder.beginStructure(desc)
        var seen = 0
        // b and d start as false and 0.0 only as placeholders. The mask check, not these values,
        // decides whether the fields were present, so a review sent with rating 0.0 is told apart
        // from one without a rating.
        var b = false
        var d = 0.0
        var s: String? = null
        var i = 1
        while (i != 0) {
            // -1 ends the loop. An index outside 0 to 2 is not in the descriptor and throws.
            val x = c.decodeElementIndex(desc)
            when (x) {
                -1 -> i = 0
                0 -> {
                    d = c.decodeDoubleElement(desc, 0)
                    seen = seen or 1
                }
                1 -> {
                    b = c.decodeBooleanElement(desc, 1)
                    seen = seen or 2
                }
                2 -> {
                    s = c.decodeStringElement(desc, 2)
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(x)
            }
        }
        c.endStructure(desc)
        // Every element is required.
        if (7 != (seen and 7)) {
            // Example: if a body has rating and text but no showForPlace, seen is 5 and 5 and 7
            // gives 5, so showForPlace is reported missing.
            throwMissingFieldException(seen, 7, desc)
        }
        // text is non-null here because bit 4 of seen is set only after it has been read.
        return BusinessReviewBody(
            rating = d,
            showForPlace = b,
            text = s!!,
        )
    }

    override fun serialize(encoder: Encoder, value: BusinessReviewBody) {
        val desc = descriptor
        val c = encoder.beginStructure(desc)
        c.encodeDoubleElement(desc, 0, value.rating)
        c.encodeBooleanElement(desc, 1, value.showForPlace)
        c.encodeStringElement(desc, 2, value.text)
        c.endStructure(desc)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
