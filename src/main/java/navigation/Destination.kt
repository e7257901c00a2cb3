package navigation

import kotlinx.serialization.Serializable

/**
 * The typed routes that the view models read back with savedStateHandle.toRoute; each holds the
 * arguments its view model reads.
 */
sealed interface Destination {
    @Serializable
    data class News(val language: String) : Destination

    @Serializable
    data class ArticleDetails(val language: String, val slug: String) : Destination

    @Serializable
    data class OrderDetails(val orderId: String, val data: OrderData) : Destination {
        /** The order's merchant, whose details the order screen looks up. */
        @Serializable
        data class OrderData(val merchantId: String)
    }

    @Serializable
    data class SelectOrderFunctions(val merchantId: String, val functions: List<String>) : Destination
}
