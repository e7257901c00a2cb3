/*
 * Reads the user's stored orders from Room, with each order's business joined in, and turns them
 * into order list rows. observeOrders binds the user id into the query and wraps it in a Room flow
 * that watches both tables, so it emits again when either changes. Each result is mapped to an
 * OrderListUiState marked Loaded. formatPrice, statusTextRes and typeTextRes are shared with the
 * order details screen.
 */
package ordersdata

import androidx.room.CoroutinesRoom
import app.cache.dao.OrderDaoImpl
import app.cache.dao.OrderQuery
import app.cache.entities.DbBusinessEntity
import app.cache.entities.DbOrderEntity
import app.callbacks.RoomSQLiteQuery
import app.data.config.DynamicString
import app.data.config.ResourceText
import app.model.OrderStatus
import app.model.OrderType
import com.jalbenia.tech.places.R
import java.util.Currency
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import loadstate.Loaded
import orderlist.OrderListUiState
import orderlist.ui.Order
import orderlist.ui.OrderListItemType

/** The user's stored orders as the order list shows them, newest first, each with its place. */
class OrdersRepository(private val dao: OrderDaoImpl) {

    fun observeOrders(userId: String): Flow<OrderListUiState> {
        // The 1 is the query's argument count, matching its single placeholder.
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM orders LEFT JOIN businesses ON orders.business_id = businesses.business_id " +
                "WHERE orders.user_id = ? ORDER BY orders.created_at DESC", 1
        )
        // Placeholders are numbered from 1, so index 1 is the user id.
        query.bindString(1, userId)
        // Room reruns the OrderQuery callable whenever "orders" or "businesses" changes; false
        // means it does not run in a transaction. The cast gives the result as a map from each
        // order to its business, null when the left join finds none.
        @Suppress("UNCHECKED_CAST")
        val rows = CoroutinesRoom.createFlow(
            dao.database, false, arrayOf("orders", "businesses"),
            OrderQuery(dao, query, 1) as Callable<Map<DbOrderEntity, DbBusinessEntity?>>
        )
        // Every emission is marked Loaded because it comes from stored rows; no stored orders give
        // an empty list.
        return rows.map { orders -> OrderListUiState(orders.map { (order, business) -> order.toListItem(business) }, Loaded) }
    }

    /**
     * Without a business, the title and logo are empty. The details line is the delivery address,
     * or the basket notes when the address is empty. The date is the first ten characters of
     * createdAt.
     */
    private fun DbOrderEntity.toListItem(business: DbBusinessEntity?) = Order(
        id = id,
        businessId = businessId,
        title = business?.name ?: "",
        logoUrl = business?.logoImage ?: "",
        typeUiText = ResourceText(typeTextRes(type)),
        price = formatPrice(total, currencyCode),
        details = DynamicString(deliveryAddress.ifEmpty { basketNotes }),
        orderNo = "#$orderNo",
        listItemType = OrderListItemType.Order,
        statusText = ResourceText(statusTextRes(status)),
        date = createdAt.take(10),
    )
}

/** An amount in minor units with its currency symbol, e.g. 1250 GBP gives "£12.50". */
fun formatPrice(amount: Int, currencyCode: String): String {
    // Currency.getInstance throws for an unknown code, so the code itself becomes the symbol:
    // "XYZ" and 500 give "XYZ5.00".
    val symbol = runCatching { Currency.getInstance(currencyCode).symbol }.getOrDefault(currencyCode)
    // Minor units are split by 100 and the remainder is padded to two digits: 1205 gives 12 and
    // "05", so "£12.05".
    return "%s%d.%02d".format(symbol, amount / 100, amount % 100)
}

/** The words for an order's status, as the order list and the order screen show it. */
fun statusTextRes(status: OrderStatus): Int = when (status) {
    // Any status not named in these branches falls to "in progress".
    OrderStatus.AwaitingPayment -> R.string.order_status_awaiting_payment
    OrderStatus.Cancelled, OrderStatus.Refunded -> R.string.order_status_cancelled
    OrderStatus.Ready -> R.string.order_status_ready
    OrderStatus.OnTheWay -> R.string.order_status_on_the_way
    // Several end states share the "completed" text, just as Refunded shares "cancelled".
    OrderStatus.OrderGiven, OrderStatus.Complete, OrderStatus.Archived -> R.string.order_status_completed
    else -> R.string.order_status_in_progress
}

/** The words for an order's type. */
fun typeTextRes(type: OrderType): Int = when (type) {
    // This when has no else, so it must name every OrderType and will not compile until a new type
    // gets its own branch.
    OrderType.EatIn -> R.string.order_type_eat_in
    OrderType.PickUp -> R.string.order_type_pick_up
    OrderType.Delivery -> R.string.order_type_delivery
    OrderType.Table -> R.string.order_type_table
}
