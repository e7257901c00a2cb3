/*
 * Turns an order, its business and an adjustment into one OrderDetailsScreenState for the order
 * details screen. The invoke method reads each nullable input field by field and builds the status
 * widget, the item summary, the detail rows, the contact rows, the receipt rows and an optional
 * order number card, then packs them into one state object. The view model is used only to resolve
 * the invoice. A null order still yields a full state with empty texts, zero counts and
 * placeholder rows.
 */
package orderdetails.ui

import app.data.config.CertificateWrapper
import app.data.config.DynamicString
import app.data.config.LeftRightTextState
import app.data.config.ResourceText
import app.data.config.UiText
import app.model.Order
import app.model.OrderStatus
import app.model.OrderType
import app.model.PaymentMethod
import app.order.status.OrderDetailsStatusWidgetState
import app.order.status.OrderNumberCardUiState
import app.ui.composables.AdjustmentKind
import app.ui.composables.AdjustmentRow
import app.ui.composables.ItemHeader
import app.ui.composables.ItemRow
import app.ui.composables.OrderSummaryHeader
import app.ui.compose2.PaTextStyles
import app.ui.util.ComposeHelpers
import borders.Alignment2 as Alignment
import com.jalbenia.tech.R
import com.jalbenia.tech.orders.details.OrderDetailsViewModel
import dates.DateTimeFormats
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale
import labels.titleResFor
import media.AdjustmentType
import app.model2.Business
import money.applyCurrency
import money.createNumberFormat
import pricing.formatPrice
import result.DataState
import result.LoadingResult

internal class OrderDetailsStateBuilder(private val viewModel: OrderDetailsViewModel) {
    suspend operator fun invoke(
        orderData: DataState<*>?,
        order: Order?,
        business: Business?,
        adjustment: AdjustmentEntity,
        businessData: DataState<*>?
    ): OrderDetailsScreenState {
        // True when either the order or the business data state is a LoadingResult; any other
        // state, including null, leaves it false.
        val hasError = orderData is LoadingResult || businessData is LoadingResult
        val isAwaitingPayment = order?.status == OrderStatus.AwaitingPayment
        // This is the status widget title: CertificateWrapper with no order, otherwise the
        // awaiting-payment text or the general status title; the screen title with the order
        // number is built separately in headerText.
        val title: UiText =
            if (order == null) CertificateWrapper
            else ResourceText(
                if (order.status == OrderStatus.AwaitingPayment) R.string.order_status_awaiting_payment
                else R.string.order_details_status_title
            )
        // The time range is empty when there is no order or no timeslot, and also while payment is
        // awaited, even if a timeslot exists.
        val readyFor = if (order == null || order.timeslot == null || order.status == OrderStatus.AwaitingPayment) ""
        else DateTimeFormats.formatRange(order.timeslot.start, order.timeslot.end)
        // Maps status to a step from 0 to 4. Ready and OrderGiven share step 3, and every final
        // status is step 4.
        val statusIndex = if (order == null) 0
        else when (order.status) {
            OrderStatus.NewOrders -> 0
            OrderStatus.Accepted -> 1
            OrderStatus.InProgress -> 2
            OrderStatus.Ready, OrderStatus.OrderGiven -> 3
            OrderStatus.Complete, OrderStatus.Refunded, OrderStatus.Cancelled -> 4
            OrderStatus.AwaitingPayment -> 0
            // The statuses the order screen has no step for (cooking, on the way, archived, unknown) show the first.
            else -> 0
        }
        val statusMessage = if (order == null) CertificateWrapper
        else ComposeHelpers.errorMessage(order.status, business?.name.orEmpty(), order.type)
        val headerText: UiText =
            ResourceText(R.string.kitchen_orders_label, order?.number?.toString().orEmpty())
        val hasAdjustments = adjustment.isActive
        val total = order?.total ?: 0
        val businessName = business?.name.orEmpty()
        val resName = business?.logoImage.orEmpty()
        // Prefers the business logo image and falls back to its general image when the logo is
        // empty; both are empty without a business.
        val logo = if (resName.isNotEmpty()) resName else business?.image.orEmpty()
        val itemCount = order?.items?.size ?: 0
        // Flat list for the summary: each order item adds one ItemHeader followed by one ItemRow
        // per item adjustment, so an item with two adjustments contributes three entries.
        val items = buildList {
            order?.items?.forEach { orderItem ->
                val unit = formatPrice(orderItem.price, order.currencyCode)
                val price = ResourceText(R.string.order_item_price_each, unit)
                // The line sum is unit price times amount; a price of 250 and an amount of 3 give
                // 750 before formatting.
                val sum = formatPrice(orderItem.price * orderItem.amount, order.currencyCode)
                add(ItemHeader(orderItem.itemId, orderItem.amount, orderItem.name, price, sum, Alignment.Center))
                orderItem.adjustments.forEach { adj ->
                    val addText: UiText =
                        if (adj.count > 0 && orderItem.amount > 1)
                            ResourceText(R.string.order_item_price_each, formatCurrency(adj.count, order.currencyCode))
                        else CertificateWrapper
                    // The adjustment total scales with the item amount: count 50 and amount 3 give
                    // 150 before formatting; a zero or negative count leaves the column blank.
                    val adjTotal =
                        if (adj.count > 0) formatCurrency(adj.count * orderItem.amount, order.currencyCode)
                        else ""
                    add(ItemRow(adj.label, adj.description, addText, adjTotal, Alignment.Center))
                }
            }
        }
        // Blank when there is no order or no currency code; a null order always gives an empty
        // code here, so the else branch only runs with a non-null order.
        val totalString = if ((order?.currencyCode ?: "").isEmpty()) ""
        else formatCurrency(total, order!!.currencyCode)
        val summary = OrderSummaryHeader(businessName, logo, hasAdjustments, itemCount, items, totalString)
        // Detail rows run from a Top-aligned order type row, through at most one type-specific
        // row, to a Bottom-aligned created-from row, so the alignments mark the first and last
        // rows.
        val details = buildList {
            add(LeftRightTextState(Alignment.Top, ResourceText(R.string.order_details_label_order_type), if (order == null) CertificateWrapper else ResourceText(titleResFor(order.type))))
            addAll(order?.let {
                buildList {
                    val requestedTime = order.requestedTime
                    // Only table, pick-up and delivery orders add a row; a table order adds it
                    // only when it has a table name.
                    when (order.type) {
                        OrderType.Table -> {
                            val tableName = order.tableName
                            if (!tableName.isNullOrEmpty()) {
                                add(LeftRightTextState(Alignment.Center, ResourceText(R.string.order_details_label_table_number), DynamicString(tableName)))
                            }
                        }
                        OrderType.PickUp -> {
                            val timeslot = order.timeslot
                            // The pick-up time prefers the timeslot, shown as date plus range,
                            // falls back to the requested date-time, and is blank when neither
                            // exists.
                            val pickUpTime = if (timeslot != null)
                                "${DateTimeFormats.dateFormatter.format(timeslot.start)}/${DateTimeFormats.formatRange(timeslot.start, timeslot.end)}"
                            else if (requestedTime != null) DateTimeFormats.dateTimeFormatter.format(requestedTime)
                            else ""
                            add(LeftRightTextState(Alignment.Center, ResourceText(R.string.order_details_label_pickup_time), DynamicString(pickUpTime)))
                        }
                        OrderType.Delivery -> {
                            val locale = Locale.getDefault()
                            val zone = ZoneId.systemDefault()
                            // The date uses the medium localized style in the device locale and
                            // zone and is blank without a requested time; the date and time go
                            // into one resource string.
                            val date = if (requestedTime == null) ""
                            else DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
                                .withLocale(locale).withZone(zone).format(requestedTime)
                            val time = DateTimeFormats.formatTime(requestedTime)
                            add(LeftRightTextState(Alignment.Center, ResourceText(R.string.order_details_label_delivery_time), ResourceText(R.string.order_details_value_delivery_time, date, time)))
                        }
                        else -> {}
                    }
                }
            } ?: emptyList())
            // Only the first payment counts: null without an order, Na without payments. For a
            // terminal source, in any letter case, cash maps to Cash and card maps to Terminal;
            // for other sources, card maps to Online, and any other payment type is Online in both
            // cases.
            val paymentMethod = order?.let {
                val payment = order.payments.firstOrNull()
                if (payment == null) PaymentMethod.Na
                else if (order.orderSource.lowercase() == "terminal") {
                    when {
                        payment.paymentType.contains("cash") -> PaymentMethod.Cash
                        payment.paymentType.contains("card") -> PaymentMethod.Terminal
                        else -> PaymentMethod.Online
                    }
                } else {
                    when {
                        payment.paymentType.contains("cash") -> PaymentMethod.Cash
                        payment.paymentType.contains("card") -> PaymentMethod.Online
                        else -> PaymentMethod.Online
                    }
                }
            }
            add(LeftRightTextState(
                Alignment.Bottom,
                ResourceText(R.string.order_details_label_created_from),
                ResourceText(when (paymentMethod) {
                    PaymentMethod.Cash -> R.string.order_details_value_created_from_pos_cash
                    PaymentMethod.Terminal -> R.string.order_details_value_created_from_pos_terminal
                    PaymentMethod.Online -> R.string.order_details_value_created_from_pos_digital
                    else -> R.string.order_details_value_created_from_unknown
                })
            ))
        }
        // The phone row is Bottom-aligned when there is no customer name, since it is then the
        // last row; otherwise it is Center and the name row closes the group.
        val contact = buildList {
            val email = order?.email.orEmpty()
            val customerName = order?.customerName.orEmpty()
            val phone = order?.phone.orEmpty()
            add(LeftRightTextState(Alignment.Top, ResourceText(R.string.order_details_label_email), DynamicString(email)))
            add(LeftRightTextState(if (customerName.isEmpty()) Alignment.Bottom else Alignment.Center, ResourceText(R.string.order_details_label_phone_number), DynamicString(phone)))
            if (customerName.isNotEmpty()) {
                add(LeftRightTextState(Alignment.Bottom, ResourceText(R.string.order_details_label_customer_name), DynamicString(customerName)))
            }
        }
        val adjustments = buildList {
            order?.adjustments?.forEach { orderAdjustment ->
                val value = formatCurrency(orderAdjustment.value, order.currencyCode)
                val kind = when (orderAdjustment.adjustmentType) {
                    AdjustmentType.Promo -> AdjustmentKind.Promo
                    else -> AdjustmentKind.Fee
                }
                add(AdjustmentRow(CertificateWrapper.of(orderAdjustment.name), value, PaTextStyles.bodyLight2, kind))
            }
            // The total row is added even without an order; in that case, the empty currency code
            // makes its value blank.
            val priceTotal = formatCurrency(order?.total ?: 0, order?.currencyCode ?: "")
            add(AdjustmentRow(ResourceText(R.string.total), priceTotal, PaTextStyles.bodyBold2, AdjustmentKind.Total))
        }
        val note = order?.note.orEmpty()
        // The bottom bar shows only for orders awaiting payment and for new orders.
        val isBottomBarVisible = if (order == null) false else order.status == OrderStatus.AwaitingPayment || order.status == OrderStatus.NewOrders
        val deliveryState = if (order?.type == OrderType.Delivery)
            DeliveryDetailsUiState(order.deliveryAddress, order.deliveryNotes)
        else null
        val invoiceData = viewModel.locationRepository.resolveInvoice(order, business)
        // There is no card without an order or business, for delivery orders, or for orders
        // awaiting payment, cancelled or given out.
        val orderNumberCard: OrderNumberCardUiState? =
            if (order == null || business == null || order.type == OrderType.Delivery ||
                order.status == OrderStatus.AwaitingPayment || order.status == OrderStatus.Cancelled ||
                order.status == OrderStatus.OrderGiven
            ) null
            else {
                // The help message is only shown for this one business.
                val showHelp = business.id == "63da324ba6a7194bc3003906"
                OrderNumberCardUiState(
                    orderTypeText = ResourceText(titleResFor(order.type)),
                    orderNoText = CertificateWrapper.of(order.number.toString()),
                    subTitle = if (order.type == OrderType.PickUp)
                        ResourceText(R.string.order_details_note_pickup)
                    else CertificateWrapper,
                    message = if (showHelp) {
                        when (order.type) {
                            OrderType.Table -> ResourceText(R.string.order_details_help_table)
                            OrderType.PickUp -> ResourceText(R.string.order_details_help_pickup)
                            else -> CertificateWrapper
                        }
                    } else CertificateWrapper
                )
            }
        return OrderDetailsScreenState(
            hasError = hasError,
            isAwaitingPayment = isAwaitingPayment,
            title = headerText,
            orderStatusWidgetState = OrderDetailsStatusWidgetState(title, readyFor, statusMessage, statusIndex),
            orderSummaryHeader = summary,
            orderDetailsItemList = details,
            deliveryDetailsItemList = contact,
            receiptItemList = adjustments,
            note = note,
            isBottomBarVisible = isBottomBarVisible,
            deliveryDetailsUiState = deliveryState,
            orderNumberCardUiState = orderNumberCard,
            invoice = invoiceData
        )
    }

    // Formats an amount in the given currency; blank when there is no currency code.
    private fun formatCurrency(value: Number, currencyCode: String): String {
        // The format is created for Locale.US rather than the device locale; the value, as a
        // Double, goes through applyCurrency with this format and 100.0 before being formatted.
        if (currencyCode.isEmpty()) return ""
        val format = createNumberFormat(Locale.US, true, 2, 2)
        return format.format(applyCurrency(currencyCode, format, value.toDouble(), 100.0))
    }
}
