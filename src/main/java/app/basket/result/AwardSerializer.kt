/*
 * Converts Award values to and from a three-element structure for kotlinx.serialization: an id
 * string, a perk and an amount int, in the shape the serialization plugin generates. The
 * descriptor fixes each element's name and index, and childSerializers, deserialize and serialize
 * all address elements by those same indices. The perk element is handed to PerkSerializer in both
 * directions. Decoding accepts elements in any order and records each arrival as a bit in a mask.
 * It builds the Award only if all three arrived, and otherwise raises a missing-field error.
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
object AwardSerializer : GeneratedSerializer<Award> {

    /**
     * The order of the addElement calls fixes indices 0 to 2; the false argument marks every
     * element as not optional, so none may be absent.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.jalbenia.tech.common.entity.basket.calculation.BasketCalculationResult.Award",
        generatedSerializer = this,
        elementsCount = 3
    ).also {
        it.addElement("id", false)
        it.addElement("perk", false)
        it.addElement("amount", false)
    }

    /**
     * The plugin descriptor takes its element descriptors from this array, so the entries must
     * stay in the same order as the addElement calls.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        PerkSerializer,
        Int.serializer()
    )

    override fun deserialize(decoder: Decoder): Award {
        val descriptor: SerialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        // The reference fields start null and are cast only after the mask check shows they were
        // assigned.
        var id: Any? = null
        var perk: Any? = null
        // one bit per element read so far
        var readMask = 0
        // amount is a primitive defaulting to 0, so only bit 4 of the mask shows whether it was
        // actually read, not its value.
        var amount = 0
        var decoding = true
        while (decoding) {
            when (val decodeElementIndex: Int = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> decoding = false
                0 -> {
                    id = compositeDecoder.decodeStringElement(descriptor, 0)
                    // A repeated key overwrites the earlier value, and OR-ing the same bit again
                    // leaves the mask unchanged, so duplicates do not fail.
                    readMask = readMask or 1
                }
                1 -> {
                    perk = compositeDecoder.decodeSerializableElement(descriptor, 1, PerkSerializer, perk)
                    readMask = readMask or 2
                }
                2 -> {
                    amount = compositeDecoder.decodeIntElement(descriptor, 2)
                    readMask = readMask or 4
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        // The structure is closed before the completeness check, so the error is raised only after
        // the decoder has finished this object.
        compositeDecoder.endStructure(descriptor)
        // Reading all three elements gives mask 7; a missing one is a missing-field error.
        if (readMask and 7 != 7) throwMissingFieldException(readMask, 7, descriptor)
        // Each cast rests on the mask check: id came from decodeStringElement and perk from
        // PerkSerializer, so neither is still null here.
        return Award(id as String, perk as Perk, amount)
    }

    /**
     * Writes all three elements in index order with none skipped, matching the non-optional flags
     * in the descriptor.
     */
    override fun serialize(encoder: Encoder, value: Award) {
        val descriptor: SerialDescriptor = descriptor
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeStringElement(descriptor, 0, value.id)
        compositeEncoder.encodeSerializableElement(descriptor, 1, PerkSerializer, value.perk)
        compositeEncoder.encodeIntElement(descriptor, 2, value.amount)
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * Returns the GeneratedSerializer default, since Award takes no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return super.typeParametersSerializers()
    }
}
