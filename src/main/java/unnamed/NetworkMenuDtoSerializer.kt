/*
 * Converts NetworkMenuDto to and from a structured format by hand with kotlinx.serialization,
 * using nine optional elements addressed by index. The descriptor fixes each serial name and its
 * index, childSerializers gives the element serializers in that order, and deserialize and
 * serialize both address elements by these indices, so all four must change together. Decoding
 * records which keys appeared and fills in defaults for the rest. Encoding leaves out any property
 * still equal to its default unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object NetworkMenuDtoSerializer : GeneratedSerializer<NetworkMenuDto> {
    /**
     * The true flag marks every element optional, so a payload may omit any key. The count 9 must
     * equal the number of addElement calls, and the serial name _id feeds the id property.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("NetworkMenuDto", NetworkMenuDtoSerializer, 9).apply {
        addElement("_id", true)
        addElement("name", true)
        addElement("enabled", true)
        addElement("order", true)
        addElement("availability", true)
        addElement("categories", true)
        addElement("food", true)
        addElement("options", true)
        addElement("type", true)
    }

    /**
     * Position n must hold the serializer for element n. Every entry is made nullable because each
     * property accepts null, and entries 3 through 7 come untyped from NetworkMenuDto.serializers,
     * hence the casts.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val array = NetworkMenuDto.serializers
        val stringSerializer = String.serializer()
        return arrayOf<KSerializer<*>>(
            stringSerializer.nullable,
            stringSerializer.nullable,
            Boolean.serializer().nullable,
            (array[3] as KSerializer<Any>).nullable,
            (array[4] as KSerializer<Any>).nullable,
            (array[5] as KSerializer<Any>).nullable,
            (array[6] as KSerializer<Any>).nullable,
            (array[7] as KSerializer<Any>).nullable,
            stringSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): NetworkMenuDto {
        var shouldContinue = true
        // Opens the object, and endStructure must run after the loop so the decoder can finish
        // reading it.
        val streamingDecoder = decoder.beginStructure(descriptor)
        val array = NetworkMenuDto.serializers

        // Bit n is set when element n was present, even if its value was null. For example, keys
        // _id and food give 1 or 64 = 65.
        var bitMask = 0

        // Each local starts as null. For optionLists and type, that null is also the value kept
        // when the key is absent, while the other locals are swapped for defaults through bitMask.
        // Locals filled by array serializers are typed Any? and are cast only when the DTO is
        // built.
        var id: String? = null
        var name: String? = null
        var enabled: Boolean? = null
        var orderFunctions: Any? = null
        var availability: Any? = null
        var categories: Any? = null
        var food: Any? = null
        var optionLists: Any? = null
        var type: String? = null

        while (shouldContinue) {
            // decodeElementIndex returns -1 once no elements remain, and any index outside 0..8 is
            // rejected with UnknownFieldException.
            when (val index = streamingDecoder.decodeElementIndex(descriptor)) {
                -1 -> {
                    shouldContinue = false
                }

                0 -> {
                    // A repeated key is decoded again, the earlier value is passed as
                    // previousValue, and the result replaces the local.
                    id = streamingDecoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 0,
                        deserializer = String.serializer(),
                        previousValue = id
                    ) as? String
                    // The bit is set even when the decoded value is null, so an explicit null is
                    // kept rather than replaced by the default.
                    bitMask = bitMask or 1
                }

                1 -> {
                    name = streamingDecoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 1,
                        deserializer = String.serializer(),
                        previousValue = name
                    ) as? String
                    bitMask = bitMask or 2
                }

                2 -> {
                    enabled = streamingDecoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 2,
                        deserializer = Boolean.serializer(),
                        previousValue = enabled
                    ) as? Boolean
                    bitMask = bitMask or 4
                }

                3 -> {
                    orderFunctions = streamingDecoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 3,
                        deserializer = array[3],
                        previousValue = orderFunctions
                    )
                    bitMask = bitMask or 8
                }

                4 -> {
                    availability = streamingDecoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 4,
                        deserializer = array[4],
                        previousValue = availability
                    )
                    bitMask = bitMask or 16
                }

                5 -> {
                    categories = streamingDecoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 5,
                        deserializer = array[5],
                        previousValue = categories
                    )
                    bitMask = bitMask or 32
                }

                6 -> {
                    food = streamingDecoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 6,
                        deserializer = array[6],
                        previousValue = food
                    )
                    bitMask = bitMask or 64
                }

                7 -> {
                    optionLists = streamingDecoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 7,
                        deserializer = array[7],
                        previousValue = optionLists
                    )
                    bitMask = bitMask or 128
                }

                8 -> {
                    type = streamingDecoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 8,
                        deserializer = String.serializer(),
                        previousValue = type
                    ) as? String
                    bitMask = bitMask or 256
                }
                else -> throw UnknownFieldException(index)
            }
        }

        streamingDecoder.endStructure(descriptor)

        // Absent keys get defaults: an empty string for id and name, true for enabled, empty lists
        // for the four lists, and null for optionLists and type. For example, a payload holding
        // only enabled set to null gives bitMask 4. Then enabled stays null while id becomes an
        // empty string and food becomes an empty list.
        return NetworkMenuDto(
            id = if ((bitMask and 1) != 0) id else "",
            name = if ((bitMask and 2) != 0) name else "",
            enabled = if ((bitMask and 4) != 0) enabled else true,
            orderFunctions = if ((bitMask and 8) != 0) orderFunctions as List<String>? else emptyList(),
            availability = if ((bitMask and 16) != 0) availability as List<NetworkAvailabilityDto>? else emptyList(),
            categories = if ((bitMask and 32) != 0) categories as List<NetworkCategoryDto>? else emptyList(),
            food = if ((bitMask and 64) != 0) food as List<NetworkFoodDto>? else emptyList(),
            optionLists = optionLists as Map<String, NetworkOptionCategoryDto>?,
            type = type
        )
    }

    /**
     * Each element is written only when shouldEncodeElementDefault allows defaults for it or the
     * value differs from the default that deserialize fills in, so decoding the output restores
     * skipped values through those same defaults.
     */
    override fun serialize(encoder: Encoder, value: NetworkMenuDto) {
        val companion: NetworkMenuDtoCompanion = NetworkMenuDto.Companion
        val output = encoder.beginStructure(descriptor)

        // A null id differs from the empty string, so it is written as an explicit null. An empty
        // id is skipped unless defaults are requested.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.id != "") {
            output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.id)
        }

        if (output.shouldEncodeElementDefault(descriptor, 1) || value.name != "") {
            output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.name)
        }

        // enabled is written when it is false or null, since only true matches the default.
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.enabled != true) {
            output.encodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), value.enabled)
        }

        val array = NetworkMenuDto.serializers
        // List equality compares contents, so any empty list matches this one whatever its element
        // type. A null list does not match and is written as null.
        val emptyList = emptyList<Any>()

        if (output.shouldEncodeElementDefault(descriptor, 3) || value.orderFunctions != emptyList) {
            output.encodeNullableSerializableElement(descriptor, 3, array[3] as KSerializer<Any>, value.orderFunctions)
        }

        if (output.shouldEncodeElementDefault(descriptor, 4) || value.availability != emptyList) {
            output.encodeNullableSerializableElement(descriptor, 4, array[4] as KSerializer<Any>, value.availability)
        }

        if (output.shouldEncodeElementDefault(descriptor, 5) || value.categories != emptyList) {
            output.encodeNullableSerializableElement(descriptor, 5, array[5] as KSerializer<Any>, value.categories)
        }

        if (output.shouldEncodeElementDefault(descriptor, 6) || value.food != emptyList) {
            output.encodeNullableSerializableElement(descriptor, 6, array[6] as KSerializer<Any>, value.food)
        }

        // optionLists and type default to null, so they are written whenever they hold a value.
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.optionLists != null) {
            output.encodeNullableSerializableElement(descriptor, 7, array[7] as KSerializer<Any>, value.optionLists)
        }

        if (output.shouldEncodeElementDefault(descriptor, 8) || value.type != null) {
            output.encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.type)
        }

        // Closes the object opened by beginStructure, and no element may be written after it.
        output.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
