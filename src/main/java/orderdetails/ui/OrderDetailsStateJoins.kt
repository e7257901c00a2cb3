package orderdetails.ui

import app.award.OrderPayment
import app.data.config.DynamicString
import app.data.config.UiText
import app.model.Adjustment
import app.model.Order
import app.model2.Business
import invoice.fee.ServiceFeeInvoiceProvider
import media.AdjustmentType
import payment.model.Payment2

/* The order and place under the names the order details state builder (OrderDetailsStateBuilder) reads. */

/** Whether the order's item list is expanded. */
data class AdjustmentEntity(val isActive: Boolean)

/** When the order was asked for. */
val Order.requestedTime get() = createdAt

val Order.tableName get() = tableNumber

/** Where the order was created ("terminal" for a point of sale). */
val Order.orderSource get() = source

val Order.customerName get() = userName

val Order.note get() = comment

/** An item modifier's price. */
val Adjustment.count get() = value

val Adjustment.label get() = name

/** The first promo type (an option promotion) is the promotion, as the checkout's price rows show it; every other one is a fee. */
val Adjustment.adjustmentType: AdjustmentType get() = if (type.ordinal == 0) AdjustmentType.Promo else AdjustmentType.Fee

/** How a payment of the order was made ("cash", "card" ...); blank when it is not a payment. */
internal val Any.paymentType: String
    get() = when (this) {
        is Payment2 -> type
        is OrderPayment -> type.orEmpty()
        else -> ""
    }

/** The place's picture behind its logo. */
val Business.image get() = featuredImage

/** A plain text (the empty text's builder). */
fun UiText.of(text: String): UiText = DynamicString(text)

/** The service-fee invoice of a delivered order, when there is one. */
internal suspend fun ServiceFeeInvoiceProvider.resolveInvoice(order: Order?, business: Business?) = getServiceFeeInvoiceUrl(order, business)
