package app.model

/** The status of an order. OrderDaoImpl maps the first nine by ordinal. */
enum class OrderStatus {
    AwaitingPayment, NewOrders, Cooking, OnTheWay, Ready, OrderGiven, Cancelled, Archived, Na,
    Accepted, InProgress, Complete, Refunded, UNKNOWN,
}
