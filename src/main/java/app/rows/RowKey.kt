package app.rows

/** The key of a lazy list's row: its index and the item. */
data class RowKey(val index: Int, val item: Any?)
