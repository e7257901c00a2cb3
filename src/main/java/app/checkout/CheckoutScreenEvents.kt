/*
 * Bundles every callback the checkout screen can raise into one value object, so the screen takes
 * one parameter instead of sixteen lambdas. Each constructor parameter defaults to a shared
 * NoOpAction or CheckoutCallback singleton, and the init block copies the parameters into
 * read-only properties. equals, hashCode and toString are written by hand over all sixteen
 * properties, in the same order. Two instances are equal only when every pair of callbacks is
 * equal by the callbacks' own equals.
 */
package app.checkout

import cashback.widget.AwardUiState
import cashback.widget.CashbackWidgetEvents
import cashback.widget.ConstrainAsLambda
import cashback.widget.KypDataPoint
import cashback.widget.UnitLambda
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

/**
 * Each default's id selects a cast that matches the parameter's type: CheckoutCallback ids 0, 1,
 * 2, 4, 6 and 7 cast to String, 5 casts to KypDataPoint and 3 casts to AwardUiState. Swapping a
 * default for one with another id would therefore throw on its first call. The
 * cashbackWidgetEvents default is an expression, so a new CashbackWidgetEvents is built on each
 * construction that omits that argument.
 */
class CheckoutScreenEvents(
    onBackPressed: Function0<Unit> = NoOpAction.noOpTwo,
    onPromoChanged: Function1<String, Any> = CheckoutCallback.noOpFour,
    onToggleOrderSummary: Function0<Unit> = NoOpAction.noOpFour,
    onTipClicked: Function1<KypDataPoint, Any> = CheckoutCallback.noOpFive,
    onSelectTimeslotClicked: Function0<Unit> = NoOpAction.noOpFive,
    onOrderAndPay: Function0<Unit> = NoOpAction.noOpSix,
    onPhoneNumberChanged: Function1<String, Any> = CheckoutCallback.noOpSix,
    onTableNumberChanged: Function1<String, Any> = CheckoutCallback.noOpSeven,
    onEditAddress: Function0<Unit> = NoOpAction.noOpZero,
    onFlatSuitFloorChanged: Function1<String, Any> = CheckoutCallback.noOpZero,
    onDeliveryInstructionsChanged: Function1<String, Any> = CheckoutCallback.noOpOne,
    onOpenDeliveryOptionPicker: Function0<Unit> = NoOpAction.noOpOne,
    onBusinessOrBuildingNameChanged: Function1<String, Any> = CheckoutCallback.noOpTwo,
    cashbackWidgetEvents: CashbackWidgetEvents = CashbackWidgetEvents(
        ConstrainAsLambda.constrainBottom,
        UnitLambda.unitFirst,
        UnitLambda.unitSecond
    ),
    onAwardClicked: Function1<AwardUiState, Any> = CheckoutCallback.noOpThree
) {
    val onBackPressed: Function0<Unit>
    /**
     * This is not a constructor parameter, so callers cannot set it. Every instance holds the same
     * NoOpAction.noOpThree, and it never makes two instances differ. equals, hashCode and toString
     * still include it.
     */
    val onClickPickupDetails: Function0<Unit> = NoOpAction.noOpThree
    val onPromoChanged: Function1<String, Any>
    val onToggleOrderSummary: Function0<Unit>
    val onTipClicked: Function1<KypDataPoint, Any>
    val onSelectTimeslotClicked: Function0<Unit>
    val onOrderAndPay: Function0<Unit>
    val onPhoneNumberChanged: Function1<String, Any>
    val onTableNumberChanged: Function1<String, Any>
    val onEditAddress: Function0<Unit>
    val onFlatSuitFloorChanged: Function1<String, Any>
    val onDeliveryInstructionsChanged: Function1<String, Any>
    val onOpenDeliveryOptionPicker: Function0<Unit>
    val onBusinessOrBuildingNameChanged: Function1<String, Any>
    val cashbackWidgetEvents: CashbackWidgetEvents
    val onAwardClicked: Function1<AwardUiState, Any>

    /**
     * Assigns each parameter to the property of the same name. These vals have no initializer, so
     * each must be set exactly once here.
     */
    init {
        this.onBackPressed = onBackPressed
        this.onPromoChanged = onPromoChanged
        this.onToggleOrderSummary = onToggleOrderSummary
        this.onTipClicked = onTipClicked
        this.onSelectTimeslotClicked = onSelectTimeslotClicked
        this.onOrderAndPay = onOrderAndPay
        this.onPhoneNumberChanged = onPhoneNumberChanged
        this.onTableNumberChanged = onTableNumberChanged
        this.onEditAddress = onEditAddress
        this.onFlatSuitFloorChanged = onFlatSuitFloorChanged
        this.onDeliveryInstructionsChanged = onDeliveryInstructionsChanged
        this.onOpenDeliveryOptionPicker = onOpenDeliveryOptionPicker
        this.onBusinessOrBuildingNameChanged = onBusinessOrBuildingNameChanged
        this.cashbackWidgetEvents = cashbackWidgetEvents
        this.onAwardClicked = onAwardClicked
    }

    override fun equals(other: Any?): Boolean {
        // The same reference short-circuits to true. Otherwise the other object must be a
        // CheckoutScreenEvents, and the properties are compared in declaration order, returning
        // false at the first mismatch.
        if (this !== other) {
            if (other !is CheckoutScreenEvents) {
                return false
            }
            if (onBackPressed != other.onBackPressed) {
                return false
            }
            if (onClickPickupDetails != other.onClickPickupDetails) {
                return false
            }
            if (onPromoChanged != other.onPromoChanged) {
                return false
            }
            if (onToggleOrderSummary != other.onToggleOrderSummary) {
                return false
            }
            if (onTipClicked != other.onTipClicked) {
                return false
            }
            if (onSelectTimeslotClicked != other.onSelectTimeslotClicked) {
                return false
            }
            if (onOrderAndPay != other.onOrderAndPay) {
                return false
            }
            if (onPhoneNumberChanged != other.onPhoneNumberChanged) {
                return false
            }
            if (onTableNumberChanged != other.onTableNumberChanged) {
                return false
            }
            if (onEditAddress != other.onEditAddress) {
                return false
            }
            if (onFlatSuitFloorChanged != other.onFlatSuitFloorChanged) {
                return false
            }
            if (onDeliveryInstructionsChanged != other.onDeliveryInstructionsChanged) {
                return false
            }
            if (onOpenDeliveryOptionPicker != other.onOpenDeliveryOptionPicker) {
                return false
            }
            if (onBusinessOrBuildingNameChanged != other.onBusinessOrBuildingNameChanged) {
                return false
            }
            // The result for this nested holder depends on CashbackWidgetEvents.equals. Two
            // instances built with the default match here only if that equals treats separately
            // built objects with the same callbacks as equal.
            if (cashbackWidgetEvents != other.cashbackWidgetEvents) {
                return false
            }
            if (onAwardClicked != other.onAwardClicked) {
                return false
            }
        }
        return true
    }

    override fun hashCode(): Int {
        // Folds the sixteen property hashes left to right as result * 31 + next, wrapping silently
        // on Int overflow. With only two hashes, 1 and 2, the fold gives 1 * 31 + 2 = 33. The fold
        // uses the same properties as equals, so instances equal property by property get equal
        // hashes.
        var result = onBackPressed.hashCode()
        result = result * 31 + onClickPickupDetails.hashCode()
        result = result * 31 + onPromoChanged.hashCode()
        result = result * 31 + onToggleOrderSummary.hashCode()
        result = result * 31 + onTipClicked.hashCode()
        result = result * 31 + onSelectTimeslotClicked.hashCode()
        result = result * 31 + onOrderAndPay.hashCode()
        result = result * 31 + onPhoneNumberChanged.hashCode()
        result = result * 31 + onTableNumberChanged.hashCode()
        result = result * 31 + onEditAddress.hashCode()
        result = result * 31 + onFlatSuitFloorChanged.hashCode()
        result = result * 31 + onDeliveryInstructionsChanged.hashCode()
        result = result * 31 + onOpenDeliveryOptionPicker.hashCode()
        result = result * 31 + onBusinessOrBuildingNameChanged.hashCode()
        result = result * 31 + cashbackWidgetEvents.hashCode()
        result = result * 31 + onAwardClicked.hashCode()
        return result
    }

    /**
     * Lists all sixteen properties in declaration order as name=value pairs, each value rendered
     * by its own toString.
     */
    override fun toString(): String {
        return "CheckoutScreenEvents(onBackPressed=" + onBackPressed + ", onClickPickupDetails=" + onClickPickupDetails +
                ", onPromoChanged=" + onPromoChanged + ", onToggleOrderSummary=" + onToggleOrderSummary +
                ", onTipClicked=" + onTipClicked + ", onSelectTimeslotClicked=" + onSelectTimeslotClicked +
                ", onOrderAndPay=" + onOrderAndPay + ", onPhoneNumberChanged=" + onPhoneNumberChanged +
                ", onTableNumberChanged=" + onTableNumberChanged + ", onEditAddress=" + onEditAddress +
                ", onFlatSuitFloorChanged=" + onFlatSuitFloorChanged + ", onDeliveryInstructionsChanged=" +
                onDeliveryInstructionsChanged + ", onOpenDeliveryOptionPicker=" + onOpenDeliveryOptionPicker +
                ", onBusinessOrBuildingNameChanged=" + onBusinessOrBuildingNameChanged +
                ", cashbackWidgetEvents=" + cashbackWidgetEvents + ", onAwardClicked=" + onAwardClicked + ")"
    }
}
