package summaryui

import app.data.config.UiText
import cashback.widget.ActionButtonWidgetState
import cashback.widget.AmountUiState
import cashback.widget.AwardUiState
import cashback.widget.CashbackOptionUiState
import cashback.widget.CashbackWidgetUiState
import cashback.widget.TipWidgetState

/* The checkout summary's widget names (CheckoutSummaryViewModel) for the widget states that hold them. */

typealias AwardItem = AwardUiState
typealias PaymentOption = CashbackOptionUiState
typealias PaymentState = CashbackWidgetUiState
typealias SectionCardState = ActionButtonWidgetState
typealias StampProgress = AmountUiState
typealias TipOption = cashback.widget.TipOption
typealias TipsState = TipWidgetState

/** A section row (timeslot, cashback): its icon, texts, the switch when it can be checked, red when in error. */
fun SectionCardState(
    iconRes: Int,
    title: UiText,
    subtitle: UiText,
    showChevron: Boolean = true,
    isChecked: Boolean? = null,
    isError: Boolean = false,
): ActionButtonWidgetState = ActionButtonWidgetState(
    leftIcon = iconRes, title = title, subTitle = subtitle, showSwitch = isChecked != null,
    switchOn = isChecked == true, showAsError = isError, hideArrow = !showChevron,
)
