/*
 * Deep-link result holding an order id, compared by value.
 */
package app.deeplink

internal data class OpenOrderDetails(val orderId: String) : DeepLinkResult
