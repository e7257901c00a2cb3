/*
 * Holds one order id, and the data class compares and hashes by that id.
 */
package app.order2

data class OrderDetails(
    val orderId: String
)
