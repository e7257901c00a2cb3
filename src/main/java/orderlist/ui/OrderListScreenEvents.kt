/*
 * Carries the order list screen's callbacks, here only the back-press handler.
 */
package orderlist.ui

data class OrderListScreenEvents(
    val onBackPressed: () -> Unit
)
