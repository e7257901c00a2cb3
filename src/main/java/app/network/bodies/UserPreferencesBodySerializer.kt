/*
 * Converts UserPreferencesBody, three required Boolean flags (vegan, glutenFree and halal at
 * indices 0 to 2), to and from a structure in any kotlinx.serialization format. serialize writes
 * the flags in index order. deserialize reads them in any order, tracks which arrived in a bit
 * mask, and refuses to build the body unless all three did. Because the locals default to false,
 * only the mask tells an absent flag apart from one sent as false.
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
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import app.network.bodies.UserPreferencesBody

object UserPreferencesBodySerializer : GeneratedSerializer<UserPreferencesBody> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.jalbenia.tech.network.dto.bodies.UserPreferencesBody", this, 3).apply {
        addElement("vegan", false)
        addElement("glutenFree", false)
        addElement("halal", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The array starts with nullable slots. The cast below to a non-null array type holds
        // because all three slots are set with the same BooleanSerializer before it.
        val serializers = arrayOfNulls<KSerializer<*>>(3)
        val booleanSerializer = BooleanSerializer
        serializers[0] = booleanSerializer
        serializers[1] = booleanSerializer
        serializers[2] = booleanSerializer

        @Suppress("UNCHECKED_CAST")
        return serializers as Array<KSerializer<*>>
    }

    override fun deserialize(decoder: Decoder): UserPreferencesBody {
        val desc = descriptor
        val c = decoder.beginStructure(desc)
        var i = 1
        var seen = 0
        // s, s1 and s2 hold vegan, glutenFree and halal in that order, matching indices 0, 1 and
        // 2.
        var s = false
        var s1 = false
        var s2 = false
        while (i != 0) {
            // -1 ends the loop. Any index beyond 2 is not in the descriptor and throws
            // UnknownFieldException.
            val x = c.decodeElementIndex(desc)
            when (x) {
                -1 -> i = 0
                0 -> {
                    s = c.decodeBooleanElement(desc, 0)
                    seen = seen or 1
                }
                1 -> {
                    s1 = c.decodeBooleanElement(desc, 1)
                    seen = seen or 2
                }
                2 -> {
                    s2 = c.decodeBooleanElement(desc, 2)
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(x)
            }
        }
        c.endStructure(desc)
        // Every element is required.
        if (7 != (seen and 7)) {
            // Example: if only vegan and halal were sent, seen is 5 and 5 and 7 gives 5, so
            // glutenFree is reported missing rather than defaulting to false.
            throwMissingFieldException(seen, 7, desc)
        }
        return UserPreferencesBody(
            vegan = s,
            glutenFree = s1,
            halal = s2,
        )
    }

    /**
     * The flags are written in descriptor order, so a decoder reading this structure sees indices
     * 0, 1 and 2 in turn.
     */
    override fun serialize(encoder: Encoder, value: UserPreferencesBody) {
        val desc = descriptor
        val c = encoder.beginStructure(desc)
        c.encodeBooleanElement(desc, 0, value.vegan)
        c.encodeBooleanElement(desc, 1, value.glutenFree)
        c.encodeBooleanElement(desc, 2, value.halal)
        c.endStructure(desc)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
