package app.cells

/** The key of a lazy list's row: its index and the item. */
data class CellKey(val index: Int, val item: Any?)
