package orderdetails.ui

import app.data.config.LeftRightTextState
import app.data.config.UiText
import app.order.status.OrderDetailsStatusWidgetState
import app.order.status.OrderNumberCardUiState
import app.ui.composables.AdjustmentRow
import app.ui.composables.OrderSummaryHeader
import invoice.fee.InvoiceResult

/** What the order details screen shows of one order (OrderDetailsStateBuilder). */
internal data class OrderDetailsScreenState(
    val hasError: Boolean,
    val isAwaitingPayment: Boolean,
    val title: UiText,
    val orderStatusWidgetState: OrderDetailsStatusWidgetState,
    val orderSummaryHeader: OrderSummaryHeader,
    val orderDetailsItemList: List<LeftRightTextState>,
    val deliveryDetailsItemList: List<LeftRightTextState>,
    val receiptItemList: List<AdjustmentRow>,
    val note: String,
    val isBottomBarVisible: Boolean,
    val deliveryDetailsUiState: DeliveryDetailsUiState?,
    val orderNumberCardUiState: OrderNumberCardUiState?,
    val invoice: InvoiceResult,
)
