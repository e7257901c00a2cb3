/*
 * Basket failure tied to one item id, carrying that item's error message.
 */
package app.basket2

data class ItemError(val itemId: Long, val message: String) : BasketFailure() {
    override fun toString(): String = "Error(itemId=$itemId, message=$message)"
}
