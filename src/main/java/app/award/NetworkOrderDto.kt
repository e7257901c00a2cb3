/*
 * Describes one order as it is decoded from and encoded to JSON through kotlinx.serialization.
 * Scalars are nullable and default to null, and lists default to empty, so a payload with missing
 * keys still decodes. Nested values such as items, users, adjustments, payments and the basket are
 * held in their own serializable types, and their shape is defined by those types. No method here
 * calls another, and there is no shared state or required call order.
 */
package app.award

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so each key is optional when decoding. The JSON key _id fills id,
 * and dishes starts as a new mutable ArrayList.
 */
@Serializable
data class NetworkOrderDto(
    @SerialName("_id")val id: String? = null,
    val version:Int? = null,
    val type:String? = null,
    val orderNo:Int? = null,
    val redeemedAwards:List<OrderAward> = emptyList(),
    val column:String? = null,
    val archived:Boolean? = null,
    val closed:Boolean? = null,
    val payments:List<OrderPayment> = emptyList(),
    val basket: NetworkOrderBasketDto? = null,
    val phone:String? = null,
    val clientName:String? = null,
    val email:String? = null,
    val deliveryNotes:String? = null,
    val statusChangedAt:String? = null,
    val currencyCode:String? = null,
    val items: List<NetworkOrderItemDto> = emptyList(),
    val users:List<NetworkOrderUserDto> = emptyList(),
    val subtotal:Int? = null,
    val adjustments:List<NetworkOrderAdjustmentDto> = emptyList(),
    val total:Int? = null,
    val merchantId:String? = null,
    val businessId:String? = null,
    val actions:List<NetworkOrderActionDto> = emptyList(),
    val timeslot:NetworkOrderTimeSlotDto? = null,
    val source:String? = null,
    val createdAt:String? = null,
    val updatedAt:String? = null,
    val v:Int? = null,

    val category:String? = null,
    val dishes: ArrayList<String> = ArrayList(),
    val payment: OrderPaymentInfo? = null,
    val comment:String? = null,
    val delivery: Delivery? = null,
)
