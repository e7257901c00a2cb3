/*
 * Converts NetworkOrderDto to and from any kotlinx.serialization format by walking a fixed table
 * of 34 keyed elements. The descriptor fixes each key's index. childSerializers gives the
 * serializer for each index, and deserialize and serialize both branch on those same indices, so
 * all three must keep the same order. Decoding gathers each key into a local variable and builds
 * the DTO once the input structure ends. Encoding writes a field only when it differs from its
 * default or when the encoder asks for defaults. The serializers for list-typed fields come from
 * NetworkOrderDto.fieldSerializers instead of being built here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.award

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

/**
 * The opt-in is required because GeneratedSerializer and PluginGeneratedSerialDescriptor are part
 * of the library's internal serialization API. Being an object, a single instance serves every
 * order.
 */
@OptIn(InternalSerializationApi::class)
object NetworkOrderDtoSerializer : GeneratedSerializer<NetworkOrderDto> {
    /**
     * The count argument 34 must equal the number of addElement calls below. Passing this lets the
     * descriptor obtain each element's descriptor from childSerializers, so the positions in that
     * array must match the key order given here.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.jalbenia.tech.network.dto.responses.order.NetworkOrderDto", this, 34).apply {
            // The true flag marks the key as optional in the descriptor, and every key below is
            // marked the same way. Since deserialize never checks for missing keys, any subset of
            // keys, even an empty object, yields a DTO.
            addElement("_id", true)
            addElement("version", true)
            addElement("type", true)
            addElement("orderNo", true)
            addElement("redeemedAwards", true)
            addElement("column", true)
            addElement("archived", true)
            addElement("closed", true)
            addElement("payments", true)
            addElement("basket", true)
            addElement("phone", true)
            addElement("name", true)
            addElement("email", true)
            addElement("deliveryNotes", true)
            addElement("statusChangedAt", true)
            addElement("currencyCode", true)
            addElement("items", true)
            addElement("users", true)
            addElement("subtotal", true)
            addElement("adjustments", true)
            addElement("total", true)
            addElement("merchantId", true)
            addElement("businessId", true)
            addElement("actions", true)
            addElement("timeslot", true)
            addElement("source", true)
            addElement("createdAt", true)
            addElement("updatedAt", true)
            // The wire key "__v" is decoded into the v property.
            addElement("__v", true)
            addElement("category", true)
            addElement("dishes", true)
            addElement("payment", true)
            addElement("comment", true)
            addElement("delivery", true)
        }

    /**
     * Entry i of the returned array serves element i of the descriptor. Scalar and nested-object
     * slots are built inline as nullable serializers, while the seven list slots (4, 8, 16, 17,
     * 19, 23 and 30) are taken from fieldSerializers at the same index.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val kSerializerArr = NetworkOrderDto.fieldSerializers
        return arrayOf(
            String.serializer().nullable,
            Int.serializer().nullable,
            String.serializer().nullable,
            Int.serializer().nullable,
            kSerializerArr[4],
            String.serializer().nullable,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            kSerializerArr[8],
            NetworkOrderBasketDto.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            kSerializerArr[16],
            kSerializerArr[17],
            Int.serializer().nullable,
            kSerializerArr[19],
            Int.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            kSerializerArr[23],
            NetworkOrderTimeSlotDto.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Int.serializer().nullable,
            String.serializer().nullable,
            kSerializerArr[30],
            OrderPaymentInfo.serializer().nullable,
            String.serializer().nullable,
            Delivery.serializer().nullable,
        )
    }

    /**
     * Reads elements in whatever order the decoder reports them, storing each in a local that
     * starts as null, then builds the DTO after the structure closes. For example, an input object
     * with "_id" = "a", "orderNo" = 7 and "items" = [] sets id to "a", orderNo to 7 and items to
     * an empty list; then index -1 ends the loop, every other scalar stays null and every other
     * list becomes empty.
     */
    override fun deserialize(decoder: Decoder): NetworkOrderDto {
        val descriptor2 = this.descriptor
        // Every element read below goes through this composite decoder, and the same instance is
        // closed with endStructure after the loop.
        val beginStructure = decoder.beginStructure(descriptor2)
        // Only the list slots of this array are read, at the same indices the descriptor assigns
        // to those keys.
        val kSerializerArr = NetworkOrderDto.fieldSerializers
        // Loop flag that stays true until the decoder reports that no elements remain.
        var z = true
        // Each local mirrors one descriptor element and stays null when its key is absent.
        // clientName and schemaVersion hold the values of the "name" and "__v" keys.
        var id: String? = null
        var version: Int? = null
        var type: String? = null
        var orderNo: Int? = null
        var redeemedAwards: List<OrderAward>? = null
        var column: String? = null
        var archived: Boolean? = null
        var closed: Boolean? = null
        var payments: List<OrderPayment>? = null
        var basket: NetworkOrderBasketDto? = null
        var phone: String? = null
        var clientName: String? = null
        var email: String? = null
        var deliveryNotes: String? = null
        var statusChangedAt: String? = null
        var currencyCode: String? = null
        var items: List<NetworkOrderItemDto>? = null
        var users: List<NetworkOrderUserDto>? = null
        var subtotal: Int? = null
        var adjustments: List<NetworkOrderAdjustmentDto>? = null
        var total: Int? = null
        var merchantId: String? = null
        var businessId: String? = null
        var actions: List<NetworkOrderActionDto>? = null
        var timeslot: NetworkOrderTimeSlotDto? = null
        var source: String? = null
        var createdAt: String? = null
        var updatedAt: String? = null
        var schemaVersion: Int? = null
        var category: String? = null
        var dishes: ArrayList<String>? = null
        var payment: OrderPaymentInfo? = null
        var comment: String? = null
        var delivery: Delivery? = null
        while (z) {
            // The returned value is the key's position in the descriptor, not its position in the
            // input, so keys may arrive in any order.
            val decodeElementIndex = beginStructure.decodeElementIndex(descriptor2)
            when (decodeElementIndex) {
                -1 -> z = false
                // The variable is reassigned on each match, so if a scalar key repeats, the last
                // occurrence wins. An explicit null in the input stores null.
                0 -> id =
                    beginStructure.decodeNullableSerializableElement(descriptor2, 0, String.serializer(), id)
                1 -> version =
                    beginStructure.decodeNullableSerializableElement(descriptor2, 1, Int.serializer(), version)
                2 -> type = beginStructure.decodeNullableSerializableElement(descriptor2, 2, String.serializer(), type)
                3 -> orderNo =
                    beginStructure.decodeNullableSerializableElement(descriptor2, 3, Int.serializer(), orderNo)
                // List elements use the non-nullable decode call with the array's serializer. The
                // cast restores the element type that the KSerializer<*> array entry loses, and an
                // absent key leaves the variable null for the empty-list fallback applied at
                // construction.
                4 -> redeemedAwards = beginStructure.decodeSerializableElement(descriptor2, 4, kSerializerArr[4], redeemedAwards) as List<OrderAward>
                5 -> column = beginStructure.decodeNullableSerializableElement(descriptor2, 5, String.serializer(), column)
                6 -> archived =
                    beginStructure.decodeNullableSerializableElement(descriptor2, 6, Boolean.serializer(), archived)
                7 -> closed =
                    beginStructure.decodeNullableSerializableElement(descriptor2, 7, Boolean.serializer(), closed)
                8 -> payments = beginStructure.decodeSerializableElement(descriptor2, 8, kSerializerArr[8], payments) as List<OrderPayment>
                // A nested object is read whole by its own serializer; an explicit null in the
                // input leaves basket null.
                9 -> basket = beginStructure.decodeNullableSerializableElement(
                    descriptor2,
                    9,
                    NetworkOrderBasketDto.serializer(),
                    basket
                )
                10 -> phone =
                    beginStructure.decodeNullableSerializableElement(descriptor2, 10, String.serializer(), phone)
                11 -> clientName =
                    beginStructure.decodeNullableSerializableElement(descriptor2, 11, String.serializer(), clientName)
                12 -> email =
                    beginStructure.decodeNullableSerializableElement(descriptor2, 12, String.serializer(), email)
                13 -> deliveryNotes =
                    beginStructure.decodeNullableSerializableElement(descriptor2, 13, String.serializer(), deliveryNotes)
                14 -> statusChangedAt =
                    beginStructure.decodeNullableSerializableElement(descriptor2, 14, String.serializer(), statusChangedAt)
                15 -> currencyCode =
                    beginStructure.decodeNullableSerializableElement(descriptor2, 15, String.serializer(), currencyCode)
                16 -> items = beginStructure.decodeSerializableElement(descriptor2, 16, kSerializerArr[16], items) as List<NetworkOrderItemDto>
                17 -> users = beginStructure.decodeSerializableElement(descriptor2, 17, kSerializerArr[17], users) as List<NetworkOrderUserDto>
                18 -> subtotal =
                    beginStructure.decodeNullableSerializableElement(descriptor2, 18, Int.serializer(), subtotal)
                19 -> adjustments = beginStructure.decodeSerializableElement(descriptor2, 19, kSerializerArr[19], adjustments) as List<NetworkOrderAdjustmentDto>
                20 -> total =
                    beginStructure.decodeNullableSerializableElement(descriptor2, 20, Int.serializer(), total)
                21 -> merchantId =
                    beginStructure.decodeNullableSerializableElement(descriptor2, 21, String.serializer(), merchantId)
                22 -> businessId =
                    beginStructure.decodeNullableSerializableElement(descriptor2, 22, String.serializer(), businessId)
                23 -> actions = beginStructure.decodeSerializableElement(descriptor2, 23, kSerializerArr[23], actions) as List<NetworkOrderActionDto>
                24 -> timeslot = beginStructure.decodeNullableSerializableElement(
                    descriptor2,
                    24,
                    NetworkOrderTimeSlotDto.serializer(),
                    timeslot
                )
                25 -> source = beginStructure.decodeNullableSerializableElement(descriptor2, 25, String.serializer(), source)
                26 -> createdAt =
                    beginStructure.decodeNullableSerializableElement(descriptor2, 26, String.serializer(), createdAt)
                27 -> updatedAt =
                    beginStructure.decodeNullableSerializableElement(descriptor2, 27, String.serializer(), updatedAt)
                // Element 28 is the "__v" key. Its value is passed to the constructor in the 29th
                // position, because constructor arguments follow element order, with element i in
                // position i + 1.
                28 -> schemaVersion =
                    beginStructure.decodeNullableSerializableElement(descriptor2, 28, Int.serializer(), schemaVersion)
                29 -> category =
                    beginStructure.decodeNullableSerializableElement(descriptor2, 29, String.serializer(), category)
                // dishes is the only list typed as ArrayList, so both its cast and its fallback at
                // construction use ArrayList rather than List.
                30 -> dishes =
                    beginStructure.decodeSerializableElement(descriptor2, 30, kSerializerArr[30], dishes) as ArrayList<String>
                31 -> payment = beginStructure.decodeNullableSerializableElement(
                    descriptor2,
                    31,
                    OrderPaymentInfo.serializer(),
                    payment
                )
                32 -> comment =
                    beginStructure.decodeNullableSerializableElement(descriptor2, 32, String.serializer(), comment)
                // Delivery is the last element. Any index outside 0..33 falls to the else branch,
                // which throws UnknownFieldException instead of skipping the key.
                33 -> delivery =
                    beginStructure.decodeNullableSerializableElement(descriptor2, 33, Delivery.serializer(), delivery)
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        // endStructure pairs with beginStructure above. It runs only after DECODE_DONE and before
        // the DTO is constructed, so the decoder finishes the object before any result exists.
        beginStructure.endStructure(descriptor2)
        // List fields that were absent from the input take their default values
        return NetworkOrderDto(
            id,
            version,
            type,
            orderNo,
            redeemedAwards ?: emptyList(),
            column,
            archived,
            closed,
            payments ?: emptyList(),
            basket,
            phone,
            clientName,
            email,
            deliveryNotes,
            statusChangedAt,
            currencyCode,
            items ?: emptyList(),
            users ?: emptyList(),
            subtotal,
            adjustments ?: emptyList(),
            total,
            merchantId,
            businessId,
            actions ?: emptyList(),
            timeslot,
            source,
            createdAt,
            updatedAt,
            schemaVersion,
            category,
            dishes ?: ArrayList(),
            payment,
            comment,
            delivery,
        )
    }

    /**
     * Writes each element in descriptor order, skipping one that equals its default unless the
     * encoder requests defaults. With a Json configuration that leaves encodeDefaults off,
     * shouldEncodeElementDefault returns false. A DTO with id "a", empty lists and all other
     * fields null then encodes to just the "_id" key. With encodeDefaults on, every key is
     * written, including nulls and empty lists.
     */
    override fun serialize(encoder: Encoder, value: NetworkOrderDto) {
        val descriptor2 = this.descriptor
        // Every element write below goes through this composite encoder, which is closed at the
        // end.
        val beginStructure = encoder.beginStructure(descriptor2)
        val kSerializerArr = NetworkOrderDto.fieldSerializers
        // The default for a nullable field is null, so when defaults are not requested the
        // condition reduces to value != null.
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 0) || value.id != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 0, String.serializer(), value.id)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 1) || value.version != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 1, Int.serializer(), value.version)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 2) || value.type != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 2, String.serializer(), value.type)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 3) || value.orderNo != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 3, Int.serializer(), value.orderNo)
        }
        // List fields default to empty, and != compares contents, so any empty list, whatever its
        // class, counts as the default and is skipped unless defaults are requested. A list with
        // one award is always written.
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 4) || value.redeemedAwards != emptyList<Any>()) {
            beginStructure.encodeSerializableElement(descriptor2, 4, kSerializerArr[4], value.redeemedAwards)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 5) || value.column != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 5, String.serializer(), value.column)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 6) || value.archived != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 6, Boolean.serializer(), value.archived)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 7) || value.closed != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 7, Boolean.serializer(), value.closed)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 8) || value.payments != emptyList<Any>()) {
            beginStructure.encodeSerializableElement(descriptor2, 8, kSerializerArr[8], value.payments)
        }
        // A present basket is written as a nested object by its own serializer, which places its
        // fields inside that sub-structure.
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 9) || value.basket != null) {
            beginStructure.encodeNullableSerializableElement(
                descriptor2,
                9,
                NetworkOrderBasketDto.serializer(),
                value.basket
            )
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 10) || value.phone != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 10, String.serializer(), value.phone)
        }
        // The property read here is clientName, while the key written is "name", because the index
        // decides the key and not the property name.
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 11) || value.clientName != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 11, String.serializer(), value.clientName)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 12) || value.email != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 12, String.serializer(), value.email)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 13) || value.deliveryNotes != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 13, String.serializer(), value.deliveryNotes)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 14) || value.statusChangedAt != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 14, String.serializer(), value.statusChangedAt)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 15) || value.currencyCode != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 15, String.serializer(), value.currencyCode)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 16) || value.items != emptyList<Any>()) {
            beginStructure.encodeSerializableElement(descriptor2, 16, kSerializerArr[16], value.items)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 17) || value.users != emptyList<Any>()) {
            beginStructure.encodeSerializableElement(descriptor2, 17, kSerializerArr[17], value.users)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 18) || value.subtotal != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 18, Int.serializer(), value.subtotal)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 19) || value.adjustments != emptyList<Any>()) {
            beginStructure.encodeSerializableElement(descriptor2, 19, kSerializerArr[19], value.adjustments)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 20) || value.total != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 20, Int.serializer(), value.total)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 21) || value.merchantId != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 21, String.serializer(), value.merchantId)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 22) || value.businessId != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 22, String.serializer(), value.businessId)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 23) || value.actions != emptyList<Any>()) {
            beginStructure.encodeSerializableElement(descriptor2, 23, kSerializerArr[23], value.actions)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 24) || value.timeslot != null) {
            beginStructure.encodeNullableSerializableElement(
                descriptor2,
                24,
                NetworkOrderTimeSlotDto.serializer(),
                value.timeslot
            )
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 25) || value.source != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 25, String.serializer(), value.source)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 26) || value.createdAt != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 26, String.serializer(), value.createdAt)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 27) || value.updatedAt != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 27, String.serializer(), value.updatedAt)
        }
        // Element 28 takes its value from value.v and is written under the "__v" key.
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 28) || value.v != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 28, Int.serializer(), value.v)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 29) || value.category != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 29, String.serializer(), value.category)
        }
        // dishes is compared against an empty ArrayList. Equality is by contents, so an empty
        // dishes list is treated as the default and omitted like the other lists.
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 30) || value.dishes != ArrayList<Any>()) {
            beginStructure.encodeSerializableElement(descriptor2, 30, kSerializerArr[30], value.dishes)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 31) || value.payment != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 31, OrderPaymentInfo.serializer(), value.payment)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 32) || value.comment != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 32, String.serializer(), value.comment)
        }
        // Delivery is the last element; when present, it is written as a nested object by the
        // Delivery serializer.
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 33) || value.delivery != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 33, Delivery.serializer(), value.delivery)
        }
        // Closing the structure ends the encoded object, so it must come after the last element
        // write.
        beginStructure.endStructure(descriptor2)
    }

    /**
     * Returns an empty array because NetworkOrderDto is serialized here without type arguments, so
     * there are no argument serializers to report.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
