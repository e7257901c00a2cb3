package app.cards

/** The key of a lazy list's row: the item itself. */
data class CardKey(val item: Any?)
