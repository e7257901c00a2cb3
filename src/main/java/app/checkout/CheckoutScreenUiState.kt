/*
 * Immutable snapshot of everything the checkout screen renders. Its defaults describe a fresh
 * checkout before any basket data arrives: an as-soon-as-possible timeslot button, an awards
 * selector with both cashback options unselected, an empty promo code, tip and form fields, no
 * delivery details or basket calculation, and ordering disabled.
 */
package app.checkout

import app.basket2.BasketResult
import com.jalbenia.tech.R
import app.data.config.CertificateWrapper
import app.data.config.ResourceText
import app.model.OrderType
import app.ui.composables.OrderSummaryHeader
import cashback.widget.ActionButtonWidgetState
import cashback.widget.CashbackOptionUiState
import cashback.widget.CashbackWidgetUiState
import cashback.widget.TipWidgetState
import timeslot.Timeslot

/**
 * Changes are made with copy(...), which keeps every other field as it was.
 * basketTotalPriceWithoutTip excludes the tip, which is held separately in tip. redirect stays
 * null unless a business id to pay at is set.
 */
data class CheckoutScreenUiState(
    val orderSummaryUiState: OrderSummaryHeader = OrderSummaryHeader(),
    val orderFun: OrderType? = null,
    val selectedTimeSlot: Timeslot? = null,
    val timeslotState: ActionButtonWidgetState? = ActionButtonWidgetState(R.drawable.ic_timeslot_calendar,
        CertificateWrapper, ResourceText(R.string.as_soon_as_possibly)),
    val cashbackState: CashbackWidgetUiState = CashbackWidgetUiState(
        ActionButtonWidgetState(R.drawable.ic_awards_emtpy, ResourceText(R.string.select_awards),
            CertificateWrapper, true), CashbackOptionUiState(ResourceText(R.string.always_spend_apoints_in_nearfuture), false),
        CashbackOptionUiState(ResourceText(R.string.always_keep_for_later), false),
    ),
    val promoCode: String = "",
    val tipWidgetState: TipWidgetState = TipWidgetState("", emptyList()),
    val isOrderSummaryExpanded: Boolean = false,
    val listItems: List<CheckoutScreenItem> = emptyList(),
    val basketTotalPriceWithoutTip: Int = 0,
    val tip: Int = 0,
    val phoneNumber: FormTextFieldUiState = FormTextFieldUiState(CertificateWrapper, false),
    val latLng: Hh.i_2? = null,
    val tableNumber: String = "",
    val formValidationErrors: List<FormValidationError> = emptyList(),
    val deliveryDetailsUiState: DeliveryDetailsUiState? = null,
    val basketCalculationState: BasketResult? = null,
    val canOrder: Boolean = false,
    val currencyCode: String = "",
    val awardItemsUiState: AwardItemsUiState = AwardItemsUiState(defaultAwardsButton, emptyList()),
    /** Where Order and pay sends the user next: the business id to pay at (null: stay). */
    val redirect: String? = null
)
