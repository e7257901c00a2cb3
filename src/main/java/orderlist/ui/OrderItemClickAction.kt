/*
 * Binds one order to a click callback so it runs without arguments.
 */
package orderlist.ui

class OrderItemClickAction(private val onClick: (Order) -> Unit, private val order: Order) : () -> Unit {
    override fun invoke() = onClick(order)
}
