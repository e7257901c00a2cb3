package orderlist.ui

/** One row of the order list; [listItemType] tells the list which kind of row it draws. */
interface OrderListItem {
    val listItemType: OrderListItemType
}

enum class OrderListItemType { Order }
