/*
 * Converts CashbackResponse to and from a seven-element structure by hand, implementing
 * GeneratedSerializer, with the file-level suppression letting that internal interface be used.
 * The descriptor, childSerializers, deserialize and serialize all rely on the same index order, 0
 * through 6, so a new element must be added at the same position in each of them. deserialize
 * collects values into locals as indices arrive, then builds the object. serialize always writes
 * the four required strings and writes the three nullable elements only when they hold a value or
 * the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package network.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object CashbackResponseSerializer : GeneratedSerializer<CashbackResponse> {

    /**
     * Element indices follow declaration order, so "_id" is 0 and "updatedAt" is 6, and the serial
     * names "_id", "user" and "perk" map to the properties id, userId and perkDto; only indices 2
     * to 4 are optional.
     */
    override val descriptor = buildClassSerialDescriptor(
        serialName = "com.jalbenia.tech.network.dto.responses.CashbackResponse"
    ) {
        element<String>("_id")
        element<String>("user")
        element<String?>("amountFormatted", isOptional = true)
        element<Int?>("amount", isOptional = true)
        element("perk", CashbackPerkDto.serializer().nullable.descriptor, isOptional = true)
        element<String>("createdAt")
        element<String>("updatedAt")
    }

    /**
     * Positions must line up with the descriptor indices, for example position 4 is the nullable
     * perk serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer().nullable,
            Int.serializer().nullable,
            CashbackPerkDto.serializer().nullable,
            String.serializer(),
            String.serializer()
        )

    override fun deserialize(decoder: Decoder): CashbackResponse {
        // Every local starts as null so that an element never seen in the input stays null until
        // the object is built.
        var id: String? = null
        var user: String? = null
        var amountFormatted: String? = null
        var amount: Int? = null
        var perk: CashbackPerkDto? = null
        var createdAt: String? = null
        var updatedAt: String? = null

        // decodeElementIndex yields indices in input order, not descriptor order, so the loop
        // keeps assigning by index until DECODE_DONE, and any index outside 0 to 6 raises
        // UnknownFieldException.
        val input = decoder.beginStructure(descriptor)
        loop@ while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> id = input.decodeStringElement(descriptor, 0)
                1 -> user = input.decodeStringElement(descriptor, 1)
                // The current value is passed in as the previous value for the nullable element.
                2 -> amountFormatted = input.decodeNullableSerializableElement(
                    descriptor,
                    2,
                    String.serializer().nullable,
                    amountFormatted
                )

                3 -> amount =
                    input.decodeNullableSerializableElement(descriptor, 3, Int.serializer().nullable, amount)

                4 -> perk =
                    input.decodeNullableSerializableElement(descriptor, 4, CashbackPerkDto.serializer().nullable, perk)

                5 -> createdAt = input.decodeStringElement(descriptor, 5)
                6 -> updatedAt = input.decodeStringElement(descriptor, 6)
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // The four required values are forced with !!, so input lacking "_id", "user", "createdAt"
        // or "updatedAt" ends in a NullPointerException here rather than in a missing-field error.
        return CashbackResponse(
            id = id!!,
            userId = user!!,
            amountFormatted = amountFormatted,
            amount = amount,
            perkDto = perk,
            createdAt = createdAt!!,
            updatedAt = updatedAt!!
        )
    }

    /**
     * Writes elements in descriptor index order and must close the structure with endStructure.
     */
    override fun serialize(encoder: Encoder, value: CashbackResponse) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.id)
        output.encodeStringElement(descriptor, 1, value.userId)
        // A null optional element is skipped unless shouldEncodeElementDefault returns true; with
        // default Json settings, where encodeDefaults is false, a null amountFormatted leaves the
        // key out of the output.
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.amountFormatted != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                2,
                String.serializer().nullable,
                value.amountFormatted
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.amount != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                3,
                Int.serializer().nullable,
                value.amount
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.perkDto != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                4,
                CashbackPerkDto.serializer().nullable,
                value.perkDto
            )
        }
        // The required timestamps are written unconditionally, after the optional elements,
        // keeping index order.
        output.encodeStringElement(descriptor, 5, value.createdAt)
        output.encodeStringElement(descriptor, 6, value.updatedAt)
        output.endStructure(descriptor)
    }
}
