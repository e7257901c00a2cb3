/*
 * Groups five no-argument callbacks for back, cancel, summary toggle, refresh and payment actions.
 */
package orderdetails.ui

data class OrderDetailsScreenEvents(
    val onBackPressed: () -> Unit,
    val onCancelOrder: () -> Unit,
    val onToggleOrderSummary: () -> Unit,
    val onRefresh: () -> Unit,
    val onPayForOrder: () -> Unit
)
