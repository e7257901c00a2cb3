/*
 * Reads the "order-id" and "business-id" strings once from the SavedStateHandle at construction. A
 * missing key becomes an empty string instead of null. Equality and hashing cover both fields, so
 * two instances built from handles holding the same strings are equal. Two empty ids hash to 0 *
 * 31 + 0 = 0.
 */
package order.details

import androidx.lifecycle.SavedStateHandle

class OrderDetailsArgs(savedStateHandle: SavedStateHandle) {

    val orderId: String
    val businessId: String

    init {
        val savedOrderId = savedStateHandle.get<String>("order-id")
        val savedBusinessId = savedStateHandle.get<String>("business-id")

        this.orderId = savedOrderId ?: ""
        this.businessId = savedBusinessId ?: ""
    }

    override operator fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is OrderDetailsArgs) {
            return false
        }
        if (orderId != other.orderId) {
            return false
        }
        if (businessId != other.businessId) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return orderId.hashCode() * 31 + businessId.hashCode()
    }

    override fun toString(): String {
        return "OrderDetailsArgs(orderId=$orderId, businessId=$businessId)"
    }
}
