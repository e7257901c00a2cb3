package app.award

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import network.dto.ChildSerializerTable

/*
 * What the hand-written serializers of this package call and no file holds: the element
 * serializers of the list fields that they read by index as `Class.serializers` or
 * `Class.fieldSerializers` (the plugin keeps them in a private array of each class's companion).
 */
val NetworkOrderItemDto.Companion.serializers: ChildSerializerTable
    get() = ChildSerializerTable(
        2 to ListSerializer(Fee.serializer()),
        5 to ListSerializer(BaseAdjustment.serializer()),
    )

val NetworkOrderDto.Companion.fieldSerializers: ChildSerializerTable
    get() = ChildSerializerTable(
        4 to ListSerializer(OrderAward.serializer()),
        8 to ListSerializer(OrderPayment.serializer()),
        16 to ListSerializer(NetworkOrderItemDto.serializer()),
        17 to ListSerializer(NetworkOrderUserDto.serializer()),
        19 to ListSerializer(NetworkOrderAdjustmentDto.serializer()),
        23 to ListSerializer(NetworkOrderActionDto.serializer()),
        30 to ListSerializer(String.serializer()), // decodes to an ArrayList, as dishes is typed
    )
