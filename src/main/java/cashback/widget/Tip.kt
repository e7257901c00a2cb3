package cashback.widget

/** The tip the checkout form holds (UserActions.selectedTip) is one of the tip widget's options. */
typealias Tip = TipOption

/** The tip option the user clicks (CheckoutScreenEvents.onTipClicked). */
typealias KypDataPoint = TipOption
