package navigation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The typed routes that the view models read back with savedStateHandle.toRoute; each holds the
 * arguments its view model reads.
 */
sealed interface Destination {
    /** A place's news: the place comes as the screen's "business_id" argument. */
    @Serializable
    data class News(@SerialName("business_id") val language: String) : Destination

    /** One article of a place ("article_id" of the place "business_id"). */
    @Serializable
    data class ArticleDetails(@SerialName("business_id") val language: String, @SerialName("article_id") val slug: String) : Destination

    @Serializable
    data class OrderDetails(val orderId: String, val data: OrderData) : Destination {
        /** The order's merchant, whose details the order screen looks up. */
        @Serializable
        data class OrderData(val merchantId: String)
    }

    /** The menu's order-function sheet: "select-order-function-route/{menu-id}/{order-fun}". */
    @Serializable
    data class SelectOrderFunctions(@SerialName("menu-id") val merchantId: String, @SerialName("order-fun") val functions: List<String>) : Destination
}
