package app.location.access

/**
 * The [ItemResult] of an item whose availability was not looked up: an available item while prices
 * are shown (PagerFlowTransform).
 */
object ItemResultEmpty : ItemResult
