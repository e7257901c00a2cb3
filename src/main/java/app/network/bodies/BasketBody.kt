/*
 * Request body for a basket, encoded by the plugin-generated serializer. items, type,
 * currencyCode, merchantId and businessId have no default, so decoding fails without them. Every
 * other field falls back to its default when absent.
 */
package app.network.bodies

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The Kotlin property orderFun is sent under the key "type". Adjustments and delivery location use
 * the hand-written serializers of their element types.
 */
@Serializable
@SerialName("com.jalbenia.tech.network.dto.bodies.BasketBody")
data class BasketBody(

    @SerialName("adjustments")
    val adjustments: List<BasketBodyAdjustment>? = null,

    @SerialName("items")
    val items: List<BasketBodyItemsInner>,

    @SerialName("type")
    val orderFun: String,

    @SerialName("source")
    val source: String? = null,

    @SerialName("currencyCode")
    val currencyCode: String,

    @SerialName("merchantId")
    val merchantId: String,

    @SerialName("businessId")
    val businessId: String,

    @SerialName("awards")
    val awards: List<BasketRequestAward>? = null,

    @SerialName("userIds")
    val userIds: List<String>? = null,

    @SerialName("waiterId")
    val waiterId: String? = null,

    @SerialName("deliveryLocation")
    val deliveryLocation: BasketLatLng? = null,

    @SerialName("deliveryAddress")
    val deliveryAddress: String? = null,

    @SerialName("availableAwardUserId")
    val availableAwardUserId: String? = null,

    @SerialName("notes")
    val notes: String = "",
)
