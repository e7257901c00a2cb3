package app.location.access

/** The [ItemResult] of an item that can be ordered now. */
object Available : ItemResult
