package summary

import app.checkout.EmptyFieldBase
import app.checkout.PriceSummary
import app.checkout.TypedItem
import app.checkout.UserActions
import app.checkout.defaultAwardsButton
import app.ui.composables.AdjustmentRow
import borders.Alignment2
import cashback.widget.ActionButtonWidgetState
import rows.RowPosition

/* The checkout summary's names (CheckoutSummaryViewModel) for the classes that hold them. */

/** The checkout form as the user fills it in. */
typealias CheckoutFormState = UserActions

/** A row of the checkout's price list. */
typealias SummaryItem = TypedItem

/** A form field left empty (EmptyPhoneNumber, EmptyTableNumber ...). */
typealias ValidationError = EmptyFieldBase

/** The text fields of the checkout form that the user types into. */
enum class CheckoutField {
    PhoneNumber, FlatSuiteFloor, BusinessOrBuildingName, DeliveryInstructions, TableNumber;

    /** The names the screen's actions (CheckoutSummaryActions, as BooleanFlag) give the fields. */
    companion object {
        @JvmField val Phone = PhoneNumber
        val TableNo get() = TableNumber
        val FlatSuitFloor get() = FlatSuiteFloor
    }
}

/** One price line (subtotal, tip, an adjustment, the amount to pay) at its place in the card. */
fun PriceItem(id: String, position: RowPosition, row: AdjustmentRow): PriceSummary =
    PriceSummary(id, Alignment2.valueOf(position.name), row)

/** The gap between the price card and the order button. */
class DividerItem : TypedItem("divider") {
    override fun equals(other: Any?): Boolean = other is DividerItem
    override fun hashCode(): Int = type.hashCode()
}

/** The awards row before the wallet is read. */
val defaultAwardsCard: ActionButtonWidgetState get() = defaultAwardsButton
