package app.ui.composables

/** What a price-breakdown line is: a discount, a fee or option, or the total. */
enum class AdjustmentKind { Promo, Fee, Total }
