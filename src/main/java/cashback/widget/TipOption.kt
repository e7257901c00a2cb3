package cashback.widget

/** One tip choice of the checkout's tip widget: its percentage of the order, whether it is chosen, whether it is the recommended one. */
data class TipOption(
    val percentage: Double,
    val isChecked: Boolean,
    val isRecommended: Boolean,
)
