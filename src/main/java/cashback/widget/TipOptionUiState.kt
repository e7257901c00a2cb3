package cashback.widget

/** A tip choice as the checkout's actions hand it on. */
typealias TipOptionUiState = TipOption
