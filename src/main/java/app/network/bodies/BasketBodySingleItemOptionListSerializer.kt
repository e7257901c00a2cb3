/*
 * Converts BasketBodySingleItemOptionList to and from a two-element structure. optionListId is a
 * string at index 0, and options at index 1 goes through the list serializer in slot 1 of the
 * class's companion serializers array. Both directions fetch that slot rather than build their own
 * list serializer, so the table must be filled before this object is used. Decoding accepts
 * elements in any order and marks each one in a bit mask. Once the structure ends, it throws if
 * either element is absent.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import app.network.bodies.BasketBodySingleItemOptionList

object BasketBodySingleItemOptionListSerializer : GeneratedSerializer<BasketBodySingleItemOptionList> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.jalbenia.tech.network.dto.bodies.BasketBodySingleItemOptionList", this, 2).apply {
        addElement("optionListId", false)
        addElement("options", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The !! would fail only if slot 1 of the table were empty. The companion fills that slot
        // with the list serializer when the table is created.
        val optionsSerializer = BasketBodySingleItemOptionList.serializers[1]!!
        return arrayOf(StringSerializer, optionsSerializer)
    }

    override fun deserialize(decoder: Decoder): BasketBodySingleItemOptionList {
        val desc = descriptor
        val c = decoder.beginStructure(desc)
        val serializers = BasketBodySingleItemOptionList.serializers
        var s: String? = null
        var i = 1
        var list: List<BasketBodySingleItemOptionListOption>? = null
        var seen = 0
        while (i != 0) {
            val x = c.decodeElementIndex(desc)
            when (x) {
                -1 -> i = 0
                0 -> {
                    s = c.decodeStringElement(desc, 0)
                    seen = seen or 1
                }
                1 -> {
                    // The current list is passed as the previous value, so the list serializer can
                    // build on it if options appears twice. The cast is needed because the table
                    // holds untyped serializers.
                    @Suppress("UNCHECKED_CAST")
                    list = c.decodeSerializableElement(desc, 1, serializers[1]!!, list) as List<BasketBodySingleItemOptionListOption>
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(x)
            }
        }
        c.endStructure(desc)
        // Every element is required.
        if (3 != (seen and 3)) {
            // Example: if only options was decoded, seen is 2 and 2 and 3 gives 2, so optionListId
            // is reported missing.
            throwMissingFieldException(seen, 3, desc)
        }
        // Both !! are safe to reach here only because the mask check above confirmed each value
        // was decoded.
        return BasketBodySingleItemOptionList(
            optionListId = s!!,
            options = list!!,
        )
    }

    override fun serialize(encoder: Encoder, value: BasketBodySingleItemOptionList) {
        val desc = descriptor
        val c = encoder.beginStructure(desc)
        c.encodeStringElement(desc, 0, value.optionListId)
        // The table slot is cast to the exact list type because encodeSerializableElement needs a
        // serializer typed to the value it writes.
        @Suppress("UNCHECKED_CAST")
        c.encodeSerializableElement(desc, 1, BasketBodySingleItemOptionList.serializers[1] as KSerializer<List<BasketBodySingleItemOptionListOption>>, value.options)
        c.endStructure(desc)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
