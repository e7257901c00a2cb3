package app.entries

/** The key of a lazy list's row: its index and the item. */
data class EntryKey(val index: Int, val item: Any?)
