package app.basket

/** A row of the basket list: a dish, one of its options, or a divider. */
interface ParsedTag {
    val id: String
    val internalId: Long
    val isPriceLoading: Boolean
}
