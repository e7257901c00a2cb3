package app.basket

/** A row of the basket screen's list (BasketScreenUiState.listItems). */
typealias BasketRecord = ParsedTag
