package app.tiles

/** The key of a lazy list's row: its index and the item. */
data class TileKey(val index: Int, val item: Any?)
