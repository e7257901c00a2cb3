/*
 * Converts NetworkOrderItemDto to and from any kotlinx format, in the form of a plugin-generated
 * serializer. The descriptor fixes seven optional elements at indices 0 to 6, and both deserialize
 * and serialize rely on those indices. The fees and adjustments serializers come from
 * NetworkOrderItemDto.serializers at positions 2 and 5, which must stay aligned with the
 * descriptor. The file-level suppressions are needed because GeneratedSerializer and
 * PluginGeneratedSerialDescriptor are internal library types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")
package app.award

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object NetworkOrderItemDtoSerializer : GeneratedSerializer<NetworkOrderItemDto> {

    /**
     * The count 7 must equal the number of addElement calls. The order of those calls sets each
     * element's index, and the true flag marks each one as optional.
     */
    override val descriptor: PluginGeneratedSerialDescriptor =
        PluginGeneratedSerialDescriptor("com.jalbenia.tech.network.dto.responses.order.NetworkOrderItemDto", this, 7).apply {
            addElement("itemId", true)
            addElement("name", true)
            addElement("fees", true)
            addElement("price", true)
            addElement("amount", true)
            addElement("adjustments", true)
            addElement("adjustedPrice", true)
        }

    /**
     * Positions here follow descriptor indices. Strings and ints are wrapped as nullable, and the
     * two lists reuse the DTO's own serializers.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val arr = NetworkOrderItemDto.serializers
        return arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
            arr[2],
            Int.serializer().nullable,
            Int.serializer().nullable,
            arr[5],
            Int.serializer().nullable
        )
    }

    /**
     * Reads elements in whatever order the input gives them, stores each in a local variable, and
     * builds the DTO once the structure ends.
     */
    override fun deserialize(decoder: Decoder): NetworkOrderItemDto {
        val pe = descriptor
        val input = decoder.beginStructure(pe)
        val arr = NetworkOrderItemDto.serializers
        // Bitmask of decoded elements, bit n for index n; itemId and price present give 1 or 8 =
        // 9. A list never seen takes its default, the empty list.
        var seen0 = 0
        var id: String? = null
        var name: String? = null
        // Stays null unless the key appears, and is replaced by an empty list when the DTO is
        // built.
        var fees: List<Fee>? = null

        var price: Int? = null
        var amount: Int? = null
        var adjustments: List<BaseAdjustment>? = null
        var adjustedPrice: Int? = null

        var running = true
        while (running) {
            // An index of -1 means the structure has no more elements. Any index outside 0 to 6
            // throws UnknownFieldException.
            when (val index = input.decodeElementIndex(pe)) {
                -1 -> running = false
                0 -> {
                    id = input.decodeNullableSerializableElement(pe, 0, String.serializer(), id) as String?
                    seen0 = seen0 or 1
                }
                1 -> {
                    name = input.decodeNullableSerializableElement(pe, 1, String.serializer(), name) as String?
                    seen0 = seen0 or 2
                }
                2 -> {
                    fees = input.decodeSerializableElement(pe, 2, arr[2], fees) as List<Fee>?
                    seen0 = seen0 or 4
                }
                3 -> {
                    price = input.decodeNullableSerializableElement(pe, 3, Int.serializer(), price) as Int?
                    seen0 = seen0 or 8
                }
                4 -> {
                    amount = input.decodeNullableSerializableElement(pe, 4, Int.serializer(), amount) as Int?
                    seen0 = seen0 or 16
                }
                5 -> {
                    adjustments = input.decodeSerializableElement(pe, 5, arr[5], adjustments) as List<BaseAdjustment>?
                    seen0 = seen0 or 32
                }
                6 -> {
                    adjustedPrice = input.decodeNullableSerializableElement(pe, 6, Int.serializer(), adjustedPrice) as Int?
                    seen0 = seen0 or 64
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(pe)
        // Input such as {"itemId":"a","price":5} yields NetworkOrderItemDto("a", null, [], 5,
        // null, [], null).
        return NetworkOrderItemDto(id, name, fees ?: emptyList(), price, amount, adjustments ?: emptyList(), adjustedPrice)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: NetworkOrderItemDto) {
        val pe = descriptor
        val output = encoder.beginStructure(pe)
        // Any empty list compares equal to this one, so an empty fees or adjustments list counts
        // as the default and is skipped.
        val emptyList = emptyList<Any>()
        if (output.shouldEncodeElementDefault(pe, 0) || value.itemId != null)
            output.encodeNullableSerializableElement(pe, 0, String.serializer(), value.itemId)
        if (output.shouldEncodeElementDefault(pe, 1) || value.name != null)
            output.encodeNullableSerializableElement(pe, 1, String.serializer(), value.name)
        if (output.shouldEncodeElementDefault(pe, 2) || value.fees != emptyList)
            // The cast is needed because the serializers array holds star-projected types, which
            // cannot accept the value directly.
            output.encodeSerializableElement(pe, 2, NetworkOrderItemDto.serializers[2] as KSerializer<Any?>, value.fees)
        if (output.shouldEncodeElementDefault(pe, 3) || value.price != null)
            output.encodeNullableSerializableElement(pe, 3, Int.serializer(), value.price)
        if (output.shouldEncodeElementDefault(pe, 4) || value.amount != null)
            output.encodeNullableSerializableElement(pe, 4, Int.serializer(), value.amount)
        if (output.shouldEncodeElementDefault(pe, 5) || value.adjustments != emptyList)
            output.encodeSerializableElement(pe, 5, NetworkOrderItemDto.serializers[5] as KSerializer<Any?>, value.adjustments)
        if (output.shouldEncodeElementDefault(pe, 6) || value.adjustedPrice != null)
            output.encodeNullableSerializableElement(pe, 6, Int.serializer(), value.adjustedPrice)
        output.endStructure(pe)
    }

    /**
     * The DTO has no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
